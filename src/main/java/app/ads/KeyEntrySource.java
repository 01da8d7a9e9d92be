/*
 * Two-method interface that exposes a KeyEntry and a separate availability flag.
 */
package app.ads;

public interface KeyEntrySource {
    KeyEntry getEntry();

    boolean isAvailable();
}
