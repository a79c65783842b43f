/*
 * Supplies FormatHelper to the Dagger graph. attach resolves the Context binding, and get creates
 * the helper and hands it to injectMembers, which sets its context field. attach must run first;
 * otherwise the binding field is still null when get dereferences it.
 */
package com.valtetia.reader.base;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FormatHelper$$InjectAdapter extends Binding<FormatHelper> implements MembersInjector<FormatHelper>, Provider<FormatHelper> {
  private Binding<Context> context;

  public FormatHelper$$InjectAdapter() {
    super("com.valtetia.reader.base.FormatHelper", "members/com.valtetia.reader.base.FormatHelper", true, FormatHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", FormatHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectors, Set<Binding<?>> dependencies) {
    dependencies.add(context);
  }

  @Override
  public FormatHelper get() {
    FormatHelper result = new FormatHelper();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FormatHelper object) {
    object.context = context.get();
  }
}
