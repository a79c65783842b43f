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
 * constructor, fields or methods. This binding injects TAB2Fragment.
 */
public final class TAB2Fragment$$InjectAdapter extends Binding<TAB2Fragment> implements MembersInjector<TAB2Fragment>, Provider<TAB2Fragment> {
  /**
   * Both fields are linked in attach() before injectMembers reads them.
   */
  private Binding<HotTagsHttpRequest> hotTagsRequest;
  private Binding<LayoutInflater> inflater;

  public TAB2Fragment$$InjectAdapter() {
    super("com.valtetia.reader.ui.search.tab2.TAB2Fragment", "members/com.valtetia.reader.ui.search.tab2.TAB2Fragment", false, TAB2Fragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    hotTagsRequest = (Binding<HotTagsHttpRequest>) linker.requestBinding("com.valtetia.reader.request.HotTagsHttpRequest", TAB2Fragment.class, getClass().getClassLoader());
    // A LayoutInflater binding must exist in the graph, or linking fails.
    inflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", TAB2Fragment.class, getClass().getClassLoader());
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
  @Override public TAB2Fragment get() {
    // Builds the base class, which has no view binding or thread wrappers.
    TAB2Fragment result = new TAB2Fragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(TAB2Fragment object) {
    object.hotTagsRequest = hotTagsRequest.get();
    object.inflater = inflater.get();

  }

}
