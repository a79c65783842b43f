/*
 * Registers DBModule's @Provides methods with the object graph, wiring a chain in which each
 * binding resolves the one before it: Context to MySQLiteOpenHelper, to DaoMaster, to DaoSession,
 * and then the session to four DAO bindings. The graph can create this module itself through
 * newModule, because DBModule has a no-argument constructor. As in the BaseModule adapter, each
 * binding asks the Linker for its dependency in attach, reports it in getDependencies, and calls
 * the module in get. All seven bindings are singletons, so the four DAOs share one session and one
 * open database.
 */
package com.valtetia.reader;

import android.content.Context;

import com.valtetia.reader.base.MySQLiteOpenHelper;
import com.valtetia.reader.database.BookContentTableDao;
import com.valtetia.reader.database.BookDirTableDao;
import com.valtetia.reader.database.BooksTableDao;
import com.valtetia.reader.database.DaoMaster;
import com.valtetia.reader.database.DaoSession;
import com.valtetia.reader.database.WebSiteFavDao;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link DBModule}.
 */
public final class DBModule$$ModuleAdapter extends ModuleAdapter<DBModule> {
  /**
   * This is empty because DBModule's injects list is empty, so injection entry points come from
   * other modules in the same graph.
   */
  private static final String[] INJECTS = {  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public DBModule$$ModuleAdapter() {
    // complete is false because the helper needs a Context that DBModule does not provide.
    // BaseModule supplies that Context when both modules are passed to ObjectGraph.create.
    super(DBModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*complete*/,
        true /*library*/);
  }

  /**
   * Lets the graph build a DBModule when none is passed in. MyApplication passes one anyway.
   */
  @Override public DBModule newModule() {
    return new DBModule();
  }

  /**
   * Every key is a plain type name, so each type has exactly one binding here. The four DAO
   * adapters all request the same DaoSession key.
   */
  @Override public void getBindings(BindingsGroup map, DBModule module) {
    map.contributeProvidesBinding("com.valtetia.reader.base.MySQLiteOpenHelper", new ProvideMySQLiteOpenHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.valtetia.reader.database.DaoMaster", new ProvideDaoMasterProvidesAdapter(module));
    map.contributeProvidesBinding("com.valtetia.reader.database.DaoSession", new ProvideDaoSessionProvidesAdapter(module));
    map.contributeProvidesBinding("com.valtetia.reader.database.BooksTableDao", new ProvideBooksTableDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valtetia.reader.database.BookContentTableDao", new ProvideBookContentTableDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valtetia.reader.database.BookDirTableDao", new ProvideBookDirTableDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valtetia.reader.database.WebSiteFavDao", new ProvideWebSiteFavDaoProvidesAdapter(module));
  }

  /**
   * A {@code Binding<MySQLiteOpenHelper>} which implements
   * {@link com.valtetia.reader.DBModule#provideMySQLiteOpenHelper(Context)}.
   */
  public static final class ProvideMySQLiteOpenHelperProvidesAdapter extends ProvidesBinding<MySQLiteOpenHelper>
      implements Provider<MySQLiteOpenHelper> {
    private final DBModule module;
    private Binding<Context> contextBinding;

    public ProvideMySQLiteOpenHelperProvidesAdapter(DBModule module) {
      super("com.valtetia.reader.base.MySQLiteOpenHelper", true, "com.valtetia.reader.DBModule", "provideMySQLiteOpenHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The Context binding that answers this request is BaseModule's, so linking succeeds only
      // when both modules are in the graph.
      contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", DBModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(contextBinding);
    }

    @Override public MySQLiteOpenHelper get() {
      // The helper is constructed with the application Context the first time something needs it.
      return module.provideMySQLiteOpenHelper(contextBinding.get());
    }
  }

  /**
   * A {@code Binding<DaoMaster>} which implements
   * {@link com.valtetia.reader.DBModule#provideDaoMaster(MySQLiteOpenHelper)}.
   */
  public static final class ProvideDaoMasterProvidesAdapter extends ProvidesBinding<DaoMaster>
      implements Provider<DaoMaster> {
    private final DBModule module;
    private Binding<MySQLiteOpenHelper> helperBinding;

    public ProvideDaoMasterProvidesAdapter(DBModule module) {
      super("com.valtetia.reader.database.DaoMaster", true, "com.valtetia.reader.DBModule", "provideDaoMaster");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Because the helper binding is a singleton, DaoMaster wraps the database of that one
      // helper.
      helperBinding = (Binding<MySQLiteOpenHelper>) linker.requestBinding("com.valtetia.reader.base.MySQLiteOpenHelper", DBModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(helperBinding);
    }

    @Override public DaoMaster get() {
      // provideDaoMaster opens the writable database. This happens the first time DaoMaster,
      // DaoSession or any DAO is resolved.
      return module.provideDaoMaster(helperBinding.get());
    }
  }

  /**
   * A {@code Binding<DaoSession>} which implements
   * {@link com.valtetia.reader.DBModule#provideDaoSession(DaoMaster)}.
   */
  public static final class ProvideDaoSessionProvidesAdapter extends ProvidesBinding<DaoSession>
      implements Provider<DaoSession> {
    private final DBModule module;
    private Binding<DaoMaster> daoMasterBinding;

    public ProvideDaoSessionProvidesAdapter(DBModule module) {
      super("com.valtetia.reader.database.DaoSession", true, "com.valtetia.reader.DBModule", "provideDaoSession");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Because this binding is a singleton, newSession on the master is called once, and every
      // DAO adapter below receives that same session.
      daoMasterBinding = (Binding<DaoMaster>) linker.requestBinding("com.valtetia.reader.database.DaoMaster", DBModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(daoMasterBinding);
    }

    @Override public DaoSession get() {
      return module.provideDaoSession(daoMasterBinding.get());
    }
  }

  /**
   * A {@code Binding<BooksTableDao>} which implements
   * {@link com.valtetia.reader.DBModule#provideBooksTableDao(DaoSession)}.
   */
  public static final class ProvideBooksTableDaoProvidesAdapter extends ProvidesBinding<BooksTableDao>
      implements Provider<BooksTableDao> {
    private final DBModule module;
    private Binding<DaoSession> daoSessionBinding;

    public ProvideBooksTableDaoProvidesAdapter(DBModule module) {
      super("com.valtetia.reader.database.BooksTableDao", true, "com.valtetia.reader.DBModule", "provideBooksTableDao");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      daoSessionBinding = (Binding<DaoSession>) linker.requestBinding("com.valtetia.reader.database.DaoSession", DBModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(daoSessionBinding);
    }

    @Override public BooksTableDao get() {
      // Each DAO is taken from the shared session rather than built separately.
      return module.provideBooksTableDao(daoSessionBinding.get());
    }
  }

  /**
   * A {@code Binding<BookContentTableDao>} which implements
   * {@link com.valtetia.reader.DBModule#provideBookContentTableDao(DaoSession)}.
   */
  public static final class ProvideBookContentTableDaoProvidesAdapter extends ProvidesBinding<BookContentTableDao>
      implements Provider<BookContentTableDao> {
    private final DBModule module;
    private Binding<DaoSession> daoSessionBinding;

    public ProvideBookContentTableDaoProvidesAdapter(DBModule module) {
      super("com.valtetia.reader.database.BookContentTableDao", true, "com.valtetia.reader.DBModule", "provideBookContentTableDao");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      daoSessionBinding = (Binding<DaoSession>) linker.requestBinding("com.valtetia.reader.database.DaoSession", DBModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(daoSessionBinding);
    }

    @Override public BookContentTableDao get() {
      return module.provideBookContentTableDao(daoSessionBinding.get());
    }
  }

  /**
   * A {@code Binding<BookDirTableDao>} which implements
   * {@link com.valtetia.reader.DBModule#provideBookDirTableDao(DaoSession)}.
   */
  public static final class ProvideBookDirTableDaoProvidesAdapter extends ProvidesBinding<BookDirTableDao>
      implements Provider<BookDirTableDao> {
    private final DBModule module;
    private Binding<DaoSession> daoSessionBinding;

    public ProvideBookDirTableDaoProvidesAdapter(DBModule module) {
      super("com.valtetia.reader.database.BookDirTableDao", true, "com.valtetia.reader.DBModule", "provideBookDirTableDao");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      daoSessionBinding = (Binding<DaoSession>) linker.requestBinding("com.valtetia.reader.database.DaoSession", DBModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(daoSessionBinding);
    }

    @Override public BookDirTableDao get() {
      return module.provideBookDirTableDao(daoSessionBinding.get());
    }
  }

  /**
   * A {@code Binding<WebSiteFavDao>} which implements
   * {@link com.valtetia.reader.DBModule#provideWebSiteFavDao(DaoSession)}.
   */
  public static final class ProvideWebSiteFavDaoProvidesAdapter extends ProvidesBinding<WebSiteFavDao>
      implements Provider<WebSiteFavDao> {
    private final DBModule module;
    private Binding<DaoSession> daoSessionBinding;

    public ProvideWebSiteFavDaoProvidesAdapter(DBModule module) {
      super("com.valtetia.reader.database.WebSiteFavDao", true, "com.valtetia.reader.DBModule", "provideWebSiteFavDao");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      daoSessionBinding = (Binding<DaoSession>) linker.requestBinding("com.valtetia.reader.database.DaoSession", DBModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(daoSessionBinding);
    }

    @Override public WebSiteFavDao get() {
      // Resolving WebSiteFavDao first builds, in order, the Context, the helper, DaoMaster and
      // DaoSession, for each of these not yet created.
      return module.provideWebSiteFavDao(daoSessionBinding.get());
    }
  }
}
