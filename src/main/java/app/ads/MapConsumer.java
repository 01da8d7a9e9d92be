/*
 * Declares one call method that returns a raw ExecutableFuture.
 */
package app.ads;

public interface MapConsumer {
    ExecutableFuture call();
}
