/*
 * Registers each @Provides method of BaseModule with a Dagger object graph under a string key,
 * through one small binding class per method that holds the module and calls that method.
 * getBindings is the entry point: the graph passes its BindingsGroup and the BaseModule instance,
 * and each adapter is stored under the key of the type it returns. Adapters whose method takes a
 * parameter follow a fixed order: attach asks the Linker for the dependency's binding,
 * getDependencies reports that binding for graph validation, and only then does get call the
 * module with the resolved value. Every adapter passes true for singleton scope and calls
 * setLibrary(true), matching @Singleton and library = true on BaseModule.
 */
package com.valtetia.reader;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import com.androidquery.AQuery;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;
import com.valtetia.reader.configs.BaseUrls;
import com.valtetia.reader.configs.ReleaseUrls;
import com.valtetia.reader.otto.BusProvider;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link BaseModule}.
 */
public final class BaseModule$$ModuleAdapter extends ModuleAdapter<BaseModule> {
  private static final String[] INJECTS = { "members/com.valtetia.reader.MyApplication_", "members/com.valtetia.reader.service.CacheBookService", "members/com.valtetia.reader.service.OtherService", "members/com.valtetia.reader.service.PushService", "members/com.valtetia.reader.ui.fav.FavActivity", "members/com.valtetia.reader.ui.detail.DetailActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * There are no static injections and no included modules. DBModule and the other modules are
   * combined by passing them together to ObjectGraph.create.
   */
  private static final Class<?>[] INCLUDES = { };

  /**
   * complete is false because some keys that these bindings request, such as
   * com.valtetia.reader.configs.ReleaseUrls, are not provided by BaseModule itself. library is
   * true, so a binding that no injected class uses is not reported as an error.
   */
  public BaseModule$$ModuleAdapter() {
    super(BaseModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*complete*/,
        true /*library*/);
  }

  /**
   * The graph calls this with the module instance it was given. BaseModule has no no-argument
   * constructor, so the caller must build that instance, as MyApplication does with new
   * BaseModule(instance). Each key is the fully qualified type name, so two bindings of the same
   * type need a qualifier to tell them apart.
   */
  @Override public void getBindings(BindingsGroup map, BaseModule module) {
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.os.Handler", new ProvideHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.otto.Bus", new ProvideAnyBusProvidesAdapter(module));
    map.contributeProvidesBinding("com.valtetia.reader.otto.BusProvider", new ProvideBusProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.valtetia.reader.configs.BaseUrls", new ProvideBaseUrlsProvidesAdapter(module));
    map.contributeProvidesBinding("com.androidquery.AQuery", new ProvideAQueryProvidesAdapter(module));
    map.contributeProvidesBinding("com.nostra13.universalimageloader.core.ImageLoader", new ProvideImageLoaderProvidesAdapter(module));
    map.contributeProvidesBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", new ProvideDisplayImageOptionsProvidesAdapter(module));
    // The Named qualifier is folded into the key as @javax.inject.Named("site")/ followed by the
    // type name. A field of type DisplayImageOptions annotated @Named("site") therefore gets the
    // app-icon options, while an unqualified field gets the options bound on the line above.
    map.contributeProvidesBinding("@javax.inject.Named(\"site\")/com.nostra13.universalimageloader.core.DisplayImageOptions", new ProvideDisplayImageOptionsBySiteProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    map.contributeProvidesBinding("android.view.LayoutInflater", new ProvideLayoutInflaterProvidesAdapter(module));
  }

  /**
   * A {@code Binding<LayoutInflater>} which implements
   * {@link com.valtetia.reader.BaseModule#provideLayoutInflater(Context)}.
   */
  public static final class ProvideLayoutInflaterProvidesAdapter extends ProvidesBinding<LayoutInflater>
      implements Provider<LayoutInflater> {
    private final BaseModule module;
    /**
     * This stays null until attach runs, so get depends on the Linker having called attach first.
     */
    private Binding<Context> contextBinding;

    public ProvideLayoutInflaterProvidesAdapter(BaseModule module) {
      // The arguments are the key this binding answers, true for singleton scope so the graph
      // keeps the first result, and the module class and method name that describe the binding.
      super("android.view.LayoutInflater", true, "com.valtetia.reader.BaseModule", "provideLayoutInflater");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Asks for the Context binding and names BaseModule as the requester. That Context is the
      // one this same module provides through getContext.
      contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", BaseModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the Context binding lets the graph check that it resolves before any inflater is
      // created.
      getBindings.add(contextBinding);
    }

    @Override public LayoutInflater get() {
      // Resolves the Context at call time and hands it to provideLayoutInflater. Because the
      // binding is a singleton, this runs once.
      return module.provideLayoutInflater(contextBinding.get());
    }
  }

  /**
   * A {@code Binding<Gson>} which implements
   * {@link com.valtetia.reader.BaseModule#provideGson()}.
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson>
      implements Provider<Gson> {
    private final BaseModule module;

    public ProvideGsonProvidesAdapter(BaseModule module) {
      super("com.google.gson.Gson", true, "com.valtetia.reader.BaseModule", "provideGson");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Gson has no dependencies, so this adapter needs neither attach nor getDependencies, and the
     * module builds the object directly.
     */
    @Override public Gson get() {
      return module.provideGson();
    }
  }

  /**
   * A {@code Binding<DisplayImageOptions>} which implements
   * {@link com.valtetia.reader.BaseModule#provideDisplayImageOptionsBySite()}.
   */
  public static final class ProvideDisplayImageOptionsBySiteProvidesAdapter extends ProvidesBinding<DisplayImageOptions>
      implements Provider<DisplayImageOptions> {
    private final BaseModule module;

    public ProvideDisplayImageOptionsBySiteProvidesAdapter(BaseModule module) {
      super("@javax.inject.Named(\"site\")/com.nostra13.universalimageloader.core.DisplayImageOptions", true, "com.valtetia.reader.BaseModule", "provideDisplayImageOptionsBySite");
      this.module = module;
      setLibrary(true);
    }

    @Override public DisplayImageOptions get() {
      return module.provideDisplayImageOptionsBySite();
    }
  }

  /**
   * A {@code Binding<DisplayImageOptions>} which implements
   * {@link com.valtetia.reader.BaseModule#provideDisplayImageOptions()}.
   */
  public static final class ProvideDisplayImageOptionsProvidesAdapter extends ProvidesBinding<DisplayImageOptions>
      implements Provider<DisplayImageOptions> {
    private final BaseModule module;

    public ProvideDisplayImageOptionsProvidesAdapter(BaseModule module) {
      super("com.nostra13.universalimageloader.core.DisplayImageOptions", true, "com.valtetia.reader.BaseModule", "provideDisplayImageOptions");
      this.module = module;
      setLibrary(true);
    }

    @Override public DisplayImageOptions get() {
      return module.provideDisplayImageOptions();
    }
  }

  /**
   * A {@code Binding<ImageLoader>} which implements
   * {@link com.valtetia.reader.BaseModule#provideImageLoader()}.
   */
  public static final class ProvideImageLoaderProvidesAdapter extends ProvidesBinding<ImageLoader>
      implements Provider<ImageLoader> {
    private final BaseModule module;

    public ProvideImageLoaderProvidesAdapter(BaseModule module) {
      super("com.nostra13.universalimageloader.core.ImageLoader", true, "com.valtetia.reader.BaseModule", "provideImageLoader");
      this.module = module;
      setLibrary(true);
    }

    @Override public ImageLoader get() {
      return module.provideImageLoader();
    }
  }

  /**
   * A {@code Binding<AQuery>} which implements
   * {@link com.valtetia.reader.BaseModule#provideAQuery()}.
   */
  public static final class ProvideAQueryProvidesAdapter extends ProvidesBinding<AQuery>
      implements Provider<AQuery> {
    private final BaseModule module;

    public ProvideAQueryProvidesAdapter(BaseModule module) {
      super("com.androidquery.AQuery", true, "com.valtetia.reader.BaseModule", "provideAQuery");
      this.module = module;
      setLibrary(true);
    }

    @Override public AQuery get() {
      return module.provideAQuery();
    }
  }

  /**
   * A {@code Binding<BaseUrls>} which implements
   * {@link com.valtetia.reader.BaseModule#provideBaseUrls(ReleaseUrls)}.
   */
  public static final class ProvideBaseUrlsProvidesAdapter extends ProvidesBinding<BaseUrls>
      implements Provider<BaseUrls> {
    private final BaseModule module;
    /**
     * Set by attach. ReleaseUrls is not provided by BaseModule, so another module in the same
     * graph has to bind it.
     */
    private Binding<ReleaseUrls> releaseUrlsBinding;

    public ProvideBaseUrlsProvidesAdapter(BaseModule module) {
      super("com.valtetia.reader.configs.BaseUrls", true, "com.valtetia.reader.BaseModule", "provideBaseUrls");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      releaseUrlsBinding = (Binding<ReleaseUrls>) linker.requestBinding("com.valtetia.reader.configs.ReleaseUrls", BaseModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(releaseUrlsBinding);
    }

    @Override public BaseUrls get() {
      // The value returned is the ReleaseUrls object itself, now exposed under the BaseUrls key.
      return module.provideBaseUrls(releaseUrlsBinding.get());
    }
  }

  /**
   * A {@code Binding<BusProvider>} which implements
   * {@link com.valtetia.reader.BaseModule#provideBusProvider()}.
   */
  public static final class ProvideBusProviderProvidesAdapter extends ProvidesBinding<BusProvider>
      implements Provider<BusProvider> {
    private final BaseModule module;

    public ProvideBusProviderProvidesAdapter(BaseModule module) {
      super("com.valtetia.reader.otto.BusProvider", true, "com.valtetia.reader.BaseModule", "provideBusProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override public BusProvider get() {
      return module.provideBusProvider();
    }
  }

  /**
   * A {@code Binding<Bus>} which implements
   * {@link com.valtetia.reader.BaseModule#provideBus(BusProvider)}.
   */
  public static final class ProvideAnyBusProvidesAdapter extends ProvidesBinding<Bus>
      implements Provider<Bus> {
    private final BaseModule module;
    private Binding<BusProvider> busProviderBinding;

    public ProvideAnyBusProvidesAdapter(BaseModule module) {
      super("com.squareup.otto.Bus", true, "com.valtetia.reader.BaseModule", "provideAnyBus");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Bus depends on BusProvider, which the adapter above binds. Resolving Bus therefore runs
      // BusProvider.getInstance() first and then calls getBus() on the result.
      busProviderBinding = (Binding<BusProvider>) linker.requestBinding("com.valtetia.reader.otto.BusProvider", BaseModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(busProviderBinding);
    }

    @Override public Bus get() {
      // Because both bindings are singletons, every Bus injection receives the object from that
      // first getBus() call.
      return module.provideBus(busProviderBinding.get());
    }
  }

  /**
   * A {@code Binding<Handler>} which implements
   * {@link com.valtetia.reader.BaseModule#getHandler()}.
   */
  public static final class ProvideHandlerProvidesAdapter extends ProvidesBinding<Handler>
      implements Provider<Handler> {
    private final BaseModule module;

    public ProvideHandlerProvidesAdapter(BaseModule module) {
      super("android.os.Handler", true, "com.valtetia.reader.BaseModule", "provideHandler");
      this.module = module;
      setLibrary(true);
    }

    @Override public Handler get() {
      // Returns the single Handler made in BaseModule's constructor, so every injection point
      // posts to the same Handler.
      return module.getHandler();
    }
  }

  /**
   * A {@code Binding<Context>} which implements
   * {@link com.valtetia.reader.BaseModule#getContext()}.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final BaseModule module;

    public ProvideContextProvidesAdapter(BaseModule module) {
      super("android.content.Context", true, "com.valtetia.reader.BaseModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      // Returns the Context given to BaseModule's constructor. The LayoutInflater binding above
      // and DBModule's helper binding both resolve to this object.
      return module.getContext();
    }
  }
}
