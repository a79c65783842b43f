/*
 * Builds AdsHelper instances for Dagger through field injection. AdsHelper has no injectable
 * constructor, so get() calls the no-argument constructor and injectMembers then fills the three
 * package-private fields from the bindings that attach resolved. The true singleton flag in the
 * constructor call means the graph keeps and reuses the first instance.
 */
package com.valtetia.reader.base;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AdsHelper$$InjectAdapter extends Binding<AdsHelper>
    implements Provider<AdsHelper>, MembersInjector<AdsHelper> {
  private Binding<Context> contextBinding;
  private Binding<ExternalStorageHelper> externalStorageHelperBinding;
  private Binding<AppHelper> appHelperBinding;

  public AdsHelper$$InjectAdapter() {
    // The first key is used when AdsHelper itself is requested, the second when only its fields
    // are injected into an existing object.
    super("com.valtetia.reader.base.AdsHelper", "members/com.valtetia.reader.base.AdsHelper", true, AdsHelper.class);
  }

  @Override public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AdsHelper.class, getClass().getClassLoader());
    externalStorageHelperBinding = (Binding<ExternalStorageHelper>) linker.requestBinding("com.valtetia.reader.base.ExternalStorageHelper", AdsHelper.class, getClass().getClassLoader());
    appHelperBinding = (Binding<AppHelper>) linker.requestBinding("com.valtetia.reader.base.AppHelper", AdsHelper.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three dependencies are field injections, so they are listed in the members-injection set
    // and the get set stays empty.
    injectMembersBindings.add(contextBinding);
    injectMembersBindings.add(externalStorageHelperBinding);
    injectMembersBindings.add(appHelperBinding);
  }

  @Override public AdsHelper get() {
    AdsHelper result = new AdsHelper();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(AdsHelper object) {
    object.context = contextBinding.get();
    object.externalStorageHelper = externalStorageHelperBinding.get();
    object.appHelper = appHelperBinding.get();
  }
}
