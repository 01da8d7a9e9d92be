/*
 * Mutable holder for one MultiTypeHolder keyset, null until something assigns it.
 */
package app.ads;

public final class KeysetHolder {
    public MultiTypeHolder keyset = null;
}
