/*
 * Dagger adapter for SearchActivityModule that tells the graph which classes the module may inject
 * and how to obtain each fragment. contributeBindings registers one provides-binding per fragment
 * key. Each binding's get calls the matching provide method on the module instance it was built
 * with. The constructor passes no static injections and no included modules.
 */
package com.valtetia.reader.ui.search;

import com.valtetia.reader.ui.search.more.MoreFragment;
import com.valtetia.reader.ui.search.nav.NavFragment;
import com.valtetia.reader.ui.search.tab2.HotTagsFragment;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class SearchActivityModule$$ModuleAdapter extends ModuleAdapter<SearchActivityModule> {
  /**
   * Members keys of the classes this module may inject, the same classes listed in injects on
   * SearchActivityModule.
   */
  private static final String[] INJECTS = { "members/com.valtetia.reader.ui.search.SearchActivity_", "members/com.valtetia.reader.ui.search.CrWebViewActivity_", "members/com.valtetia.reader.ui.search.nav.NavFragment_", "members/com.valtetia.reader.ui.search.tab2.HotTagsFragment_", "members/com.valtetia.reader.ui.search.more.MoreFragment_" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };
  
  public SearchActivityModule$$ModuleAdapter() {
    // The flags mark the module as not overriding, not complete and a library, as declared in
    // @Module.
    super(SearchActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }
  
  @Override
  public SearchActivityModule newModule() {
    return new SearchActivityModule();
  }

  @Override
  public void getBindings(BindingsGroup map, SearchActivityModule module) {
    contributeBindings(map, module);
  }

  public void contributeBindings(BindingsGroup map, SearchActivityModule module) {
    // The keys are the fragment class names that SearchActivity$$InjectAdapter requests from the
    // linker.
    map.contributeProvidesBinding("com.valtetia.reader.ui.search.nav.NavFragment", new ProvideNavFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.valtetia.reader.ui.search.tab2.HotTagsFragment", new ProvideHotTagsFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.valtetia.reader.ui.search.more.MoreFragment", new ProvideMoreFragmentProvidesAdapter(module));
  }
  
  public static final class ProvideMoreFragmentProvidesAdapter extends ProvidesBinding<MoreFragment> implements Provider<MoreFragment> {
    private final SearchActivityModule module;
    
    public ProvideMoreFragmentProvidesAdapter(SearchActivityModule module) {
      // The true argument marks the binding as a singleton to match @Singleton; the last two
      // strings name the module and the provide method.
      super("com.valtetia.reader.ui.search.more.MoreFragment", true, "com.valtetia.reader.ui.search.SearchActivityModule", "provideMoreFragment");
      this.module = module;
      // Library bindings that are never used do not cause validation errors.
      setLibrary(true);
    }
    
    @Override
    public MoreFragment get() {
      // Every call reaches the module, which builds a new fragment; the singleton flag is what
      // keeps this to one fragment per graph.
      return module.provideMoreFragment();
    }
  }

  public static final class ProvideHotTagsFragmentProvidesAdapter extends ProvidesBinding<HotTagsFragment> implements Provider<HotTagsFragment> {
    private final SearchActivityModule module;
    
    public ProvideHotTagsFragmentProvidesAdapter(SearchActivityModule module) {
      super("com.valtetia.reader.ui.search.tab2.HotTagsFragment", true, "com.valtetia.reader.ui.search.SearchActivityModule", "provideHotTagsFragment");
      this.module = module;
      // Same library flag as the MoreFragment binding.
      setLibrary(true);
    }
    
    @Override
    public HotTagsFragment get() {
      // Delegates to provideHotTagsFragment on the module held by this binding.
      return module.provideHotTagsFragment();
    }
  }

  public static final class ProvideNavFragmentProvidesAdapter extends ProvidesBinding<NavFragment> implements Provider<NavFragment> {
    private final SearchActivityModule module;
    
    public ProvideNavFragmentProvidesAdapter(SearchActivityModule module) {
      super("com.valtetia.reader.ui.search.nav.NavFragment", true, "com.valtetia.reader.ui.search.SearchActivityModule", "provideNavFragment");
      this.module = module;
      setLibrary(true);
    }
    
    @Override
    public NavFragment get() {
      // Delegates to provideNavFragment on the module held by this binding.
      return module.provideNavFragment();
    }
  }
}
