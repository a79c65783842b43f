/*
 * Dagger binding that creates and fills SearchActivity instances. attach asks the linker for the
 * three fragment bindings and for the BaseActionBarActivity members binding, and getDependencies
 * reports all four bindings to the linker. injectMembers copies each fragment from its binding
 * into the activity's fields and then injects the superclass members.
 */
package com.valtetia.reader.ui.search;

import com.valtetia.reader.ui.base.BaseActionBarActivity;
import com.valtetia.reader.ui.search.more.MoreFragment;
import com.valtetia.reader.ui.search.nav.NavFragment;
import com.valtetia.reader.ui.search.tab2.HotTagsFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SearchActivity$$InjectAdapter extends Binding<SearchActivity> implements MembersInjector<SearchActivity>, Provider<SearchActivity> {
  private Binding<NavFragment> navFragmentBinding;
  private Binding<MoreFragment> moreFragmentBinding;
  private Binding<HotTagsFragment> hotTagsFragmentBinding;
  private Binding<BaseActionBarActivity> activityBinding;
  
  public SearchActivity$$InjectAdapter() {
    // Registers under both the provide key and the members key; the false argument marks this
    // binding as not a singleton.
    super("com.valtetia.reader.ui.search.SearchActivity", "members/com.valtetia.reader.ui.search.SearchActivity", false, SearchActivity.class);
  }
  
  @Override
  public void attach(Linker linker) {
    
    navFragmentBinding = (Binding<NavFragment>)linker.requestBinding("com.valtetia.reader.ui.search.nav.NavFragment", SearchActivity.class, getClass().getClassLoader());
    moreFragmentBinding = (Binding<MoreFragment>)linker.requestBinding("com.valtetia.reader.ui.search.more.MoreFragment", SearchActivity.class, getClass().getClassLoader());
    hotTagsFragmentBinding = (Binding<HotTagsFragment>)linker.requestBinding("com.valtetia.reader.ui.search.tab2.HotTagsFragment", SearchActivity.class, getClass().getClassLoader());
    // Requested with mustHaveInjections false and library true, so a BaseActionBarActivity that
    // has nothing to inject still links.
    activityBinding = (Binding<BaseActionBarActivity>)linker.requestBinding("members/com.valtetia.reader.ui.base.BaseActionBarActivity", SearchActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings must be registered here so the linker resolves them before injectMembers
    // runs.
    injectMembersBindings.add(navFragmentBinding);
    injectMembersBindings.add(moreFragmentBinding);
    injectMembersBindings.add(hotTagsFragmentBinding);
    injectMembersBindings.add(activityBinding);
  }

  @Override
  public SearchActivity get() {
    // get makes a fresh activity with the no-arg constructor and injects it; an existing instance
    // goes straight to injectMembers instead.
    SearchActivity result = new SearchActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SearchActivity object) {
    // The fragments come from the module's @Singleton providers, so one graph hands the same
    // fragment objects to every injection.
    object.navFragment = navFragmentBinding.get();
    object.moreFragment = moreFragmentBinding.get();
    object.hotTagsFragment = hotTagsFragmentBinding.get();
    // Superclass members are injected after the fragment fields are set.
    activityBinding.injectMembers(object);
  }

}
