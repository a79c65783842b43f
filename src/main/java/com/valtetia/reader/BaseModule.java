/*
 * Supplies app-wide objects to the services and activities listed in injects: the Context and a
 * Handler held from construction, the event bus through its provider, URL configuration,
 * image-loading helpers and a JSON parser. Every method is @Singleton, so the graph calls it once
 * and reuses the result. Methods that take a parameter receive another binding, as provideBus
 * receives the BusProvider.
 */
package com.valtetia.reader;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import com.androidquery.AQuery;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;
import com.valtetia.reader.configs.BaseUrls;
import com.valtetia.reader.configs.ReleaseUrls;
import com.valtetia.reader.otto.BusProvider;
import com.valtetia.reader.ui.detail.DetailActivity_;
import com.valtetia.reader.ui.fav.FavActivity;
import com.valtetia.reader.service.CacheBookService;
import com.valtetia.reader.service.OtherService;
import com.valtetia.reader.service.PushService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(complete = false,
        injects = {
                MyApplication_.class,
                CacheBookService.class,
                OtherService.class,
                PushService.class,
                FavActivity.class,
                DetailActivity_.class,
        },
        library = true)
public class BaseModule {
    private Context ctx;
    private Handler handler;

    public BaseModule(Context ctx) {
        this.ctx = ctx;
        // new Handler() binds to the looper of the calling thread. MyApplication builds this
        // module in onCreate, so the Handler belongs to the main thread.
        this.handler = new Handler();
    }

    @Provides
    @Singleton
    Context getContext() {
        return ctx;
    }

    @Provides
    @Singleton
    Handler getHandler() {
        return handler;
    }

    @Provides
    @Singleton
    Bus provideBus(BusProvider busProvider) {
        return busProvider.getBus();
    }

    @Provides
    @Singleton
    BusProvider provideBusProvider() {
        return BusProvider.getInstance();
    }

    @Provides
    @Singleton
    BaseUrls provideBaseUrls(ReleaseUrls releaseUrls) {
        // Code asking for BaseUrls receives the ReleaseUrls object resolved by the graph.
        return releaseUrls;
    }

    @Provides
    @Singleton
    AQuery provideAQuery() {
        return new AQuery(ctx);
    }

    @Provides
    @Singleton
    ImageLoader provideImageLoader() {
        return ImageLoader.getInstance();
    }

    @Provides
    @Singleton
    DisplayImageOptions provideDisplayImageOptions() {
        // Book covers show the same default icon while loading, for an empty URI and on failure,
        // and images are cached both in memory and on disk.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.cr_book_default_icon)
                .showImageForEmptyUri(R.drawable.cr_book_default_icon)
                .showImageOnFail(R.drawable.cr_book_default_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    @Provides
    @Named("site")
    @Singleton
    DisplayImageOptions provideDisplayImageOptionsBySite() {
        // Uses the same caching as the options above but shows the app icon as the placeholder. It
        // is injected only where @Named("site") is used.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.xs_app_icon)
                .showImageForEmptyUri(R.drawable.xs_app_icon)
                .showImageOnFail(R.drawable.xs_app_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    LayoutInflater provideLayoutInflater(Context mContext) {
        // Uses the injected Context rather than ctx. Both are the same object, because the Context
        // binding returns ctx.
        return (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
