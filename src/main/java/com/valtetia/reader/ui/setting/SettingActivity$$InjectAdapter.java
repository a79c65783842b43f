/*
 * Dagger binding that lets an object graph create or fill in a SettingActivity. attach looks up,
 * through the linker, the bindings for the two helper types and for the base activity's member
 * injection. getDependencies reports those bindings. injectFields copies the two helpers into the
 * activity's fields and then runs the base-class injection. attach must run before get or
 * injectMembers, because the binding fields stay null until then.
 */
package com.valtetia.reader.ui.setting;

import com.valtetia.reader.base.AppCacheHelper;
import com.valtetia.reader.base.AppHelper;
import com.valtetia.reader.ui.base.BaseActionBarActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SettingActivity$$InjectAdapter extends Binding implements MembersInjector, Provider {
  private Binding<AppCacheHelper> cacheHelperBinding;
  private Binding<AppHelper> appHelperBinding;
  private Binding<BaseActionBarActivity> activityBinding;

  @Override public Object get() {
    return newInstance();
  }

  @Override public void injectMembers(Object object) {
    injectFields((SettingActivity) object);
  }

  public SettingActivity$$InjectAdapter() {
    // The first key is used to provide an instance and the "members/" key to inject into an
    // existing one; false marks the binding as not singleton.
    super("com.valtetia.reader.ui.setting.SettingActivity", "members/com.valtetia.reader.ui.setting.SettingActivity", false, SettingActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    cacheHelperBinding = (Binding<AppCacheHelper>)linker.requestBinding("com.valtetia.reader.base.AppCacheHelper", SettingActivity.class, getClass().getClassLoader());
    appHelperBinding = (Binding<AppHelper>)linker.requestBinding("com.valtetia.reader.base.AppHelper", SettingActivity.class, getClass().getClassLoader());
    // Passing false and true lets linking succeed even if the base activity declares no injected
    // members of its own.
    activityBinding = (Binding<BaseActionBarActivity>)linker.requestBinding("members/com.valtetia.reader.ui.base.BaseActionBarActivity", SettingActivity.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(cacheHelperBinding);
    injectMembersBindings.add(appHelperBinding);
    injectMembersBindings.add(activityBinding);
  }

  public SettingActivity newInstance() {
    SettingActivity result = new SettingActivity();
    injectFields(result);
    return result;
  }

  public void injectFields(SettingActivity object) {
    object.cacheHelper = cacheHelperBinding.get();
    object.appHelper = appHelperBinding.get();
    // The base class's members are injected after this class's two fields.
    activityBinding.injectMembers(object);
  }

}
