/*
 * Dagger binding that fills MoreFragment's three injected fields. attach resolves each dependency
 * by key through the linker, getDependencies reports the three as member-injection dependencies,
 * and injectMembers copies each binding's value into the fragment. get builds a fresh fragment
 * with the no-argument constructor and injects it, so attach must have run first or the binding
 * fields are still null.
 */
package com.valtetia.reader.ui.search.more;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valtetia.reader.request.AdsHttpRequest;
import com.valtetia.reader.request.HotTagsHttpRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MoreFragment$$InjectAdapter extends Binding<MoreFragment> implements MembersInjector<MoreFragment>, Provider<MoreFragment> {
  private Binding<HotTagsHttpRequest> hotTagsBinding;
  private Binding<DisplayImageOptions> imageOptionsBinding;
  private Binding<AdsHttpRequest> adsBinding;

  public MoreFragment$$InjectAdapter() {
    // The false flag marks the binding as non-singleton, so each get call yields a new fragment.
    super("com.valtetia.reader.ui.search.more.MoreFragment", "members/com.valtetia.reader.ui.search.more.MoreFragment", false, MoreFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    hotTagsBinding = (Binding<HotTagsHttpRequest>) linker.requestBinding("com.valtetia.reader.request.HotTagsHttpRequest", MoreFragment.class, getClass().getClassLoader());
    // The key carries the Named qualifier, so it resolves only to the DisplayImageOptions provided
    // under the name site.
    imageOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(\"site\")/com.nostra13.universalimageloader.core.DisplayImageOptions", MoreFragment.class, getClass().getClassLoader());
    adsBinding = (Binding<AdsHttpRequest>) linker.requestBinding("com.valtetia.reader.request.AdsHttpRequest", MoreFragment.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies for the object graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go in the members set and none in the first set, since the constructor takes no
    // parameters.
    injectMembersBindings.add(hotTagsBinding);
    injectMembersBindings.add(imageOptionsBinding);
    injectMembersBindings.add(adsBinding);
  }

  @Override
  public MoreFragment get() {
    MoreFragment result = new MoreFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MoreFragment object) {
    object.hotTagsRequest = hotTagsBinding.get();
    object.siteImageOptions = imageOptionsBinding.get();
    object.adsRequest = adsBinding.get();
  }

}
