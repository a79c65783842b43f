package com.valtetia.reader.request;

import com.androidquery.AQuery;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding} of {@code com.valtetia.reader.request.QueryImageHttpRequest}.
 */
public final class QueryImageHttpRequest$$InjectAdapter extends Binding<QueryImageHttpRequest> implements MembersInjector<QueryImageHttpRequest>, Provider<QueryImageHttpRequest> {
    /**
     * Bindings resolved once in attach and reused for every instance created or injected.
     */
    private Binding<AQuery> aQueryBinding;
    private Binding<AQueryHttpHandler> httpHandlerBinding;

    public QueryImageHttpRequest$$InjectAdapter() {
        super("com.valtetia.reader.request.QueryImageHttpRequest", "members/com.valtetia.reader.request.QueryImageHttpRequest", false, QueryImageHttpRequest.class);
    }

    /**
     * Requests the bindings this binding depends on from the linker.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // The last two arguments request members-only injection of the supertype, so the
        // AQueryHttpHandler fields are filled without constructing one.
        aQueryBinding = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", QueryImageHttpRequest.class, getClass().getClassLoader());
        httpHandlerBinding = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.valtetia.reader.request.AQueryHttpHandler", QueryImageHttpRequest.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Adds this bindings dependencies to its argument.
     *
     * @param getBindings           Add this instance's bindings here.
     * @param injectMembersBindings Add this instance's injectMembersBindings here.
     */
    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        // Both are member bindings; nothing is needed for construction, since the constructor
        // takes no arguments.
        injectMembersBindings.add(aQueryBinding);
        injectMembersBindings.add(httpHandlerBinding);
    }

    /**
     * Returns a new instance of {@code QueryImageHttpRequest} with its
     * dependencies injected.
     */
    @Override
    public QueryImageHttpRequest get() {
        QueryImageHttpRequest result = new QueryImageHttpRequest();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the fields of the given object and of its supertype.
     */
    @Override
    public void injectMembers(QueryImageHttpRequest object) {
        // Subclass field first, then the superclass members; each call to get() yields a new,
        // fully injected instance.
        object.aQuery = aQueryBinding.get();
        httpHandlerBinding.injectMembers(object);
    }

}
