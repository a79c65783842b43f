package com.valtetia.reader;

import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLooper;

/**
 * Lets background work and the main looper run until a condition holds, for at most 40 s: a
 * blocking AQuery call left by an earlier test waits up to 35 s for a callback that the reset main
 * looper dropped, and holds one of the few background threads until then.
 */
public class Waiting {

    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 2000 && !done.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
