/*
 * Declares two abstract operations on the same state type and leaves how either one changes that
 * state to subclasses.
 */
package app.ads;

import java.util.Set;

public abstract class FutureStateUpdater {
    public abstract void setCauses(com.google.android.gms.internal.ads.e1_2 state, Set<Throwable> expectedCauses, Set<Throwable> newCauses);

    public abstract int decrementWaiters(com.google.android.gms.internal.ads.e1_2 state);
}
