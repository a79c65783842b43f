/*
 * Registers FileScanActivityModule with Dagger. The adapter tells the object graph which type the
 * module may inject, then hands it two provides bindings, one for FileScanActivity and one for
 * android.content.Context. Each binding is a small Provider that holds the module instance and
 * calls the matching @Provides method on get(), so the object returned is whatever the module
 * holds at that moment.
 */
package com.valtetia.reader.ui.sdfile;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class FileScanActivityModule$$ModuleAdapter extends ModuleAdapter<FileScanActivityModule> {

   /**
    * Only the members of FileScanActivity_ may be injected through this module; the members/
    * prefix marks a member-injection key rather than a provided type.
    */
   private static final java.lang.String[] INJECTS = new java.lang.String[] { "members/com.valtetia.reader.ui.sdfile.FileScanActivity_" };
   private static final java.lang.Class<?>[] STATIC_INJECTIONS = new java.lang.Class<?>[] { };
   private static final java.lang.Class<?>[] INCLUDES = new java.lang.Class<?>[] { };

   public FileScanActivityModule$$ModuleAdapter() {
      // The flags mirror the @Module annotation: no overrides, complete=false so unresolved
      // bindings are allowed, and library=true so unused bindings are not reported.
      super(com.valtetia.reader.ui.sdfile.FileScanActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
   }

   @Override public void getBindings(BindingsGroup map, FileScanActivityModule module) {
      map.contributeProvidesBinding("com.valtetia.reader.ui.sdfile.FileScanActivity", new ProvideFileScanActivityProvidesAdapter(module));
      map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
   }

   public static final class ProvideFileScanActivityProvidesAdapter extends ProvidesBinding<com.valtetia.reader.ui.sdfile.FileScanActivity> implements Provider<com.valtetia.reader.ui.sdfile.FileScanActivity> {
      private final FileScanActivityModule module;

      public ProvideFileScanActivityProvidesAdapter(FileScanActivityModule module) {
         // The true argument makes this binding a singleton, matching @Singleton on
         // provideFileScanActivity.
         super("com.valtetia.reader.ui.sdfile.FileScanActivity", true, "com.valtetia.reader.ui.sdfile.FileScanActivityModule", "provideFileScanActivity");
         this.module = module;
         setLibrary(true);
      }

      @Override public com.valtetia.reader.ui.sdfile.FileScanActivity get() {
         return module.provideFileScanActivity();
      }
   }

   public static final class ProvideContextProvidesAdapter extends ProvidesBinding<android.content.Context> implements Provider<android.content.Context> {
      private final FileScanActivityModule module;

      public ProvideContextProvidesAdapter(FileScanActivityModule module) {
         // This binding is not a singleton, so each request calls provideContext again, which
         // still returns the same activity.
         super("android.content.Context", false, "com.valtetia.reader.ui.sdfile.FileScanActivityModule", "provideContext");
         this.module = module;
         setLibrary(true);
      }

      @Override public android.content.Context get() {
         return module.provideContext();
      }
   }
}
