/*
 * Registers the four system-service providers of SystemModule with Dagger's object graph.
 * getBindings gives the BindingsGroup one adapter per provider method, keyed by the type's fully
 * qualified name. The Linker then calls attach on each adapter to look up the Context binding, and
 * only after that can get() run. Every adapter holds the same module instance, and each get()
 * passes the resolved Context to the matching SystemModule method.
 */
package com.valtetia.reader;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class SystemModule$$ModuleAdapter extends ModuleAdapter<SystemModule> {
  /**
   * The three arrays are empty: the module declares no injection entry points, no static
   * injections and no included modules.
   */
  private static final String[] INJECTS = {

  };

  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  private static final Class<?>[] INCLUDES = {

  };

  public SystemModule$$ModuleAdapter() {
    // The flags after STATIC_INJECTIONS mean no overrides, an incomplete module and a library
    // module, matching @Module(complete = false, library = true); incomplete lets Context come
    // from another module.
    super(SystemModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * SystemModule holds no state, so a fresh instance from its no-argument constructor is all the
   * adapters need.
   */
  @Override public SystemModule newModule() {
    return new SystemModule();
  }

  /**
   * Each key is the exact string Dagger compares when a dependency of that type is requested, so a
   * mismatch here would leave the type unbound.
   */
  @Override public void getBindings(BindingsGroup map, SystemModule module) {
    map.contributeProvidesBinding("android.net.ConnectivityManager", new ProvideConnectivityManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.pm.PackageManager", new ProvidePackageManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.net.wifi.WifiManager", new ProvideWifiManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.NotificationManager", new ProvideNotificationManagerProvidesAdapter(module));
  }

  public static final class ProvideNotificationManagerProvidesAdapter extends ProvidesBinding<NotificationManager>
      implements Provider<NotificationManager> {
    private final SystemModule module;
    private Binding<Context> contextBinding;

    public ProvideNotificationManagerProvidesAdapter(SystemModule module) {
      // The true argument marks the binding as singleton, in line with @Singleton on
      // provideNotificationManager, so the graph reuses the first NotificationManager it builds.
      super("android.app.NotificationManager", true, "com.valtetia.reader.SystemModule", "provideNotificationManager");
      this.module = module;
      // Library mode keeps Dagger from reporting this binding as unused when nothing in the graph
      // requests it.
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The unchecked cast is needed because requestBinding returns an untyped Binding;
      // contextBinding stays null until the Linker calls attach, so get() must not run earlier.
      contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", SystemModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Context is needed to build the value itself, so it goes into the get-bindings set rather
      // than the members-injection set.
      getBindings.add(contextBinding);
    }

    @Override public NotificationManager get() {
      return module.provideNotificationManager(contextBinding.get());
    }
  }

  public static final class ProvideWifiManagerProvidesAdapter extends ProvidesBinding<WifiManager>
      implements Provider<WifiManager> {
    private final SystemModule module;
    private Binding<Context> contextBinding;

    public ProvideWifiManagerProvidesAdapter(SystemModule module) {
      // Same pattern as the NotificationManager adapter: a singleton, library binding keyed by the
      // WifiManager class name.
      super("android.net.wifi.WifiManager", true, "com.valtetia.reader.SystemModule", "provideWifiManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", SystemModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(contextBinding);
    }

    @Override public WifiManager get() {
      return module.provideWifiManager(contextBinding.get());
    }
  }

  public static final class ProvidePackageManagerProvidesAdapter extends ProvidesBinding<PackageManager>
      implements Provider<PackageManager> {
    private final SystemModule module;
    private Binding<Context> contextBinding;

    public ProvidePackageManagerProvidesAdapter(SystemModule module) {
      // Same singleton, library pattern, keyed by the PackageManager class name.
      super("android.content.pm.PackageManager", true, "com.valtetia.reader.SystemModule", "providePackageManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", SystemModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(contextBinding);
    }

    @Override public PackageManager get() {
      return module.providePackageManager(contextBinding.get());
    }
  }

  public static final class ProvideConnectivityManagerProvidesAdapter extends ProvidesBinding<ConnectivityManager>
      implements Provider<ConnectivityManager> {
    private final SystemModule module;
    private Binding<Context> contextBinding;

    public ProvideConnectivityManagerProvidesAdapter(SystemModule module) {
      // Same singleton, library pattern, keyed by the ConnectivityManager class name.
      super("android.net.ConnectivityManager", true, "com.valtetia.reader.SystemModule", "provideConnectivityManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", SystemModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(contextBinding);
    }

    @Override public ConnectivityManager get() {
      return module.provideConnectivityManager(contextBinding.get());
    }
  }
}
