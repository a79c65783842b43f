/*
 * Lets Dagger create the singleton AppHelper: get() builds it with the no-argument constructor,
 * then injectMembers sets its Context field from the binding looked up in attach. Context is
 * reported as a members-injection dependency because it is a field, not a constructor argument.
 */
package com.valtetia.reader.base;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppHelper$$InjectAdapter extends Binding<AppHelper>
    implements Provider<AppHelper>, MembersInjector<AppHelper> {
  private Binding<Context> contextBinding;

  public AppHelper$$InjectAdapter() {
    super("com.valtetia.reader.base.AppHelper", "members/com.valtetia.reader.base.AppHelper", true, AppHelper.class);
  }

  @Override public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AppHelper.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(contextBinding);
  }

  @Override public AppHelper get() {
    AppHelper result = new AppHelper();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(AppHelper object) {
    object.context = contextBinding.get();
  }
}
