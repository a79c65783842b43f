/*
 * Lets the dependency graph fill NavFragment's three injected fields. attach looks up one binding
 * per field by its key. getDependencies reports those bindings so the graph can link them, and
 * injectMembers copies each resolved value into the fragment. get builds a new NavFragment and
 * runs the same injection. attach must run before the other methods, because until then the
 * binding fields are null.
 */
package com.valtetia.reader.ui.search.nav;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valtetia.reader.request.AdsHttpRequest;
import com.valtetia.reader.request.HotTagsHttpRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding represents a single injectable invocation: through the
 * constructor, fields or methods. This binding injects NavFragment.
 */
public final class NavFragment$$InjectAdapter extends Binding<NavFragment> implements MembersInjector<NavFragment>, Provider<NavFragment> {
  private Binding<HotTagsHttpRequest> hotTagsRequest;
  private Binding<DisplayImageOptions> siteOptions;
  private Binding<AdsHttpRequest> adsRequest;

  public NavFragment$$InjectAdapter() {
    // The first key is what get provides and the second is the members-injection key. false marks
    // the binding as not a singleton, so each get makes a new fragment.
    super("com.valtetia.reader.ui.search.nav.NavFragment", "members/com.valtetia.reader.ui.search.nav.NavFragment", false, NavFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    hotTagsRequest = (Binding<HotTagsHttpRequest>) linker.requestBinding("com.valtetia.reader.request.HotTagsHttpRequest", NavFragment.class, getClass().getClassLoader());
    // The qualifier is part of the key, so only a DisplayImageOptions bound with @Named("site")
    // matches, as the field's annotation requires.
    siteOptions = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(\"site\")/com.nostra13.universalimageloader.core.DisplayImageOptions", NavFragment.class, getClass().getClassLoader());
    adsRequest = (Binding<AdsHttpRequest>) linker.requestBinding("com.valtetia.reader.request.AdsHttpRequest", NavFragment.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members set, not the get set, because NavFragment's constructor takes
    // no arguments and these values arrive only through field injection.
    injectMembersBindings.add(hotTagsRequest);
    injectMembersBindings.add(siteOptions);
    injectMembersBindings.add(adsRequest);
  }

  /**
   * Returns a new instance of the injectable class.
   */
  @Override public NavFragment get() {
    NavFragment result = new NavFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(NavFragment object) {
    object.hotTagsRequest = hotTagsRequest.get();
    object.siteOptions = siteOptions.get();
    object.adsRequest = adsRequest.get();

  }

}
