/*
 * Dagger adapter for MainActivityModule. It names LocalBookFragment_ and LocalBookAdapter as
 * member-injection targets, with no static injections or includes. It contributes one binding that
 * answers requests for MainActivity by calling provideMainActivity on the module.
 */
package com.valtetia.reader.ui;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter extends ModuleAdapter<MainActivityModule> {
  private static final String[] INJECTS = { "members/com.valtetia.reader.ui.LocalBookFragment_", "members/com.valtetia.reader.ui.LocalBookAdapter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public MainActivityModule$$ModuleAdapter() {
    // The false before INCLUDES means the module overrides nothing. The false and true after it
    // are complete = false and library = true.
    super(MainActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, MainActivityModule module) {
    map.contributeProvidesBinding("com.valtetia.reader.ui.MainActivity", new ProvideMainActivityProvidesAdapter(module));
  }

  public static final class ProvideMainActivityProvidesAdapter extends ProvidesBinding<MainActivity> implements Provider<MainActivity> {
    private final MainActivityModule module;

    public ProvideMainActivityProvidesAdapter(MainActivityModule module) {
      // true marks the binding as a singleton, matching @Singleton on provideMainActivity.
      super("com.valtetia.reader.ui.MainActivity", true, "com.valtetia.reader.ui.MainActivityModule", "provideMainActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public MainActivity get() {
      return module.provideMainActivity();
    }
  }
}
