/*
 * Dagger binding that builds AlertDialogHelper objects. attach asks the linker for the Context
 * binding, getDependencies reports that binding, and get or newInstance pass the resolved Context
 * to the constructor. attach must run before newInstance, because contextBinding stays null until
 * then.
 */
package com.valtetia.reader.ui.base.helper;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder<AlertDialogHelper>} implementation which satisfies the Dagger
 * requirements for injecting the object.
 */
public final class AlertDialogHelper$$InjectAdapter extends Binding<AlertDialogHelper>
    implements Provider<AlertDialogHelper> {

  private Binding<Context> contextBinding;


  @Override
  public AlertDialogHelper get() {
    return newInstance();
  }

  public AlertDialogHelper$$InjectAdapter() {
    // The first key is the provide key and the second is the members-injection key; false means
    // the binding is not a singleton.
    super("com.valtetia.reader.ui.base.helper.AlertDialogHelper", "members/com.valtetia.reader.ui.base.helper.AlertDialogHelper", false, AlertDialogHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    // Looks up the Context key, naming AlertDialogHelper as the requester and using this class's
    // loader.
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AlertDialogHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
  }

  public AlertDialogHelper newInstance() {
    // Each call builds a new helper, and nothing is cached here.
    return new AlertDialogHelper(contextBinding.get());
  }

}
