package com.valtetia.reader.base;

import android.content.Context;
import android.os.Handler;

import com.squareup.otto.Bus;
import com.valtetia.reader.database.BooksTableDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MyBookHelper$$InjectAdapter extends Binding<MyBookHelper>
        implements Provider<MyBookHelper>, MembersInjector<MyBookHelper> {
    private Binding<Context> contextBinding;
    private Binding<Handler> handlerBinding;
    private Binding<BooksTableDao> booksTableDaoBinding;
    private Binding<Bus> busBinding;

    public MyBookHelper$$InjectAdapter() {
        super("com.valtetia.reader.base.MyBookHelper", "members/com.valtetia.reader.base.MyBookHelper", true, MyBookHelper.class);
    }

    /**
     * Used to read any injectable dependencies from the @{link Linker}.
     * This will only be called once for any given {link Binding}.
     *
     * @param linker used to lookup injectable dependencies.
     */
    @Override
    public void attach(Linker linker) {
        contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", MyBookHelper.class, getClass().getClassLoader());
        handlerBinding = (Binding<Handler>) linker.requestBinding("android.os.Handler", MyBookHelper.class, getClass().getClassLoader());
        booksTableDaoBinding = (Binding<BooksTableDao>) linker.requestBinding("com.valtetia.reader.database.BooksTableDao", MyBookHelper.class, getClass().getClassLoader());
        busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", MyBookHelper.class, getClass().getClassLoader());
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
        dependencies.add(handlerBinding);
        dependencies.add(booksTableDaoBinding);
        dependencies.add(busBinding);
    }

    @Override
    public MyBookHelper get() {
        MyBookHelper result = new MyBookHelper();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {code @Inject} annotated fields in the given instance,
     * satisfying its dependencies.
     */
    @Override
    public void injectMembers(MyBookHelper object) {
        object.context = contextBinding.get();
        object.handler = handlerBinding.get();
        object.booksTableDao = booksTableDaoBinding.get();
        object.bus = busBinding.get();
    }
}
