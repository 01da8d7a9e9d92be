/*
 * Single-method callback; onCompleted takes no arguments and returns nothing.
 */
package app.ads;

public interface CompletionListener {
    void onCompleted();
}
