package com.valtetia.reader.request;

import com.androidquery.AQuery;
import com.valtetia.reader.base.DeviceHelper;
import com.valtetia.reader.configs.BaseUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding} of {@code com.valtetia.reader.request.StatHttpRequest}.
 */
public final class StatHttpRequest$$InjectAdapter extends Binding<StatHttpRequest> implements MembersInjector<StatHttpRequest>, Provider<StatHttpRequest> {
    /**
     * Set in attach before any get or injectMembers call; using the adapter unattached would throw
     * on these null fields.
     */
    private Binding<AQuery> aQueryBinding;
    private Binding<BaseUrls> baseUrlsBinding;
    private Binding<DeviceHelper> deviceHelperBinding;
    private Binding<AQueryHttpHandler> httpHandlerBinding;

    public StatHttpRequest$$InjectAdapter() {
        super("com.valtetia.reader.request.StatHttpRequest", "members/com.valtetia.reader.request.StatHttpRequest", false, StatHttpRequest.class);
    }

    /**
     * Requests the bindings this binding depends on from the linker.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        aQueryBinding = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", StatHttpRequest.class, getClass().getClassLoader());
        baseUrlsBinding = (Binding<BaseUrls>) linker.requestBinding("com.valtetia.reader.configs.BaseUrls", StatHttpRequest.class, getClass().getClassLoader());
        deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.valtetia.reader.base.DeviceHelper", StatHttpRequest.class, getClass().getClassLoader());
        // Members-only request for the superclass so its injected fields are filled on the same
        // object rather than a separate instance.
        httpHandlerBinding = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.valtetia.reader.request.AQueryHttpHandler", StatHttpRequest.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Adds this bindings dependencies to its argument.
     *
     * @param getBindings           Add this instance's bindings here.
     * @param injectMembersBindings Add this instance's injectMembersBindings here.
     */
    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        // All four are field dependencies, reported as injectMembers bindings so the linker can
        // validate and link them before use.
        injectMembersBindings.add(aQueryBinding);
        injectMembersBindings.add(baseUrlsBinding);
        injectMembersBindings.add(deviceHelperBinding);
        injectMembersBindings.add(httpHandlerBinding);
    }

    /**
     * Returns a new instance of {@code StatHttpRequest} with its
     * dependencies injected.
     */
    @Override
    public StatHttpRequest get() {
        StatHttpRequest result = new StatHttpRequest();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the fields of the given object and of its supertype.
     */
    @Override
    public void injectMembers(StatHttpRequest object) {
        // Fields are assigned before the superclass members are injected; sendStat relies on all
        // three being non-null.
        object.aQuery = aQueryBinding.get();
        object.baseUrls = baseUrlsBinding.get();
        object.deviceHelper = deviceHelperBinding.get();
        httpHandlerBinding.injectMembers(object);
    }

}
