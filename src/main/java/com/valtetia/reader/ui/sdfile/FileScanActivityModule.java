/*
 * Supplies the running FileScanActivity to Dagger under two keys, the activity type itself and
 * android.content.Context, so anything injected in this graph receives the one activity instance
 * passed to the constructor.
 */
package com.valtetia.reader.ui.sdfile;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(complete = false, library = true, injects = FileScanActivity_.class)
public class FileScanActivityModule {
    public FileScanActivity activity;
    public FileScanActivityModule(FileScanActivity activity){
        this.activity = activity;
    }

    @Provides
    @Singleton
    public FileScanActivity provideFileScanActivity(){
        return activity;
    }

    @Provides
    public Context provideContext(){
        return activity;
    }

}
