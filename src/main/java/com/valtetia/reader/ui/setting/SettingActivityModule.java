/*
 * Dagger module that holds the activity it is constructed with and provides that same instance
 * wherever a SettingActivity is requested.
 */
package com.valtetia.reader.ui.setting;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(
        library = true,
        complete = false,
        injects = {SettingActivity_.class}
)
public class SettingActivityModule {
    private SettingActivity activity;

    public SettingActivityModule(SettingActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    SettingActivity providSettingActivity() {
        return activity;
    }
}
