package com.valtetia.reader.base;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SystemHelper$$InjectAdapter extends Binding<SystemHelper>
        implements Provider<SystemHelper>, MembersInjector<SystemHelper> {
    private Binding<Context> contextBinding;

    public SystemHelper$$InjectAdapter() {
        super("com.valtetia.reader.base.SystemHelper", "members/com.valtetia.reader.base.SystemHelper", true, SystemHelper.class);
    }

    /**
     * Used to read any injectable dependencies from the @{link Linker}.
     * This will only be called once for any given {link Binding}.
     *
     * @param linker used to lookup injectable dependencies.
     */
    @Override
    public void attach(Linker linker) {
        contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", SystemHelper.class, getClass().getClassLoader());
    }

    /**
     * Adds any other bindings that this binding depends on. Dependencies are
     * used to calculate transitive closures for just-in-time bindings.
     *
     * @param injectables any mutable binding dependencies are added to this set.
     * @param dependencies any just-in-time binding dependencies are added to this set.
     */
    @Override
    public void getDependencies(Set<Binding<?>> injectables, Set<Binding<?>> dependencies) {
        dependencies.add(contextBinding);
    }

    @Override
    public SystemHelper get() {
        SystemHelper result = new SystemHelper();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {code @Inject} annotated fields in the given instance,
     * satisfying its dependencies.
     */
    @Override
    public void injectMembers(SystemHelper object) {
        object.context = contextBinding.get();
    }
}
