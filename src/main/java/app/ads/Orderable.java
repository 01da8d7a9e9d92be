/*
 * Comparable type that also exposes a number, a default-instance check and a parser.
 */
package app.ads;

public interface Orderable<T extends Orderable<T>> extends Comparable<T> {
    com.google.android.gms.internal.ads.c2_2 getParser();

    boolean isDefaultInstance();

    int getNumber();
}
