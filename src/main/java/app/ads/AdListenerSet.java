/*
 * Fans ad lifecycle events out to registered listeners. Each of the four callbacks wraps the ad
 * response in its own callback object, adding the throwable on failure. It hands that object to
 * the inherited notifyListeners, which works from the listener/executor pairs given to the
 * constructor.
 */
package app.ads;

import java.util.Set;

public final class AdListenerSet extends ListenerRegistry<Item>
        implements AdEventCallback<com.google.android.gms.internal.ads.h0_2> {
    public AdListenerSet(Set<ListenerExecutorPair<Item>> set) {
        super(set);
    }

    @Override
    public final void onAdLoaded(AdResponse<com.google.android.gms.internal.ads.h0_2, ?> adResponse) {
        notifyListeners(new Callback4(adResponse));
    }

    @Override
    public final void onAdFailed(AdResponse<com.google.android.gms.internal.ads.h0_2, ?> adResponse, Throwable x) {
        notifyListeners(new bc.ErrorCallback(adResponse, x));
    }

    @Override
    public final void onAdClosed(AdResponse<com.google.android.gms.internal.ads.h0_2, ?> adResponse) {
        notifyListeners(new JsonWrapper(adResponse));
    }

    @Override
    public final void onAdReady(AdResponse<com.google.android.gms.internal.ads.h0_2, ?> adResponse) {
        notifyListeners(new MultiTypeHolder<>(adResponse));
    }
}
