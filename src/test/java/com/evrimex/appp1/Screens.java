package com.evrimex.appp1;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Runs the main looper until a background load or history task has shown its result.
 */
final class Screens {

    static void idle() {
        // Runs only what is due on the main looper; the loader's thread runs on its own.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls every 10 ms for up to 5 s, running the main looper each pass, since background
        // work posts there at no fixed time.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
            if (condition.call()) {
                return;
            }
        }
        // One last check after the deadline, so a result landing at the end still passes.
        assertTrue("timed out", condition.call());
    }
}
