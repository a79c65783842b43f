package com.valtetia.reader;

public final class MyApplication_
    extends MyApplication
{

    private static MyApplication instance_;

    public static MyApplication getInstance() {
        return instance_;
    }

    public static void setInstance(MyApplication application) {
        instance_ = application;
    }

    @Override
    public void onCreate() {
        // The static instance is set before any other startup work, so code run during
        // super.onCreate() can already reach it.
        instance_ = this;
        init_();
        super.onCreate();
    }

    private void init_() {
    }

}
