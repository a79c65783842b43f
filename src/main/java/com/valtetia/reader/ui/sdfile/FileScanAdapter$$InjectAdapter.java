/*
 * Lets Dagger build and fill a FileScanAdapter. attach asks the linker for the FileScanActivity
 * binding, and getDependencies declares it as a member-injection dependency. get constructs the
 * adapter with its no-argument constructor, then calls injectMembers, which copies the activity
 * from that binding into the adapter's field. attach must have run before get or injectMembers,
 * since the activity binding is only assigned there.
 */
package com.valtetia.reader.ui.sdfile;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FileScanAdapter$$InjectAdapter extends Binding<com.valtetia.reader.ui.sdfile.FileScanAdapter> implements Provider<com.valtetia.reader.ui.sdfile.FileScanAdapter>, MembersInjector<com.valtetia.reader.ui.sdfile.FileScanAdapter> {
  private Binding<com.valtetia.reader.ui.sdfile.FileScanActivity> activity;

  public FileScanAdapter$$InjectAdapter() {
    super("com.valtetia.reader.ui.sdfile.FileScanAdapter", "members/com.valtetia.reader.ui.sdfile.FileScanAdapter", false, com.valtetia.reader.ui.sdfile.FileScanAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    // The requesting class is passed so the linker can name FileScanAdapter when the binding
    // cannot be resolved.
    activity = (Binding<com.valtetia.reader.ui.sdfile.FileScanActivity>) linker.requestBinding("com.valtetia.reader.ui.sdfile.FileScanActivity", com.valtetia.reader.ui.sdfile.FileScanAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(activity);
  }

  @Override
  public com.valtetia.reader.ui.sdfile.FileScanAdapter get() {
    com.valtetia.reader.ui.sdfile.FileScanAdapter result = new com.valtetia.reader.ui.sdfile.FileScanAdapter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.valtetia.reader.ui.sdfile.FileScanAdapter object) {
    object.activity = activity.get();
  }

}
