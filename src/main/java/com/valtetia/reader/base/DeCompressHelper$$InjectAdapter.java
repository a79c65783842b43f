/*
 * Supplies DeCompressHelper instances to the Dagger graph. attach looks up the bindings for
 * ExternalStorageHelper and SecurityHelper by their key strings. get then builds the helper with
 * its no-argument constructor, and injectMembers fills the helper's two package-private fields
 * from those bindings. Both get and injectMembers dereference the binding fields, so attach must
 * run before either call.
 */
package com.valtetia.reader.base;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DeCompressHelper$$InjectAdapter extends Binding<DeCompressHelper> implements MembersInjector<DeCompressHelper>, Provider<DeCompressHelper> {
  private Binding<ExternalStorageHelper> externalStorageHelper;
  private Binding<SecurityHelper> securityHelper;

  public DeCompressHelper$$InjectAdapter() {
    // The true argument marks the binding as a singleton, matching the @Singleton on
    // DeCompressHelper; the two keys name its provide entry and its members-injection entry.
    super("com.valtetia.reader.base.DeCompressHelper", "members/com.valtetia.reader.base.DeCompressHelper", true, DeCompressHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    externalStorageHelper = (Binding<ExternalStorageHelper>) linker.requestBinding("com.valtetia.reader.base.ExternalStorageHelper", DeCompressHelper.class, getClass().getClassLoader());
    securityHelper = (Binding<SecurityHelper>) linker.requestBinding("com.valtetia.reader.base.SecurityHelper", DeCompressHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectors, Set<Binding<?>> dependencies) {
    // Both bindings go into the second set because they reach the helper through field injection,
    // not through constructor arguments.
    dependencies.add(externalStorageHelper);
    dependencies.add(securityHelper);
  }

  @Override
  public DeCompressHelper get() {
    DeCompressHelper result = new DeCompressHelper();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DeCompressHelper object) {
    object.externalStorageHelper = externalStorageHelper.get();
    object.securityHelper = securityHelper.get();
  }
}
