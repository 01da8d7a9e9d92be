/*
 * Forwards service response callbacks to an optional listener. A started response becomes
 * onAdLoaded with an ActivityBinder that pairs the service with the stored tag. Received data
 * becomes onAdFailedToLoad with the parcel's ad response. Status changes are dropped, and every
 * callback is a no-op when the listener is null.
 */
package app.ads;

import ads.ExtendedAdResponse;

public final class ResponseCallbackAdapter extends ResponseCallbackBase {

    public ResponseCallbackAdapter(r5.a_2.a_3 listener, String serviceName) {
        this.listener = listener;
        this.tag = serviceName;
    }

    @Override
    public final void onResponseStarted(ConnectionService service) {
        if (this.listener != null) {
            ActivityBinder binder = new ActivityBinder(service, this.tag);
            this.listener.onAdLoaded(binder);
        }
    }

    @Override
    public final void onStatusChanged(int status) {
    }

    @Override
    public final void onDataReceived(AdParcelable parcelable) {
        if (this.listener != null) {
            ExtendedAdResponse parcel = parcelable.getAdResponse();
            this.listener.onAdFailedToLoad(parcel);
        }
    }

    public final r5.a_2.a_3 listener;
    public final String tag;
}
