/*
 * Lets Dagger create HotTagsHttpRequest objects and inject their AQuery and BaseUrls fields, along
 * with those of AQueryHttpHandler. Its three binding fields are empty until attach resolves them
 * through the Linker. getDependencies hands them on as members-injection dependencies, and get
 * reads them through injectMembers. Every get call makes a new object.
 */
package com.valtetia.reader.request;

import com.androidquery.AQuery;
import com.valtetia.reader.configs.BaseUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding representing a constructor and members injection.
 */
public final class HotTagsHttpRequest$$InjectAdapter extends Binding<HotTagsHttpRequest>
    implements MembersInjector<HotTagsHttpRequest>, Provider<HotTagsHttpRequest> {
  private Binding<AQuery> aQuery;
  private Binding<BaseUrls> baseUrls;
  private Binding<AQueryHttpHandler> supertype;

  public HotTagsHttpRequest$$InjectAdapter() {
    // NOT_SINGLETON marks that each get may yield a distinct object, which matches get building a
    // new one.
    super("com.valtetia.reader.request.HotTagsHttpRequest", "members/com.valtetia.reader.request.HotTagsHttpRequest", NOT_SINGLETON, HotTagsHttpRequest.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", HotTagsHttpRequest.class, getClass().getClassLoader());
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.valtetia.reader.configs.BaseUrls", HotTagsHttpRequest.class, getClass().getClassLoader());
    supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.valtetia.reader.request.AQueryHttpHandler", HotTagsHttpRequest.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather dependencies at run time.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings is left untouched because nothing is passed to the constructor; every dependency
    // is a field.
    injectMembersBindings.add(aQuery);
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(supertype);
  }

  @Override public HotTagsHttpRequest get() {
    HotTagsHttpRequest result = new HotTagsHttpRequest();
    injectMembers(result);
    return result;
  }

  /**
   * This class's own fields are assigned from their bindings first, and the superclass binding
   * then injects the inherited fields into the same object.
   */
  @Override public void injectMembers(HotTagsHttpRequest object) {
    object.aQuery = aQuery.get();
    object.baseUrls = baseUrls.get();
    supertype.injectMembers(object);
  }

}
