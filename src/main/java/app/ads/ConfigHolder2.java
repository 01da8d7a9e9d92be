/*
 * Holds a single delegate object passed in at construction.
 */
package app.ads;

public final class ConfigHolder2 {

    public final com.google.android.gms.internal.ads.o2_2 delegate;

    public ConfigHolder2(final com.google.android.gms.internal.ads.o2_2 delegate) {
        this.delegate = delegate;
    }
}
