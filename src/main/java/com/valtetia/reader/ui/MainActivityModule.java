package com.valtetia.reader.ui;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete = false because the helpers and DAOs come from the application graph it is added to.
 */
@dagger.Module(
        library = true,
        complete = false,
        injects = {LocalBookFragment_.class, LocalBookAdapter.class}
)
public class MainActivityModule {
    private MainActivity activity;

    public MainActivityModule(MainActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    MainActivity provideMainActivity() {
        return activity;
    }
}
