package com.valtetia.reader.request;

import android.content.Context;

import com.androidquery.AQuery;
import com.valtetia.reader.base.ExternalStorageHelper;
import com.valtetia.reader.configs.BaseUrls;
import com.valtetia.reader.database.BookContentTableDao;
import com.valtetia.reader.database.BookDirTableDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link ChapterContentHttpRequest} instances and injects its
 * {@link javax.inject.Inject}-annotated fields, followed by those of its supertype.
 */
public final class ChapterContentHttpRequest$$InjectAdapter
        extends Binding<ChapterContentHttpRequest> implements MembersInjector<ChapterContentHttpRequest>, Provider<ChapterContentHttpRequest> {
    private Binding<AQuery> query;
    private Binding<BaseUrls> baseUrls;
    private Binding<BookContentTableDao> contentDao;
    private Binding<Context> context;
    private Binding<BookDirTableDao> dirDao;
    private Binding<ExternalStorageHelper> storageHelper;
    private Binding<AQueryHttpHandler> supertype;

    public ChapterContentHttpRequest$$InjectAdapter() {
        // The last argument false marks the binding as not a singleton; every get() creates a new
        // instance.
        super("com.valtetia.reader.request.ChapterContentHttpRequest", "members/com.valtetia.reader.request.ChapterContentHttpRequest", false, ChapterContentHttpRequest.class);
    }

    /**
     * Requests the bindings for each injected field and for the supertype's members.
     *
     * @param linker the linker used to lookup fully-qualified injector keys
     * @see com.valtetia.reader.request.ChapterContentHttpRequest
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        query = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", ChapterContentHttpRequest.class, getClass().getClassLoader());
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.valtetia.reader.configs.BaseUrls", ChapterContentHttpRequest.class, getClass().getClassLoader());
        contentDao = (Binding<BookContentTableDao>) linker.requestBinding("com.valtetia.reader.database.BookContentTableDao", ChapterContentHttpRequest.class, getClass().getClassLoader());
        context = (Binding<Context>) linker.requestBinding("android.content.Context", ChapterContentHttpRequest.class, getClass().getClassLoader());
        dirDao = (Binding<BookDirTableDao>) linker.requestBinding("com.valtetia.reader.database.BookDirTableDao", ChapterContentHttpRequest.class, getClass().getClassLoader());
        storageHelper = (Binding<ExternalStorageHelper>) linker.requestBinding("com.valtetia.reader.base.ExternalStorageHelper", ChapterContentHttpRequest.class, getClass().getClassLoader());
        // Binds only the members of AQueryHttpHandler under its members key, so that class's own
        // injectable fields are filled too.
        supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.valtetia.reader.request.AQueryHttpHandler", ChapterContentHttpRequest.class, getClass().getClassLoader(), false, true);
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
        // All seven bindings go in the members set because injection is by field alone;
        // getBindings stays empty since the constructor takes no arguments.
        injectMembersBindings.add(query);
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(contentDao);
        injectMembersBindings.add(context);
        injectMembersBindings.add(dirDao);
        injectMembersBindings.add(storageHelper);
        injectMembersBindings.add(supertype);
    }

    /**
     * Creates a new instance with all of its members injected.
     *
     * @return A fully injected instance of this binding's type.
     */
    @Override public ChapterContentHttpRequest get() {
        ChapterContentHttpRequest result = new ChapterContentHttpRequest();
        // Injection happens after the constructor, so the constructor cannot use any injected
        // field.
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@link javax.inject.Inject} annotated fields of the given instance,
     * then those of its supertype.
     *
     * @param object An object of this {@code Binding}'s type.
     */
    @Override public void injectMembers(ChapterContentHttpRequest object) {
        object.query = query.get();
        object.baseUrls = baseUrls.get();
        object.contentDao = contentDao.get();
        object.context = context.get();
        object.dirDao = dirDao.get();
        object.storageHelper = storageHelper.get();
        // Supertype members are injected after this class's fields.
        supertype.injectMembers(object);
    }

}
