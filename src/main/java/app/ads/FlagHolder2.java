/*
 * Holds one atomic boolean that starts false and can be shared between threads.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagHolder2 {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
}
