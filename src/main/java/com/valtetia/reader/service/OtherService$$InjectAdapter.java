/*
 * Lets Dagger's object graph fill the ten @Inject fields of OtherService. attach looks up one
 * Binding per dependency type through the Linker, getDependencies reports those bindings to the
 * graph, and injectMembers copies each binding's current value into the matching field of an
 * existing instance. get does the same for a newly built OtherService. attach must run before get
 * or injectMembers, because until then every binding field is null and the first get() call on it
 * would throw a NullPointerException.
 */
package com.valtetia.reader.service;

import android.content.Context;

import com.squareup.otto.Bus;
import com.valtetia.reader.base.ExternalStorageHelper;
import com.valtetia.reader.base.MyBookHelper;
import com.valtetia.reader.configs.BaseUrls;
import com.valtetia.reader.database.BookDirTableDao;
import com.valtetia.reader.database.BooksTableDao;
import com.valtetia.reader.request.ChapterDirHttpRequest;
import com.valtetia.reader.request.DetailHttpRequest;
import com.valtetia.reader.request.QueryImageHttpRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Serves as binding, members injector and provider at once, so the graph can use one object
 * whether it is asked for a new OtherService or asked to fill one that already exists, such as the
 * service Android creates and then hands to ObjectGraph.inject in onCreate.
 */
public final class OtherService$$InjectAdapter extends Binding<OtherService> implements MembersInjector<OtherService>, Provider<OtherService> {
  /**
   * One Binding per injected field of OtherService, set only in attach. The field order follows no
   * rule, because each binding is looked up by its own key string.
   */
  private Binding<BooksTableDao> booksTableDaoBinding;
  private Binding<DetailHttpRequest> detailHttpRequestBinding;
  private Binding<BaseUrls> baseUrlsBinding;
  private Binding<ExternalStorageHelper> externalStorageHelperBinding;
  private Binding<Context> contextBinding;
  private Binding<BookDirTableDao> bookDirTableDaoBinding;
  private Binding<ChapterDirHttpRequest> chapterDirHttpRequestBinding;
  private Binding<MyBookHelper> myBookHelperBinding;
  private Binding<Bus> busBinding;
  private Binding<QueryImageHttpRequest> queryImageHttpRequestBinding;

  public OtherService$$InjectAdapter() {
    // Registers two keys: the plain class name for providing instances, and the members/ prefixed
    // name for injecting into existing ones. NOT_SINGLETON means each get() builds a new
    // OtherService instead of reusing a cached one.
    super("com.valtetia.reader.service.OtherService", "members/com.valtetia.reader.service.OtherService", NOT_SINGLETON, OtherService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the fully qualified type name of the target field, and OtherService.class is
    // passed as the type that needs it. The cast is unchecked because requestBinding is not typed
    // to the requested class.
    booksTableDaoBinding = (Binding<BooksTableDao>) linker.requestBinding("com.valtetia.reader.database.BooksTableDao", OtherService.class, getClass().getClassLoader());
    detailHttpRequestBinding = (Binding<DetailHttpRequest>) linker.requestBinding("com.valtetia.reader.request.DetailHttpRequest", OtherService.class, getClass().getClassLoader());
    baseUrlsBinding = (Binding<BaseUrls>) linker.requestBinding("com.valtetia.reader.configs.BaseUrls", OtherService.class, getClass().getClassLoader());
    externalStorageHelperBinding = (Binding<ExternalStorageHelper>) linker.requestBinding("com.valtetia.reader.base.ExternalStorageHelper", OtherService.class, getClass().getClassLoader());
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", OtherService.class, getClass().getClassLoader());
    bookDirTableDaoBinding = (Binding<BookDirTableDao>) linker.requestBinding("com.valtetia.reader.database.BookDirTableDao", OtherService.class, getClass().getClassLoader());
    chapterDirHttpRequestBinding = (Binding<ChapterDirHttpRequest>) linker.requestBinding("com.valtetia.reader.request.ChapterDirHttpRequest", OtherService.class, getClass().getClassLoader());
    myBookHelperBinding = (Binding<MyBookHelper>) linker.requestBinding("com.valtetia.reader.base.MyBookHelper", OtherService.class, getClass().getClassLoader());
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", OtherService.class, getClass().getClassLoader());
    queryImageHttpRequestBinding = (Binding<QueryImageHttpRequest>) linker.requestBinding("com.valtetia.reader.request.QueryImageHttpRequest", OtherService.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get a ready-to-inject list of bindings.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectFieldsBindings) {
    // Every binding goes into the field-injection set and the members set stays empty, so the
    // graph links exactly these ten dependencies before OtherService can be injected.
    injectFieldsBindings.add(booksTableDaoBinding);
    injectFieldsBindings.add(detailHttpRequestBinding);
    injectFieldsBindings.add(baseUrlsBinding);
    injectFieldsBindings.add(externalStorageHelperBinding);
    injectFieldsBindings.add(contextBinding);
    injectFieldsBindings.add(bookDirTableDaoBinding);
    injectFieldsBindings.add(chapterDirHttpRequestBinding);
    injectFieldsBindings.add(myBookHelperBinding);
    injectFieldsBindings.add(busBinding);
    injectFieldsBindings.add(queryImageHttpRequestBinding);
  }

  @Override
  public OtherService get() {
    // Uses the public no-argument constructor and then fills the fields, so the returned object is
    // fully injected.
    OtherService result = new OtherService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(OtherService object) {
    // Writes straight into the fields, so OtherService must keep them non-private and in this
    // package. Whether each get() returns a shared or a new object depends on how that dependency
    // type is bound.
    object.booksTableDao = booksTableDaoBinding.get();
    object.detailHttpRequest = detailHttpRequestBinding.get();
    object.baseUrls = baseUrlsBinding.get();
    object.externalStorageHelper = externalStorageHelperBinding.get();
    object.context = contextBinding.get();
    object.bookDirTableDao = bookDirTableDaoBinding.get();
    object.chapterDirHttpRequest = chapterDirHttpRequestBinding.get();
    object.myBookHelper = myBookHelperBinding.get();
    object.bus = busBinding.get();
    object.queryImageHttpRequest = queryImageHttpRequestBinding.get();
  }

}
