/*
 * Wires the @Inject fields of BookReaderActivity and of its superclass for the injection library.
 * attach asks the linker for one binding per dependency type by key, plus a members-only binding
 * for BaseHideExActivity. getDependencies then reports those bindings so the graph can be checked
 * as a whole. injectMembers copies one value from each binding into the activity and finally
 * delegates to the superclass binding. attach must run before get or injectMembers, because every
 * binding field is null until it has been linked.
 */
package com.valtetia.reader.ui.reader;

import com.valtetia.reader.ui.base.BaseHideExActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that injects the {@code @Inject}-annotated fields of
 * com.valtetia.reader.ui.reader.BookReaderActivity.
 */
public final class BookReaderActivity$$InjectAdapter extends Binding<BookReaderActivity>
        implements MembersInjector<BookReaderActivity>, Provider<BookReaderActivity> {
    /**
     * Each field holds the binding the linker returned in attach for one injected dependency of
     * the activity; all of them stay null until attach has run.
     */
    private Binding<com.squareup.otto.Bus> busBinding;
    private Binding<com.valtetia.reader.request.ChapterContentHttpRequest> chapterContentBinding;
    private Binding<com.valtetia.reader.database.BooksTableDao> booksDaoBinding;
    private Binding<com.valtetia.reader.request.StatHttpRequest> statBinding;
    private Binding<com.valtetia.reader.base.MyBookHelper> myBookHelperBinding;
    private Binding<com.valtetia.reader.ui.base.helper.AlertDialogHelper> alertDialogBinding;
    private Binding<com.valtetia.reader.configs.BaseUrls> baseUrlsBinding;
    private Binding<com.valtetia.reader.request.ChapterDirHttpRequest> chapterDirBinding;
    private Binding<com.valtetia.reader.base.SystemHelper> systemHelperBinding;
    private Binding<com.valtetia.reader.database.BookContentTableDao> contentDaoBinding;
    private Binding<com.nostra13.universalimageloader.core.ImageLoader> imageLoaderBinding;
    private Binding<com.valtetia.reader.request.AdsHttpRequest> adsBinding;
    private Binding<com.nostra13.universalimageloader.core.DisplayImageOptions> displayOptionsBinding;
    /**
     * Requested under the members/ key of the superclass, so this binding injects
     * BaseHideExActivity's own fields instead of providing an instance of it.
     */
    private Binding<BaseHideExActivity> superBinding;

    /**
     * Creates a binding for field injection.
     */
    public BookReaderActivity$$InjectAdapter() {
        // The first key is the provide key and the second is the members key. false marks the
        // binding as not a singleton, so each get builds a new activity. The class is recorded as
        // the one that required this binding.
        super("com.valtetia.reader.ui.reader.BookReaderActivity",
                "members/com.valtetia.reader.ui.reader.BookReaderActivity", false,
                BookReaderActivity.class);
    }

    /**
     * Links the dependencies for field injection.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // Every request names BookReaderActivity as the requester and passes this adapter's class
        // loader, which the linker uses when it has to load a binding for that key.
        busBinding =
                (Binding<com.squareup.otto.Bus>)linker
                        .requestBinding("com.squareup.otto.Bus", BookReaderActivity.class,
                                getClass().getClassLoader());
        chapterContentBinding =
                (Binding<com.valtetia.reader.request.ChapterContentHttpRequest>)linker
                        .requestBinding(
                                "com.valtetia.reader.request.ChapterContentHttpRequest",
                                BookReaderActivity.class, getClass().getClassLoader());
        booksDaoBinding =
                (Binding<com.valtetia.reader.database.BooksTableDao>)linker
                        .requestBinding("com.valtetia.reader.database.BooksTableDao",
                                BookReaderActivity.class, getClass().getClassLoader());
        statBinding =
                (Binding<com.valtetia.reader.request.StatHttpRequest>)linker.requestBinding(
                        "com.valtetia.reader.request.StatHttpRequest", BookReaderActivity.class,
                        getClass().getClassLoader());
        myBookHelperBinding =
                (Binding<com.valtetia.reader.base.MyBookHelper>)linker.requestBinding(
                        "com.valtetia.reader.base.MyBookHelper", BookReaderActivity.class,
                        getClass().getClassLoader());
        alertDialogBinding =
                (Binding<com.valtetia.reader.ui.base.helper.AlertDialogHelper>)linker
                        .requestBinding("com.valtetia.reader.ui.base.helper.AlertDialogHelper",
                                BookReaderActivity.class, getClass().getClassLoader());
        baseUrlsBinding =
                (Binding<com.valtetia.reader.configs.BaseUrls>)linker.requestBinding(
                        "com.valtetia.reader.configs.BaseUrls", BookReaderActivity.class,
                        getClass().getClassLoader());
        chapterDirBinding =
                (Binding<com.valtetia.reader.request.ChapterDirHttpRequest>)linker
                        .requestBinding(
                                "com.valtetia.reader.request.ChapterDirHttpRequest",
                                BookReaderActivity.class, getClass().getClassLoader());
        systemHelperBinding =
                (Binding<com.valtetia.reader.base.SystemHelper>)linker.requestBinding(
                        "com.valtetia.reader.base.SystemHelper", BookReaderActivity.class,
                        getClass().getClassLoader());
        contentDaoBinding =
                (Binding<com.valtetia.reader.database.BookContentTableDao>)linker
                        .requestBinding(
                                "com.valtetia.reader.database.BookContentTableDao",
                                BookReaderActivity.class, getClass().getClassLoader());
        imageLoaderBinding =
                (Binding<com.nostra13.universalimageloader.core.ImageLoader>)linker
                        .requestBinding(
                                "com.nostra13.universalimageloader.core.ImageLoader",
                                BookReaderActivity.class, getClass().getClassLoader());
        adsBinding =
                (Binding<com.valtetia.reader.request.AdsHttpRequest>)linker.requestBinding(
                        "com.valtetia.reader.request.AdsHttpRequest", BookReaderActivity.class,
                        getClass().getClassLoader());
        displayOptionsBinding =
                (Binding<com.nostra13.universalimageloader.core.DisplayImageOptions>)linker
                        .requestBinding(
                                "com.nostra13.universalimageloader.core.DisplayImageOptions",
                                BookReaderActivity.class, getClass().getClassLoader());
        // The extra false (mustHaveInjections) lets the superclass binding link even if the
        // superclass declares no injectable fields of its own.
        superBinding =
                (Binding<BaseHideExActivity>)linker
                        .requestBinding(
                                "members/com.valtetia.reader.ui.base.BaseHideExActivity",
                                BookReaderActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Adds the member-injection dependencies of this binding to
     * {@code injectMembersBindings}.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only the members set is filled, because the activity is built with its no-arg
        // constructor and has no constructor dependencies for getBindings. The superclass binding
        // is listed too, so its dependencies are checked with these.
        injectMembersBindings.add(busBinding);
        injectMembersBindings.add(chapterContentBinding);
        injectMembersBindings.add(booksDaoBinding);
        injectMembersBindings.add(statBinding);
        injectMembersBindings.add(myBookHelperBinding);
        injectMembersBindings.add(alertDialogBinding);
        injectMembersBindings.add(baseUrlsBinding);
        injectMembersBindings.add(chapterDirBinding);
        injectMembersBindings.add(systemHelperBinding);
        injectMembersBindings.add(contentDaoBinding);
        injectMembersBindings.add(imageLoaderBinding);
        injectMembersBindings.add(adsBinding);
        injectMembersBindings.add(displayOptionsBinding);
        injectMembersBindings.add(superBinding);
    }

    /**
     * Returns a new, injected instance.
     */
    @Override
    public BookReaderActivity get() {
        // Used when the activity is asked for as a Provider; the new instance gets the same field
        // injection as one that already exists.
        BookReaderActivity result = new BookReaderActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects {@code @Inject}-annotated fields declared by {@code
     * com.valtetia.reader.ui.reader.BookReaderActivity}.
     */
    @Override
    public void injectMembers(BookReaderActivity object) {
        // Each get returns whatever the dependency's own binding yields, so any scoping, such as a
        // shared instance, is decided there and not here.
        object.bus = busBinding.get();
        object.chapterContentRequest = chapterContentBinding.get();
        object.booksDao = booksDaoBinding.get();
        object.statRequest = statBinding.get();
        object.myBookHelper = myBookHelperBinding.get();
        object.alertDialogHelper = alertDialogBinding.get();
        object.baseUrls = baseUrlsBinding.get();
        object.chapterDirRequest = chapterDirBinding.get();
        object.systemHelper = systemHelperBinding.get();
        object.contentDao = contentDaoBinding.get();
        object.imageLoader = imageLoaderBinding.get();
        object.adsRequest = adsBinding.get();
        object.displayOptions = displayOptionsBinding.get();
        // The superclass fields are injected last, after all of this class's own fields.
        superBinding.injectMembers(object);
    }

}
