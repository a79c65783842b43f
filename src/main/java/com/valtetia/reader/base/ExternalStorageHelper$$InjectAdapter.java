/*
 * Builds ExternalStorageHelper for the Dagger graph by passing the resolved Context value to its
 * constructor. There is no field injection, so the adapter implements only Provider. It must be
 * attached before get is called.
 */
package com.valtetia.reader.base;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ExternalStorageHelper$$InjectAdapter extends Binding<ExternalStorageHelper> implements Provider<ExternalStorageHelper> {
  private Binding<Context> mContext;

  public ExternalStorageHelper$$InjectAdapter() {
    super("com.valtetia.reader.base.ExternalStorageHelper", "members/com.valtetia.reader.base.ExternalStorageHelper", true, ExternalStorageHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    mContext = (Binding<Context>) linker.requestBinding("android.content.Context", ExternalStorageHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectors, Set<Binding<?>> dependencies) {
    // The Context goes into the first set because it feeds the constructor, while the adapters
    // here that inject fields use the second set.
    injectors.add(mContext);
  }

  @Override
  public ExternalStorageHelper get() {
    ExternalStorageHelper result = new ExternalStorageHelper(mContext.get());
    return result;
  }
}
