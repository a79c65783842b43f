/*
 * Provides ParseBookNameHttpRequest objects to Dagger, injecting an AQuery field plus whatever the
 * AQueryHttpHandler members binding injects. attach resolves both bindings and must come before
 * get or injectMembers, which read them; getDependencies lists both as members-injection needs.
 * get builds a new object on each call and injects it.
 */
package com.valtetia.reader.request;

import com.androidquery.AQuery;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding representing a constructor and members injection.
 */
public final class ParseBookNameHttpRequest$$InjectAdapter extends Binding<ParseBookNameHttpRequest>
    implements MembersInjector<ParseBookNameHttpRequest>, Provider<ParseBookNameHttpRequest> {
  private Binding<AQuery> aQuery;
  private Binding<AQueryHttpHandler> supertype;

  public ParseBookNameHttpRequest$$InjectAdapter() {
    super("com.valtetia.reader.request.ParseBookNameHttpRequest", "members/com.valtetia.reader.request.ParseBookNameHttpRequest", NOT_SINGLETON, ParseBookNameHttpRequest.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", ParseBookNameHttpRequest.class, getClass().getClassLoader());
    // The members/ prefix limits this binding to injecting the superclass fields into an existing
    // object.
    supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.valtetia.reader.request.AQueryHttpHandler", ParseBookNameHttpRequest.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather dependencies at run time.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(aQuery);
    injectMembersBindings.add(supertype);
  }

  @Override public ParseBookNameHttpRequest get() {
    ParseBookNameHttpRequest result = new ParseBookNameHttpRequest();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ParseBookNameHttpRequest object) {
    // Unlike the other request adapters, no BaseUrls is set here, since this class declares only
    // the AQuery field.
    object.aQuery = aQuery.get();
    supertype.injectMembers(object);
  }

}
