/*
 * Tests the argument and thread checks in Preconditions. checkNotEmpty returns its argument or
 * throws IllegalArgumentException for an empty string, and checkNotNull throws
 * NullPointerException carrying the given message. checkMainThread and checkNotMainThread throw
 * IllegalStateException when called on the wrong thread.
 */
package com.google.android.gms.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks the SDK's entry points rest on: empty ids and calls from the wrong thread are refused. */
@RunWith(RobolectricTestRunner.class)
public class PreconditionsTest {

    @Test
    public void emptyStringsAndMissingValuesAreRefused() {
        assertEquals("id", Preconditions.checkNotEmpty("id"));
        try {
            Preconditions.checkNotEmpty("");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            Preconditions.checkNotNull(null, "missing");
            fail();
        } catch (NullPointerException expected) {
            assertEquals("missing", expected.getMessage());
        }
    }

    @Test
    public void threadChecksTellTheMainThreadFromOthers() throws Exception {
        // Robolectric runs the test body on the thread it treats as the main one, so this call
        // must pass.
        Preconditions.checkMainThread("main");
        try {
            Preconditions.checkNotMainThread("not on main");
            fail();
        } catch (IllegalStateException expected) {
        }
        // An exception thrown on the worker would not reach the test, so the reference carries the
        // caught one back.
        AtomicReference<Throwable> fromWorker = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            Preconditions.checkNotMainThread("worker");
            try {
                Preconditions.checkMainThread("worker");
            } catch (IllegalStateException expected) {
                fromWorker.set(expected);
            }
        });
        worker.start();
        // join makes the worker's write visible before the assertion; if the worker caught
        // nothing, get returns null and the test fails with NullPointerException.
        worker.join();
        assertEquals("worker", fromWorker.get().getMessage());
    }
}
