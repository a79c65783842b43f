package com.valtetia.reader.ui.search.tab2;

import android.view.LayoutInflater;

import com.valtetia.reader.request.HotTagsHttpRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding represents a single injectable invocation: through the
 * constructor, fields or methods. This binding injects HotTagsFragment.
 */
public final class HotTagsFragment$$InjectAdapter extends Binding<HotTagsFragment> implements MembersInjector<HotTagsFragment>, Provider<HotTagsFragment> {
  /**
   * Both fields are linked in attach() before injectMembers reads them.
   */
  private Binding<HotTagsHttpRequest> hotTagsRequest;
  private Binding<LayoutInflater> inflater;

  public HotTagsFragment$$InjectAdapter() {
    super("com.valtetia.reader.ui.search.tab2.HotTagsFragment", "members/com.valtetia.reader.ui.search.tab2.HotTagsFragment", false, HotTagsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    hotTagsRequest = (Binding<HotTagsHttpRequest>) linker.requestBinding("com.valtetia.reader.request.HotTagsHttpRequest", HotTagsFragment.class, getClass().getClassLoader());
    // A LayoutInflater binding must exist in the graph, or linking fails.
    inflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", HotTagsFragment.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member dependencies are listed, because the class has no injected constructor.
    injectMembersBindings.add(hotTagsRequest);
    injectMembersBindings.add(inflater);
  }

  /**
   * Returns a new instance of the injectable class.
   */
  @Override public HotTagsFragment get() {
    // Builds the base class, which has no view binding or thread wrappers.
    HotTagsFragment result = new HotTagsFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(HotTagsFragment object) {
    object.hotTagsRequest = hotTagsRequest.get();
    object.inflater = inflater.get();

  }

}
