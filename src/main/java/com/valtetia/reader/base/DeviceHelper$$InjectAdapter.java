/*
 * Supplies DeviceHelper to the Dagger graph. attach resolves the bindings for SecurityHelper and
 * Context. get constructs the helper and passes it to injectMembers, which assigns both fields.
 * attach must come before get and injectMembers, since until then the binding fields are null.
 */
package com.valtetia.reader.base;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DeviceHelper$$InjectAdapter extends Binding<DeviceHelper> implements MembersInjector<DeviceHelper>, Provider<DeviceHelper> {
  private Binding<SecurityHelper> securityHelper;
  private Binding<Context> context;

  public DeviceHelper$$InjectAdapter() {
    super("com.valtetia.reader.base.DeviceHelper", "members/com.valtetia.reader.base.DeviceHelper", true, DeviceHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    securityHelper = (Binding<SecurityHelper>) linker.requestBinding("com.valtetia.reader.base.SecurityHelper", DeviceHelper.class, getClass().getClassLoader());
    context = (Binding<Context>) linker.requestBinding("android.content.Context", DeviceHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectors, Set<Binding<?>> dependencies) {
    dependencies.add(securityHelper);
    dependencies.add(context);
  }

  @Override
  public DeviceHelper get() {
    DeviceHelper result = new DeviceHelper();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DeviceHelper object) {
    // The fields are assigned directly, which works because they are package-private in
    // DeviceHelper and this adapter is in the same package.
    object.securityHelper = securityHelper.get();
    object.context = context.get();
  }
}
