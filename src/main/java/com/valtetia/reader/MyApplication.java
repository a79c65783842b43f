/*
 * Sets up process-wide services at app start: it stores the static instance, builds the object
 * graph from BaseModule, DBModule and SystemModule, configures the shared ImageLoader, and sets
 * the ad platform keys. Other code obtains the graph through getObjectGraph.
 */
package com.valtetia.reader;

import android.app.Application;

import com.baidu.mobads.AdView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import dagger.ObjectGraph;

import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.EApplication;

@EApplication
public class MyApplication extends Application {
    private ObjectGraph objectGraph;
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance must be set before initObjectGraph, because getModules passes it to BaseModule.
        // Reversing these two steps would give BaseModule a null Context.
        instance = this;
        initObjectGraph();
        // ImageLoader.getInstance() is the same object that BaseModule's provider returns, so it
        // is configured here before injected code uses it.
        initImageLoader();
        initAdPlatform();
    }

    private void initAdPlatform() {
        AdView.setAppSid(this, "YOUR_APP_SID");
        AdView.setAppSec(this, "YOUR_APP_SEC");
    }

    private void initImageLoader() {
        // The configuration uses five download threads, keeps one cached size per image in memory,
        // names disk cache files by MD5 hash, and uses LIFO order so the newest requests are
        // served first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPoolSize(5)
                .denyCacheImageMultipleSizesInMemory()
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .build();
        ImageLoader.getInstance().init(config);
    }

    private void initObjectGraph() {
        // The modules' bindings are merged into one graph, which lets DBModule resolve
        // BaseModule's Context.
        objectGraph = ObjectGraph.create(getModules().toArray());
    }

    private List<Object> getModules() {
        return Arrays.asList(
                new BaseModule(instance),
                new DBModule(),
                new SystemModule()
        );
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public ObjectGraph getObjectGraph() {
        // Returns null until onCreate has run.
        return objectGraph;
    }

    @Deprecated
    public static MyApplication getInstance() {
        // Returns null until onCreate has set it.
        return instance;
    }
}
