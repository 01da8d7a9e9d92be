/*
 * Exposes a version number, an emptiness check and an element count.
 */
package app.ads;

public interface ItemSource {
    int getVersion();

    boolean isEmpty();

    int size();
}
