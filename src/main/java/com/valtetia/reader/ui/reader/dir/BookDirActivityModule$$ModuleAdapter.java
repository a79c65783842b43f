/*
 * Registers the two bindings of BookDirActivityModule with Dagger's object graph: Context and
 * BookDirActivity. Each is answered by the matching provide method of the module instance it was
 * given. The constructor describes the module as injecting the members of BookDirActivity_. It has
 * no static injections or includes, does not override other bindings, is incomplete and is a
 * library, as its @Module annotation states.
 */
package com.valtetia.reader.ui.reader.dir;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link BookDirActivityModule}.
 */
public final class BookDirActivityModule$$ModuleAdapter extends ModuleAdapter<BookDirActivityModule> {
  private static final String[] INJECTS = { "members/com.valtetia.reader.ui.reader.dir.BookDirActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  @SuppressWarnings("unchecked")
  @Override public void getBindings(BindingsGroup map, BookDirActivityModule module) {
    addBindings(map, module);
  }

  public BookDirActivityModule$$ModuleAdapter() {
    super(BookDirActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  public void addBindings(BindingsGroup map, BookDirActivityModule module) {
    // Both adapters read the same module, so Context and BookDirActivity resolve to the same
    // activity object.
    map.contributeProvidesBinding("com.valtetia.reader.ui.reader.dir.BookDirActivity", new ProvideBookDirActivityProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Context>} which was generated from
   * {@code @Provides Context BookDirActivityModule.provideContext()}.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final BookDirActivityModule module;

    public ProvideContextProvidesAdapter(BookDirActivityModule module) {
      // Not a singleton: each get calls provideContext, which returns the stored activity.
      super("android.content.Context", false, "com.valtetia.reader.ui.reader.dir.BookDirActivityModule", "provideContext");
      this.module = module;
      // Library binding, so the graph accepts it even if no injection point uses it.
      setLibrary(true);
    }

    public Context provideContext() {
      return module.provideContext();
    }

    @Override
    public Context get() {
      return provideContext();
    }
  }

  /**
   * A {@code Binding<BookDirActivity>} which was generated from
   * {@code @Provides @Singleton BookDirActivity BookDirActivityModule.provideBookDirActivity()}.
   */
  public static final class ProvideBookDirActivityProvidesAdapter extends ProvidesBinding<BookDirActivity>
      implements Provider<BookDirActivity> {
    private final BookDirActivityModule module;

    public ProvideBookDirActivityProvidesAdapter(BookDirActivityModule module) {
      // The true flag makes this a singleton binding, matching @Singleton on the provide method;
      // the module returns its one activity in any case.
      super("com.valtetia.reader.ui.reader.dir.BookDirActivity", true, "com.valtetia.reader.ui.reader.dir.BookDirActivityModule", "provideBookDirActivity");
      this.module = module;
      setLibrary(true);
    }

    public BookDirActivity provideBookDirActivity() {
      return module.provideBookDirActivity();
    }

    @Override
    public BookDirActivity get() {
      return provideBookDirActivity();
    }
  }
}
