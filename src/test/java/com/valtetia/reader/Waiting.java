package com.valtetia.reader;

import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLooper;

/** Lets background work and the main looper run until a condition holds, for at most 5 s. */
public class Waiting {

    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
