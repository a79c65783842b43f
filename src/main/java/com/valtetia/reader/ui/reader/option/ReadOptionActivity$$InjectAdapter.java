/*
 * Supplies ReadOptionActivity instances to the dependency graph and fills their injected fields.
 * attach must run before get or injectMembers, because it resolves the two bindings those methods
 * use: one for the StatHttpRequest field and one for the fields declared in BaseActionBarActivity.
 * Instances are never shared, so each get call builds a new object.
 */
package com.valtetia.reader.ui.reader.option;

import com.valtetia.reader.request.StatHttpRequest;
import com.valtetia.reader.ui.base.BaseActionBarActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding representing injection of members into {@link ReadOptionActivity}.
 */
public final class ReadOptionActivity$$InjectAdapter extends Binding<ReadOptionActivity>
        implements MembersInjector<ReadOptionActivity>, Provider<ReadOptionActivity> {
    /**
     * This stays null until attach resolves it, and injectMembers uses it without a check.
     */
    private Binding<StatHttpRequest> statRequest;
    private Binding<BaseActionBarActivity> activity;

    public ReadOptionActivity$$InjectAdapter() {
        super("com.valtetia.reader.ui.reader.option.ReadOptionActivity", "members/com.valtetia.reader.ui.reader.option.ReadOptionActivity", NOT_SINGLETON, ReadOptionActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        statRequest = (Binding<StatHttpRequest>) linker.requestBinding("com.valtetia.reader.request.StatHttpRequest", ReadOptionActivity.class, getClass().getClassLoader());
        activity = (Binding<BaseActionBarActivity>) linker.requestBinding("members/com.valtetia.reader.ui.base.BaseActionBarActivity", ReadOptionActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect dependencies for bindings/providers.
     */
    @Override
    public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
        // Both bindings count only as member-injection dependencies. Nothing is added to get
        // because the constructor takes no arguments.
        injectMembers.add(statRequest);
        injectMembers.add(activity);
    }

    @Override
    public ReadOptionActivity get() {
        ReadOptionActivity result = new ReadOptionActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ReadOptionActivity object) {
        object.statRequest = statRequest.get();
        // This delegates to the superclass binding, so fields declared in BaseActionBarActivity
        // are filled after this class's own field.
        activity.injectMembers(object);
    }

}
