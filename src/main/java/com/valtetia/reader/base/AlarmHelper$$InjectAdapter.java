/*
 * Creates AlarmHelper through its @Inject constructor, passing the Context resolved in attach. The
 * false singleton flag means each get() returns a new AlarmHelper. Context is listed as a get
 * dependency because it is a constructor argument, not a field.
 */
package com.valtetia.reader.base;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AlarmHelper$$InjectAdapter extends Binding<AlarmHelper>
    implements Provider<AlarmHelper> {
  private Binding<Context> contextBinding;

  public AlarmHelper$$InjectAdapter() {
    super("com.valtetia.reader.base.AlarmHelper", "members/com.valtetia.reader.base.AlarmHelper", false, AlarmHelper.class);
  }

  @Override public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AlarmHelper.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
  }

  @Override public AlarmHelper get() {
    return new AlarmHelper(contextBinding.get());
  }
}
