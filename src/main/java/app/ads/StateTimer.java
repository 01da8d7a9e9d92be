/*
 * Keeps an integer state, starting at 1, that callers move with compare-and-set transitions.
 * Entering state 3 records the time, and the state falls back to 1 after a flag-configured number
 * of milliseconds. Expiry is checked lazily, only when expireIfStale or transitionState runs.
 */
package app.ads;

import javax.annotation.concurrent.GuardedBy;

import app.time.Clock;

/**
 * Holds a state value; state 3 falls back to state 1 once its configured lifetime has passed.
 */
public final class StateTimer {

    public final Object lock = new Object();

    @GuardedBy("lock")
    public volatile int state;
    public final Clock clock;
    public volatile long stateStartTime;

    public void expireIfStale() {
        long now = clock.currentTimeMillis();
        synchronized (lock) {
            if (state == 3) {
                long expiry = stateStartTime + FeatureFlags.instance.store.get(Flags.stateExpiryMs).longValue();
                // Example: state 3 entered at 1000 with an expiry of 500 is set back to 1 by a
                // check at 1500 or later.
                if (expiry <= now) {
                    state = 1;
                }
            }
        }
    }

    public void transitionState(int expectedState, int newState) {
        // Expiring first means a stale 3 no longer matches an expectedState of 3. A transition
        // from 3 to 3 refreshes the start time.
        expireIfStale();
        long now = clock.currentTimeMillis();
        synchronized (lock) {
            if (state != expectedState) {
                return;
            }
            state = newState;
            if (state == 3) {
                stateStartTime = now;
            }
        }
    }

    public StateTimer(Clock clock) {
        state = 1;
        stateStartTime = 0;
        this.clock = clock;
    }
}
