/*
 * Supplies DetailHttpRequest objects to the Dagger object graph and fills their injected fields.
 * attach must run before anything else, because it resolves the bindings for AQuery, BaseUrls and
 * the superclass AQueryHttpHandler, and getDependencies reports them while injectMembers reads
 * them. get calls the no-argument constructor and then injectMembers, so each call returns a new,
 * fully injected object.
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
public final class DetailHttpRequest$$InjectAdapter extends Binding<DetailHttpRequest>
    implements MembersInjector<DetailHttpRequest>, Provider<DetailHttpRequest> {
  private Binding<AQuery> aQuery;
  private Binding<BaseUrls> baseUrls;
  private Binding<AQueryHttpHandler> supertype;

  public DetailHttpRequest$$InjectAdapter() {
    // The first key is for providing the type and the second is for members injection alone;
    // NOT_SINGLETON means no instance is reused.
    super("com.valtetia.reader.request.DetailHttpRequest", "members/com.valtetia.reader.request.DetailHttpRequest", NOT_SINGLETON, DetailHttpRequest.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", DetailHttpRequest.class, getClass().getClassLoader());
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.valtetia.reader.configs.BaseUrls", DetailHttpRequest.class, getClass().getClassLoader());
    // The members/ key asks only for injection of the superclass fields, not for a way to build a
    // superclass object.
    supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.valtetia.reader.request.AQueryHttpHandler", DetailHttpRequest.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather dependencies at run time.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go in the members set and none go in getBindings, since the constructor takes no
    // arguments.
    injectMembersBindings.add(aQuery);
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(supertype);
  }

  @Override public DetailHttpRequest get() {
    DetailHttpRequest result = new DetailHttpRequest();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(DetailHttpRequest object) {
    object.aQuery = aQuery.get();
    object.baseUrls = baseUrls.get();
    supertype.injectMembers(object);
  }

}
