package com.valtetia.reader.configs;

import com.valtetia.reader.base.SecurityHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link ReleaseUrls} and injects its {@link SecurityHelper} field.
 */
public final class ReleaseUrls$$InjectAdapter extends Binding<ReleaseUrls> implements MembersInjector<ReleaseUrls>, Provider<ReleaseUrls> {

    private Binding<SecurityHelper> securityHelperBinding;

    public ReleaseUrls$$InjectAdapter() {
        // The true argument marks the binding as a singleton, which matches the @Singleton on
        // ReleaseUrls.
        super("com.valtetia.reader.configs.ReleaseUrls", "members/com.valtetia.reader.configs.ReleaseUrls", true, ReleaseUrls.class);
    }

    /**
     * Requests the binding for {@link com.valtetia.reader.base.SecurityHelper}.
     */
    @Override
    public void attach(Linker linker) {
        // Must run before get() or injectFields(); until then securityHelperBinding is null and
        // get() throws.
        securityHelperBinding = (Binding<SecurityHelper>) linker.requestBinding("com.valtetia.reader.base.SecurityHelper", ReleaseUrls.class, getClass().getClassLoader());
    }

    /**
     * Reports the bindings needed for member injection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only a field is injected, so nothing is added to getBindings; the constructor takes no
        // arguments.
        injectMembersBindings.add(securityHelperBinding);
    }

    /**
     * Injects the fields of an existing instance.
     */
    @Override
    public void injectMembers(ReleaseUrls object) {
        injectFields((ReleaseUrls) object);
    }

    @Override
    public ReleaseUrls get() {
        return newInstance();
    }

    /**
     * Creates a new instance and injects its fields.
     */
    public ReleaseUrls newInstance() {
        // The class has a no-argument constructor, so the only dependency is the field set next.
        ReleaseUrls result = new ReleaseUrls();
        injectFields(result);
        return result;
    }

    /**
     * Sets the injected fields of the given instance.
     */
    public void injectFields(ReleaseUrls instance) {
        // Overwrites any value already in the field with the instance from the binding.
        instance.securityHelper = securityHelperBinding.get();
    }
}
