/*
 * Updates shared future state under the state object's own monitor. setCauses installs newCauses
 * only when no set is stored yet; decrementWaiters returns the count after decrementing, so 2
 * becomes 1.
 */
package app.ads;

import java.util.Set;

public final class FutureStateHelper extends FutureStateUpdater {
  @Override
  public final void setCauses(com.google.android.gms.internal.ads.e1_2 state, Set<Throwable> expectedCauses, Set<Throwable> newCauses) {
    synchronized (state) {
      if (state.t == null) {
        state.t = newCauses;
        return;
      } 
      return;
    } 
  }

  @Override
  public final int decrementWaiters(com.google.android.gms.internal.ads.e1_2 state) {
    synchronized (state) {
      return --state.u;
    } 
  }
}
