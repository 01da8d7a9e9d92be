/*
 * Supplies signals as a Key2 through its single method, getSignals.
 */
package app.ads;

public interface AdSignalProvider {
    Key2 getSignals();
}
