/*
 * Supplies the singleton AppCacheHelper to Dagger by building it with its no-argument constructor
 * and then setting its two injected fields. attach must run first so that both bindings exist.
 * getDependencies reports both as members-injection dependencies, so the Linker can check they are
 * bound before get() or injectMembers runs.
 */
package com.valtetia.reader.base;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppCacheHelper$$InjectAdapter extends Binding<AppCacheHelper>
    implements Provider<AppCacheHelper>, MembersInjector<AppCacheHelper> {
  private Binding<FileHelper> fileHelperBinding;
  private Binding<Context> contextBinding;

  public AppCacheHelper$$InjectAdapter() {
    super("com.valtetia.reader.base.AppCacheHelper", "members/com.valtetia.reader.base.AppCacheHelper", true, AppCacheHelper.class);
  }

  @Override public void attach(Linker linker) {
    fileHelperBinding = (Binding<FileHelper>) linker.requestBinding("com.valtetia.reader.base.FileHelper", AppCacheHelper.class, getClass().getClassLoader());
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AppCacheHelper.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(fileHelperBinding);
    injectMembersBindings.add(contextBinding);
  }

  @Override public AppCacheHelper get() {
    AppCacheHelper result = new AppCacheHelper();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(AppCacheHelper object) {
    // injectMembers can also be used alone on an AppCacheHelper built elsewhere; it overwrites
    // both fields with the graph's instances.
    object.fileHelper = fileHelperBinding.get();
    object.context = contextBinding.get();
  }
}
