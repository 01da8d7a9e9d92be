/*
 * Holds one shared Counter, built with zero once at class load.
 */
package app.ads;

public final class ConstantsHolder
{
    public static final Counter EMPTY;
    static {
        EMPTY = new Counter(0);
    }
}
