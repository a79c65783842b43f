/*
 * Module adapter that registers SettingActivityModule's single provider with a Dagger object
 * graph. getBindings adds one singleton binding, keyed by the SettingActivity type, whose get
 * calls the module's providSettingActivity and so returns the activity the module was built with.
 */
package com.valtetia.reader.ui.setting;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class SettingActivityModule$$ModuleAdapter extends ModuleAdapter {
  private static final String[] INJECTS = { "members/com.valtetia.reader.ui.setting.SettingActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public SettingActivityModule$$ModuleAdapter() {
    // Arguments: module class, injectable keys, static injections, overrides=false, includes,
    // complete=false, library=true. They match the flags on the module annotation.
    super(SettingActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, Object module) {
    addBindings(map, (SettingActivityModule) module);
  }

  public void addBindings(BindingsGroup map, SettingActivityModule module) {
    // Any request for the SettingActivity key in this graph resolves to this provider.
    map.contributeProvidesBinding("com.valtetia.reader.ui.setting.SettingActivity", new ProvidSettingActivityProvidesAdapter(module));
  }

  /**
   * A {@code Binding<T>} implementation which satisfies a Dagger {@code Provides} method in a
   * module.
   */
  public static final class ProvidSettingActivityProvidesAdapter extends ProvidesBinding implements Provider {
    private final SettingActivityModule module;

    public ProvidSettingActivityProvidesAdapter(SettingActivityModule module) {
      // The arguments are the provided key, singleton=true (from @Singleton), the module class and
      // the provider method name, which is spelled as it is in the module.
      super("com.valtetia.reader.ui.setting.SettingActivity", true, "com.valtetia.reader.ui.setting.SettingActivityModule", "providSettingActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Object get() {
      return provideActivity();
    }

    public SettingActivity provideActivity() {
      return module.providSettingActivity();
    }
  }

}
