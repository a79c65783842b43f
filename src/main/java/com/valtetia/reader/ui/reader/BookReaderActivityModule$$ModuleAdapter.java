/*
 * Registers the single binding of BookReaderActivityModule with Dagger's object graph: requests
 * for android.content.Context are answered by calling the module's provideContext. The constructor
 * describes the module to Dagger as injecting the members of BookReaderActivity_. It has no static
 * injections or includes, does not override other bindings, is incomplete and is a library,
 * matching its @Module annotation. getBindings simply adds the Context binding to the group.
 */
package com.valtetia.reader.ui.reader;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link BookReaderActivityModule}.
 */
public final class BookReaderActivityModule$$ModuleAdapter extends ModuleAdapter<BookReaderActivityModule> {
  private static final String[] INJECTS = { "members/com.valtetia.reader.ui.reader.BookReaderActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  @SuppressWarnings("unchecked")
  @Override public void getBindings(BindingsGroup map, BookReaderActivityModule module) {
    addBindings(map, module);
  }

  public BookReaderActivityModule$$ModuleAdapter() {
    super(BookReaderActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  public void addBindings(BindingsGroup map, BookReaderActivityModule module) {
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Context>} which was generated from
   * {@code @Provides Context BookReaderActivityModule.provideContext()}.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final BookReaderActivityModule module;

    public ProvideContextProvidesAdapter(BookReaderActivityModule module) {
      // Keyed by android.content.Context and not a singleton, so every get calls provideContext
      // again.
      super("android.content.Context", false, "com.valtetia.reader.ui.reader.BookReaderActivityModule", "provideContext");
      this.module = module;
      // Marks the binding as a library binding, so the graph does not treat it as an error when
      // nothing uses it.
      setLibrary(true);
    }

    public Context provideContext() {
      return module.provideContext();
    }

    @Override
    public Context get() {
      return provideContext();
    }
  }
}
