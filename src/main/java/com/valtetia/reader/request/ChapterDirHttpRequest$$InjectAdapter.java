package com.valtetia.reader.request;

import android.content.Context;

import com.androidquery.AQuery;
import com.valtetia.reader.base.MyBookHelper;
import com.valtetia.reader.configs.BaseUrls;
import com.valtetia.reader.database.BookDirTableDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link ChapterDirHttpRequest} instances and injects its
 * {@link javax.inject.Inject}-annotated fields, followed by those of its supertype.
 */
public final class ChapterDirHttpRequest$$InjectAdapter
        extends Binding<ChapterDirHttpRequest> implements MembersInjector<ChapterDirHttpRequest>, Provider<ChapterDirHttpRequest> {
    private Binding<AQuery> query;
    private Binding<BaseUrls> baseUrls;
    private Binding<BookDirTableDao> dirDao;
    private Binding<Context> context;
    private Binding<MyBookHelper> myBookHelper;
    private Binding<DetailHttpRequest> detailRequest;
    private Binding<AQueryHttpHandler> supertype;

    public ChapterDirHttpRequest$$InjectAdapter() {
        // The last argument false marks the binding as not a singleton.
        super("com.valtetia.reader.request.ChapterDirHttpRequest", "members/com.valtetia.reader.request.ChapterDirHttpRequest", false, ChapterDirHttpRequest.class);
    }

    /**
     * Requests the bindings for each injected field and for the supertype's members.
     *
     * @param linker the linker used to lookup fully-qualified injector keys
     * @see com.valtetia.reader.request.ChapterDirHttpRequest
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        query = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", ChapterDirHttpRequest.class, getClass().getClassLoader());
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.valtetia.reader.configs.BaseUrls", ChapterDirHttpRequest.class, getClass().getClassLoader());
        dirDao = (Binding<BookDirTableDao>) linker.requestBinding("com.valtetia.reader.database.BookDirTableDao", ChapterDirHttpRequest.class, getClass().getClassLoader());
        context = (Binding<Context>) linker.requestBinding("android.content.Context", ChapterDirHttpRequest.class, getClass().getClassLoader());
        myBookHelper = (Binding<MyBookHelper>) linker.requestBinding("com.valtetia.reader.base.MyBookHelper", ChapterDirHttpRequest.class, getClass().getClassLoader());
        // DetailHttpRequest is requested as a full binding and built through its own adapter each
        // time this class is injected.
        detailRequest = (Binding<DetailHttpRequest>) linker.requestBinding("com.valtetia.reader.request.DetailHttpRequest", ChapterDirHttpRequest.class, getClass().getClassLoader());
        // Only the supertype's members are requested, so AQueryHttpHandler's injected fields are
        // filled after this class's own fields.
        supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.valtetia.reader.request.AQueryHttpHandler", ChapterDirHttpRequest.class, getClass().getClassLoader(), false, true);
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
        // Every dependency is a field injection, so the construction set stays empty for the
        // no-argument constructor.
        injectMembersBindings.add(query);
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(dirDao);
        injectMembersBindings.add(context);
        injectMembersBindings.add(myBookHelper);
        injectMembersBindings.add(detailRequest);
        injectMembersBindings.add(supertype);
    }

    /**
     * Creates a new instance with all of its members injected.
     *
     * @return A fully injected instance of this binding's type.
     */
    @Override public ChapterDirHttpRequest get() {
        ChapterDirHttpRequest result = new ChapterDirHttpRequest();
        // Fields are set only after construction, so the constructor must not touch them.
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@link javax.inject.Inject} annotated fields of the given instance,
     * then those of its supertype.
     *
     * @param object An object of this {@code Binding}'s type.
     */
    @Override public void injectMembers(ChapterDirHttpRequest object) {
        object.query = query.get();
        object.baseUrls = baseUrls.get();
        object.dirDao = dirDao.get();
        object.context = context.get();
        object.myBookHelper = myBookHelper.get();
        object.detailRequest = detailRequest.get();
        supertype.injectMembers(object);
    }

}
