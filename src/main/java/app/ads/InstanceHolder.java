/*
 * Holds one process-wide ServiceInstance in an AtomicReference, so threads can set and read it
 * atomically. It starts out empty.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class InstanceHolder {
    public static final AtomicReference<ServiceInstance> instance = new AtomicReference<>();

    static {
        new AtomicBoolean();
    }
}
