/*
 * Builds DownloadHttpRequest instances for Dagger and sets their injected fields. The bindings for
 * AQuery, BaseUrls and the AQueryHttpHandler members are looked up in attach, which has to happen
 * first because get and injectMembers dereference them. get constructs the object with the
 * no-argument constructor and hands it to injectMembers, giving a new instance per call.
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
public final class DownloadHttpRequest$$InjectAdapter extends Binding<DownloadHttpRequest>
    implements MembersInjector<DownloadHttpRequest>, Provider<DownloadHttpRequest> {
  /**
   * Null until attach runs; each holds the binding that yields the value for the matching field.
   */
  private Binding<AQuery> aQuery;
  private Binding<BaseUrls> baseUrls;
  private Binding<AQueryHttpHandler> supertype;

  public DownloadHttpRequest$$InjectAdapter() {
    super("com.valtetia.reader.request.DownloadHttpRequest", "members/com.valtetia.reader.request.DownloadHttpRequest", NOT_SINGLETON, DownloadHttpRequest.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", DownloadHttpRequest.class, getClass().getClassLoader());
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.valtetia.reader.configs.BaseUrls", DownloadHttpRequest.class, getClass().getClassLoader());
    // Uses the members/ key because only the superclass fields are injected here, never a separate
    // superclass object.
    supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.valtetia.reader.request.AQueryHttpHandler", DownloadHttpRequest.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather dependencies at run time.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(aQuery);
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(supertype);
  }

  @Override public DownloadHttpRequest get() {
    DownloadHttpRequest result = new DownloadHttpRequest();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(DownloadHttpRequest object) {
    object.aQuery = aQuery.get();
    object.baseUrls = baseUrls.get();
    // Runs after this class's own fields are set, so the superclass fields come last.
    supertype.injectMembers(object);
  }

}
