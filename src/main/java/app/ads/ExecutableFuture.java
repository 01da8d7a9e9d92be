/*
 * A Future that also accepts a listener to run on a given executor.
 */
package app.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutableFuture<V> extends Future<V> {
    void addListener(Runnable runnable, Executor executor);
}
