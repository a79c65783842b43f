/*
 * Lets Dagger's object graph fill the sixteen @Inject fields of CacheBookService. attach runs
 * first and asks the Linker for one binding per field, keyed by the full class name of the field's
 * type. getDependencies then reports those same bindings so the graph can link and check them.
 * injectMembers finally copies each binding's get() into the matching field, either on a service
 * handed in or on one built by get(). The field bindings are the only state shared between these
 * steps, so attach must have run before get() or injectMembers is called.
 */
package com.valtetia.reader.service;

import android.content.Context;

import com.squareup.otto.Bus;
import com.valtetia.reader.base.DeCompressHelper;
import com.valtetia.reader.base.ExternalStorageHelper;
import com.valtetia.reader.base.ImportBookHelper;
import com.valtetia.reader.base.MyBookHelper;
import com.valtetia.reader.configs.BaseUrls;
import com.valtetia.reader.database.BookContentTableDao;
import com.valtetia.reader.database.BookDirTableDao;
import com.valtetia.reader.database.BooksTableDao;
import com.valtetia.reader.notification.CrNotificationManager;
import com.valtetia.reader.request.ChapterContentHttpRequest;
import com.valtetia.reader.request.ChapterDirHttpRequest;
import com.valtetia.reader.request.DetailHttpRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link CacheBookService} and injects its {@code @Inject} fields.
 */
public final class CacheBookService$$InjectAdapter extends Binding<CacheBookService> implements MembersInjector<CacheBookService>, Provider<CacheBookService> {
  /**
   * Each field holds the binding for the CacheBookService field of the same name; all stay null
   * until attach runs, and injectMembers dereferences them without a check.
   */
  private Binding<BookContentTableDao> contentDao;
  private Binding<ChapterDirHttpRequest> chapterDirRequest;
  private Binding<ChapterContentHttpRequest> chapterContentRequest;
  private Binding<DetailHttpRequest> detailRequest;
  private Binding<BaseUrls> baseUrls;
  private Binding<BookDirTableDao> bookDirDao;
  private Binding<Context> context;
  /**
   * chapterContentChecker requests the same key as chapterContentRequest, as storagePathHelper
   * does with storageHelper; whether each pair gets one shared object depends on how that key is
   * bound in the graph.
   */
  private Binding<ChapterContentHttpRequest> chapterContentChecker;
  private Binding<ExternalStorageHelper> storagePathHelper;
  private Binding<Bus> bus;
  private Binding<BooksTableDao> booksDao;
  private Binding<ExternalStorageHelper> storageHelper;
  private Binding<ImportBookHelper> importBookHelper;
  private Binding<CrNotificationManager> notificationManager;
  private Binding<DeCompressHelper> deCompressHelper;
  private Binding<MyBookHelper> myBookHelper;

  public CacheBookService$$InjectAdapter() {
    // The first key is used when a CacheBookService is requested by type, and the second when
    // members are injected into an existing one. false marks the binding as not a singleton, so
    // each get() builds a new service. The class is the requiredBy source named in link errors.
    super("com.valtetia.reader.service.CacheBookService", "members/com.valtetia.reader.service.CacheBookService", false, CacheBookService.class);
  }

  /**
   * Requests a binding from the linker for each injected field.
   */
  @Override public void attach(Linker linker) {
    // The adapter's own class loader lets the linker load adapters for these keys, and
    // CacheBookService.class is recorded as the requester.
    contentDao = (Binding<BookContentTableDao>) linker.requestBinding("com.valtetia.reader.database.BookContentTableDao", CacheBookService.class, getClass().getClassLoader());
    chapterDirRequest = (Binding<ChapterDirHttpRequest>) linker.requestBinding("com.valtetia.reader.request.ChapterDirHttpRequest", CacheBookService.class, getClass().getClassLoader());
    chapterContentRequest = (Binding<ChapterContentHttpRequest>) linker.requestBinding("com.valtetia.reader.request.ChapterContentHttpRequest", CacheBookService.class, getClass().getClassLoader());
    detailRequest = (Binding<DetailHttpRequest>) linker.requestBinding("com.valtetia.reader.request.DetailHttpRequest", CacheBookService.class, getClass().getClassLoader());
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.valtetia.reader.configs.BaseUrls", CacheBookService.class, getClass().getClassLoader());
    bookDirDao = (Binding<BookDirTableDao>) linker.requestBinding("com.valtetia.reader.database.BookDirTableDao", CacheBookService.class, getClass().getClassLoader());
    context = (Binding<Context>) linker.requestBinding("android.content.Context", CacheBookService.class, getClass().getClassLoader());
    chapterContentChecker = (Binding<ChapterContentHttpRequest>) linker.requestBinding("com.valtetia.reader.request.ChapterContentHttpRequest", CacheBookService.class, getClass().getClassLoader());
    storagePathHelper = (Binding<ExternalStorageHelper>) linker.requestBinding("com.valtetia.reader.base.ExternalStorageHelper", CacheBookService.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CacheBookService.class, getClass().getClassLoader());
    booksDao = (Binding<BooksTableDao>) linker.requestBinding("com.valtetia.reader.database.BooksTableDao", CacheBookService.class, getClass().getClassLoader());
    storageHelper = (Binding<ExternalStorageHelper>) linker.requestBinding("com.valtetia.reader.base.ExternalStorageHelper", CacheBookService.class, getClass().getClassLoader());
    importBookHelper = (Binding<ImportBookHelper>) linker.requestBinding("com.valtetia.reader.base.ImportBookHelper", CacheBookService.class, getClass().getClassLoader());
    notificationManager = (Binding<CrNotificationManager>) linker.requestBinding("com.valtetia.reader.notification.CrNotificationManager", CacheBookService.class, getClass().getClassLoader());
    deCompressHelper = (Binding<DeCompressHelper>) linker.requestBinding("com.valtetia.reader.base.DeCompressHelper", CacheBookService.class, getClass().getClassLoader());
    myBookHelper = (Binding<MyBookHelper>) linker.requestBinding("com.valtetia.reader.base.MyBookHelper", CacheBookService.class, getClass().getClassLoader());
  }

  /**
   * Adds the bindings of all injected fields to the members-injection dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, because the service
    // is built with its no-argument constructor and needs these values only as fields.
    injectMembersBindings.add(contentDao);
    injectMembersBindings.add(chapterDirRequest);
    injectMembersBindings.add(chapterContentRequest);
    injectMembersBindings.add(detailRequest);
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(bookDirDao);
    injectMembersBindings.add(context);
    injectMembersBindings.add(chapterContentChecker);
    injectMembersBindings.add(storagePathHelper);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(booksDao);
    injectMembersBindings.add(storageHelper);
    injectMembersBindings.add(importBookHelper);
    injectMembersBindings.add(notificationManager);
    injectMembersBindings.add(deCompressHelper);
    injectMembersBindings.add(myBookHelper);
  }

  /**
   * Creates a new service instance and injects its fields.
   */
  @Override public CacheBookService get() {
    // The no-argument constructor leaves every @Inject field null, so injectMembers must fill them
    // before the service is handed out.
    CacheBookService result = new CacheBookService();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override public void injectMembers(CacheBookService object) {
    // Each field is set from its binding's get(), in the same order attach requested the bindings.
    object.contentDao = contentDao.get();
    object.chapterDirRequest = chapterDirRequest.get();
    object.chapterContentRequest = chapterContentRequest.get();
    object.detailRequest = detailRequest.get();
    object.baseUrls = baseUrls.get();
    object.bookDirDao = bookDirDao.get();
    object.context = context.get();
    object.chapterContentChecker = chapterContentChecker.get();
    object.storagePathHelper = storagePathHelper.get();
    object.bus = bus.get();
    object.booksDao = booksDao.get();
    object.storageHelper = storageHelper.get();
    object.importBookHelper = importBookHelper.get();
    object.notificationManager = notificationManager.get();
    object.deCompressHelper = deCompressHelper.get();
    object.myBookHelper = myBookHelper.get();
  }

}
