/*
 * Dagger 1 binding that builds and fills in LocalBookAdapter objects. attach() runs first and asks
 * the Linker for one binding per dependency. getDependencies() then tells Dagger which of those
 * bindings are needed to construct the object and which are needed only to fill its fields. get()
 * creates a new adapter from the Context binding and then calls injectMembers(), which assigns the
 * seven @Inject fields from their bindings. Every binding field stays null until attach() has run,
 * so get() and injectMembers() depend on that order.
 */
package com.valtetia.reader.ui;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valtetia.reader.base.MyBookHelper;
import com.valtetia.reader.database.BooksTableDao;
import com.valtetia.reader.request.DownloadHttpRequest;
import com.valtetia.reader.request.StatHttpRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class for Dagger to help inject constructor-injected classes.
 */
public final class LocalBookAdapter$$InjectAdapter extends Binding<LocalBookAdapter>
    implements MembersInjector<LocalBookAdapter>, Provider<LocalBookAdapter> {
  /**
   * One binding per injected value, each set in attach() and read with get() when an adapter is
   * built or filled.
   */
  private Binding<MainActivity> activity;
  private Binding<ImageLoader> imageLoader;
  private Binding<DisplayImageOptions> displayImageOptions;
  private Binding<BooksTableDao> booksTableDao;
  private Binding<DownloadHttpRequest> downloadHttpRequest;
  private Binding<MyBookHelper> myBookHelper;
  private Binding<StatHttpRequest> statHttpRequest;
  private Binding<Context> context;

  public LocalBookAdapter$$InjectAdapter() {
    // The two keys name this class for construction and for members-only injection, and the false
    // flag marks the binding as not a singleton, so each get() call makes a fresh adapter.
    super("com.valtetia.reader.ui.LocalBookAdapter", "members/com.valtetia.reader.ui.LocalBookAdapter", false, LocalBookAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Each binding is requested by the fully qualified type name with LocalBookAdapter as the
    // requiring class, so a missing binding is reported against the adapter; the Context binding
    // is the only one the constructor uses.
    context = (Binding<Context>) linker.requestBinding("android.content.Context", LocalBookAdapter.class, getClass().getClassLoader());
    activity = (Binding<MainActivity>) linker.requestBinding("com.valtetia.reader.ui.MainActivity", LocalBookAdapter.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", LocalBookAdapter.class, getClass().getClassLoader());
    displayImageOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", LocalBookAdapter.class, getClass().getClassLoader());
    booksTableDao = (Binding<BooksTableDao>) linker.requestBinding("com.valtetia.reader.database.BooksTableDao", LocalBookAdapter.class, getClass().getClassLoader());
    downloadHttpRequest = (Binding<DownloadHttpRequest>) linker.requestBinding("com.valtetia.reader.request.DownloadHttpRequest", LocalBookAdapter.class, getClass().getClassLoader());
    myBookHelper = (Binding<MyBookHelper>) linker.requestBinding("com.valtetia.reader.base.MyBookHelper", LocalBookAdapter.class, getClass().getClassLoader());
    statHttpRequest = (Binding<StatHttpRequest>) linker.requestBinding("com.valtetia.reader.request.StatHttpRequest", LocalBookAdapter.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies for the this class and their
   * dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The split follows how each value is used: Context goes to getBindings because the
    // constructor needs it, while the rest go to injectMembersBindings because they are assigned
    // to fields after construction.
    getBindings.add(context);
    injectMembersBindings.add(activity);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(displayImageOptions);
    injectMembersBindings.add(booksTableDao);
    injectMembersBindings.add(downloadHttpRequest);
    injectMembersBindings.add(myBookHelper);
    injectMembersBindings.add(statHttpRequest);
  }

  @Override
  public LocalBookAdapter get() {
    // Construction comes first and field injection second, so the adapter's fields are still null
    // inside its constructor.
    LocalBookAdapter result = new LocalBookAdapter(context.get());
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject the fields of any existing instances of
   * this class.
   */
  @Override
  public void injectMembers(LocalBookAdapter object) {
    // Each call to get() on a binding supplies the current value for that type, and it is written
    // straight into the adapter's package-visible field.
    object.activity = activity.get();
    object.imageLoader = imageLoader.get();
    object.displayImageOptions = displayImageOptions.get();
    object.booksTableDao = booksTableDao.get();
    object.downloadHttpRequest = downloadHttpRequest.get();
    object.myBookHelper = myBookHelper.get();
    object.statHttpRequest = statHttpRequest.get();
  }
}
