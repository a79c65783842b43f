/*
 * Connects PushService to Dagger's object graph by resolving its eleven @Inject dependencies and
 * writing them into a service instance. The Linker resolves each dependency by type name in
 * attach. getDependencies gives those same bindings to the graph so they are linked before use.
 * injectMembers or get then reads each binding's value into the matching field. Calling get or
 * injectMembers before attach finds null bindings and fails.
 */
package com.valtetia.reader.service;

import android.app.NotificationManager;
import android.content.Context;

import com.squareup.otto.Bus;
import com.valtetia.reader.base.AlarmHelper;
import com.valtetia.reader.base.MyBookHelper;
import com.valtetia.reader.configs.BaseUrls;
import com.valtetia.reader.database.BookDirTableDao;
import com.valtetia.reader.database.BooksTableDao;
import com.valtetia.reader.helper.NetWorkHelper;
import com.valtetia.reader.request.ChapterContentHttpRequest;
import com.valtetia.reader.request.DetailHttpRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * One object serves as the provider of new PushService instances and as the injector for the
 * instance Android creates, which PushService.onCreate passes to ObjectGraph.inject.
 */
public final class PushService$$InjectAdapter extends Binding<PushService> implements MembersInjector<PushService>, Provider<PushService> {
  /**
   * Each Binding is filled once in attach and read on every injection; field order follows no
   * rule, since each one is found by its key.
   */
  private Binding<NotificationManager> notificationManagerBinding;
  private Binding<AlarmHelper> alarmHelperBinding;
  private Binding<Bus> busBinding;
  private Binding<NetWorkHelper> netWorkHelperBinding;
  private Binding<Context> contextBinding;
  private Binding<DetailHttpRequest> detailHttpRequestBinding;
  private Binding<BaseUrls> baseUrlsBinding;
  private Binding<ChapterContentHttpRequest> chapterContentHttpRequestBinding;
  private Binding<BookDirTableDao> bookDirTableDaoBinding;
  private Binding<MyBookHelper> myBookHelperBinding;
  private Binding<BooksTableDao> booksTableDaoBinding;

  public PushService$$InjectAdapter() {
    // The first key supplies new instances, and the members/ key injects into existing ones.
    // NOT_SINGLETON means no PushService is cached between get() calls.
    super("com.valtetia.reader.service.PushService", "members/com.valtetia.reader.service.PushService", NOT_SINGLETON, PushService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key is the type's fully qualified name, and PushService.class is recorded as the type
    // that needs it. The cast is unchecked because requestBinding is not typed to the requested
    // class.
    notificationManagerBinding = (Binding<NotificationManager>) linker.requestBinding("android.app.NotificationManager", PushService.class, getClass().getClassLoader());
    alarmHelperBinding = (Binding<AlarmHelper>) linker.requestBinding("com.valtetia.reader.base.AlarmHelper", PushService.class, getClass().getClassLoader());
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", PushService.class, getClass().getClassLoader());
    netWorkHelperBinding = (Binding<NetWorkHelper>) linker.requestBinding("com.valtetia.reader.helper.NetWorkHelper", PushService.class, getClass().getClassLoader());
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", PushService.class, getClass().getClassLoader());
    detailHttpRequestBinding = (Binding<DetailHttpRequest>) linker.requestBinding("com.valtetia.reader.request.DetailHttpRequest", PushService.class, getClass().getClassLoader());
    baseUrlsBinding = (Binding<BaseUrls>) linker.requestBinding("com.valtetia.reader.configs.BaseUrls", PushService.class, getClass().getClassLoader());
    chapterContentHttpRequestBinding = (Binding<ChapterContentHttpRequest>) linker.requestBinding("com.valtetia.reader.request.ChapterContentHttpRequest", PushService.class, getClass().getClassLoader());
    bookDirTableDaoBinding = (Binding<BookDirTableDao>) linker.requestBinding("com.valtetia.reader.database.BookDirTableDao", PushService.class, getClass().getClassLoader());
    myBookHelperBinding = (Binding<MyBookHelper>) linker.requestBinding("com.valtetia.reader.base.MyBookHelper", PushService.class, getClass().getClassLoader());
    booksTableDaoBinding = (Binding<BooksTableDao>) linker.requestBinding("com.valtetia.reader.database.BooksTableDao", PushService.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get a ready-to-inject list of bindings.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectFieldsBindings) {
    // All eleven bindings go into the field set and the members set stays empty, so these are the
    // whole list of dependencies the graph must satisfy for PushService.
    injectFieldsBindings.add(notificationManagerBinding);
    injectFieldsBindings.add(alarmHelperBinding);
    injectFieldsBindings.add(busBinding);
    injectFieldsBindings.add(netWorkHelperBinding);
    injectFieldsBindings.add(contextBinding);
    injectFieldsBindings.add(detailHttpRequestBinding);
    injectFieldsBindings.add(baseUrlsBinding);
    injectFieldsBindings.add(chapterContentHttpRequestBinding);
    injectFieldsBindings.add(bookDirTableDaoBinding);
    injectFieldsBindings.add(myBookHelperBinding);
    injectFieldsBindings.add(booksTableDaoBinding);
  }

  @Override
  public PushService get() {
    // The public no-argument constructor comes first, then every field is filled, so callers never
    // see a half-injected service.
    PushService result = new PushService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PushService object) {
    // Assigns the fields directly, which needs them to be non-private and in this package. Whether
    // a value is shared or new on each call depends on how that type is bound.
    object.notificationManager = notificationManagerBinding.get();
    object.alarmHelper = alarmHelperBinding.get();
    object.bus = busBinding.get();
    object.netWorkHelper = netWorkHelperBinding.get();
    object.context = contextBinding.get();
    object.detailHttpRequest = detailHttpRequestBinding.get();
    object.baseUrls = baseUrlsBinding.get();
    object.chapterContentHttpRequest = chapterContentHttpRequestBinding.get();
    object.bookDirTableDao = bookDirTableDaoBinding.get();
    object.myBookHelper = myBookHelperBinding.get();
    object.booksTableDao = booksTableDaoBinding.get();
  }

}
