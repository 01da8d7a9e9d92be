/*
 * Callbacks for a signal result, a close request and a closed ad.
 */
package app.ads;

public interface AdEventListener2 {
    void onSignalResult(Placement signalInfo);

    void onCloseRequested();

    void onAdClosed();


}
