/*
 * Recoverer that unwraps an ExecutionException and hands its cause to a helper that builds the
 * returned future.
 */
package app.ads;

import java.util.concurrent.ExecutionException;

public final class ExceptionCauseMapper implements Recoverer {
    public static final Recoverer INSTANCE = new ExceptionCauseMapper();

    @Override
    public final ExecutableFuture apply(Object obj) {
        // Any input other than an ExecutionException fails the cast with ClassCastException.
        return com.google.android.gms.internal.ads.h1_2.d(((ExecutionException) obj).getCause());
    }
}
