/*
 * Dagger 1 binding that creates and fills in LocalBookFragment objects. attach() asks the Linker
 * for the eight bindings the fragment's @Inject fields need, including the LocalBookAdapter
 * binding, so the adapter's own dependencies are linked as well. get() uses the no-argument
 * constructor and then injectMembers(), which writes each field from its binding. All binding
 * fields stay null until attach() has run.
 */
package com.valtetia.reader.ui;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;
import com.valtetia.reader.base.AdsHelper;
import com.valtetia.reader.base.MyBookHelper;
import com.valtetia.reader.database.BooksTableDao;
import com.valtetia.reader.request.AdsHttpRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class for Dagger to help create and inject LocalBookFragment.
 */
public final class LocalBookFragment$$InjectAdapter extends Binding<LocalBookFragment>
    implements MembersInjector<LocalBookFragment>, Provider<LocalBookFragment> {
  /**
   * Set in attach() and read in injectMembers(); the adapter binding produces a LocalBookAdapter
   * through its own graph entry.
   */
  private Binding<LocalBookAdapter> adapter;
  private Binding<ImageLoader> imageLoader;
  private Binding<AdsHelper> adsHelper;
  private Binding<DisplayImageOptions> displayImageOptions;
  private Binding<BooksTableDao> booksTableDao;
  private Binding<Bus> bus;
  private Binding<MyBookHelper> myBookHelper;
  private Binding<AdsHttpRequest> adsHttpRequest;

  public LocalBookFragment$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get() returns a new fragment.
    super("com.valtetia.reader.ui.LocalBookFragment", "members/com.valtetia.reader.ui.LocalBookFragment", false, LocalBookFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Each lookup uses the fully qualified type name with LocalBookFragment as the requiring
    // class, so a failed lookup is reported against the fragment.
    adapter = (Binding<LocalBookAdapter>) linker.requestBinding("com.valtetia.reader.ui.LocalBookAdapter", LocalBookFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", LocalBookFragment.class, getClass().getClassLoader());
    adsHelper = (Binding<AdsHelper>) linker.requestBinding("com.valtetia.reader.base.AdsHelper", LocalBookFragment.class, getClass().getClassLoader());
    displayImageOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", LocalBookFragment.class, getClass().getClassLoader());
    booksTableDao = (Binding<BooksTableDao>) linker.requestBinding("com.valtetia.reader.database.BooksTableDao", LocalBookFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LocalBookFragment.class, getClass().getClassLoader());
    myBookHelper = (Binding<MyBookHelper>) linker.requestBinding("com.valtetia.reader.base.MyBookHelper", LocalBookFragment.class, getClass().getClassLoader());
    adsHttpRequest = (Binding<AdsHttpRequest>) linker.requestBinding("com.valtetia.reader.request.AdsHttpRequest", LocalBookFragment.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies for the this class and their
   * dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All eight bindings go to injectMembersBindings and none to getBindings, because the fragment
    // is built with a no-argument constructor and receives every value through its fields.
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(adsHelper);
    injectMembersBindings.add(displayImageOptions);
    injectMembersBindings.add(booksTableDao);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(myBookHelper);
    injectMembersBindings.add(adsHttpRequest);
  }

  @Override
  public LocalBookFragment get() {
    // The new fragment is a plain LocalBookFragment, not the LocalBookFragment_ subclass that
    // FragmentBuilder_ creates.
    LocalBookFragment result = new LocalBookFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject the fields of any existing instances of
   * this class.
   */
  @Override
  public void injectMembers(LocalBookFragment object) {
    // This fills the fields of an existing fragment; the fragment's init() asks its activity's
    // object graph to inject it before it uses the adapter or any other injected field.
    object.adapter = adapter.get();
    object.imageLoader = imageLoader.get();
    object.adsHelper = adsHelper.get();
    object.displayImageOptions = displayImageOptions.get();
    object.booksTableDao = booksTableDao.get();
    object.bus = bus.get();
    object.myBookHelper = myBookHelper.get();
    object.adsHttpRequest = adsHttpRequest.get();
  }
}
