/*
 * Contract with two entry points that take a request, its config and an adapter listener: newAd
 * returns an AdT, while loadAd returns nothing and reports failure through BridgeException.
 */
package app.ads;

public interface AdapterLoader<AdT, AdapterT, ListenerT extends AdListener> {
    AdT newAd(final AdRequest adRequest, final AdConfig2 adConfig, final EventSink4<AdapterT, ListenerT> adapterListener) throws BridgeException, LoadException;

    void loadAd(final AdRequest adRequest, final AdConfig2 adConfig, final EventSink4<AdapterT, ListenerT> adapterListener) throws BridgeException;
}
