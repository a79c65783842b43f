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
 * Dagger binding that creates {@link AdsHttpRequest} instances and injects its
 * {@link javax.inject.Inject}-annotated fields, followed by those of its supertype.
 */
public final class AdsHttpRequest$$InjectAdapter extends Binding<AdsHttpRequest>
        implements MembersInjector<AdsHttpRequest>, Provider<AdsHttpRequest> {
    private Binding<AQuery> query;
    private Binding<BaseUrls> baseUrls;
    private Binding<DeviceHelper> deviceHelper;
    private Binding<AQueryHttpHandler> supertype;

    /**
     * The last argument false marks the binding as not a singleton, so each get() builds a new
     * instance.
     */
    public AdsHttpRequest$$InjectAdapter() {
        super("com.valtetia.reader.request.AdsHttpRequest", "members/com.valtetia.reader.request.AdsHttpRequest", false, AdsHttpRequest.class);
    }

    /**
     * Requests the bindings for each injected field and for the supertype's members.
     *
     * @param linker the linker used to lookup fully-qualified injector keys
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        query = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", AdsHttpRequest.class, getClass().getClassLoader());
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.valtetia.reader.configs.BaseUrls", AdsHttpRequest.class, getClass().getClassLoader());
        deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.valtetia.reader.base.DeviceHelper", AdsHttpRequest.class, getClass().getClassLoader());
        // The members key binds only the supertype's injected members; the two trailing flags ask
        // for a members-only binding that may be left unresolved.
        supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.valtetia.reader.request.AQueryHttpHandler", AdsHttpRequest.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to add this binding's dependencies to the supplied
     * set.
     *
     * @param getBindings the static bindings needed to construct
     *          this instance
     * @param injectMembersBindings the instance bindings needed to
     *          inject members into this instance
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency goes in the members set and none in the construction set, because the
        // constructor takes no arguments and all injection is through fields.
        injectMembersBindings.add(query);
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(deviceHelper);
        injectMembersBindings.add(supertype);
    }

    /**
     * Creates a new instance with all of its members injected.
     *
     * @return A fully injected instance of this binding's type.
     */
    @Override public AdsHttpRequest get() {
        AdsHttpRequest result = new AdsHttpRequest();
        // Fields are injected after construction, so the constructor must not use query, baseUrls
        // or deviceHelper.
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@link javax.inject.Inject} annotated fields of the given instance,
     * then those of its supertype.
     *
     * @param object An object of this {@code Binding}'s type.
     */
    @Override public void injectMembers(AdsHttpRequest object) {
        object.query = query.get();
        object.baseUrls = baseUrls.get();
        object.deviceHelper = deviceHelper.get();
        // The supertype runs last, after this class's own fields are set.
        supertype.injectMembers(object);
    }

}
