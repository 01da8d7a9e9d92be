/*
 * Keeps one shared ObjectSupplier, created with argument 0 when the class loads.
 */
package app.ads;

public final class PlaybackHolder {
    public static final ObjectSupplier instance = new ObjectSupplier(0);
}
