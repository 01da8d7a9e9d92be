package app.ads;

import ads.ExtendedAdResponse;
import app.response.ResponseCallbacks.ResponseListener;

public final class ResponseCallbackAdapter extends ResponseCallbackBase {

    public ResponseCallbackAdapter(ResponseListener listener, String serviceName) {
        this.listener = listener;
        this.tag = serviceName;
    }

    @Override
    public final void onResponseStarted(ConnectionService service) {
        if (this.listener != null) {
            ActivityBinder binder = new ActivityBinder(service, this.tag);
            this.listener.onBindingReady(binder);
        }
    }

    @Override
    public final void onStatusChanged(int status) {
    }

    @Override
    public final void onDataReceived(AdParcelable parcelable) {
        if (this.listener != null) {
            ExtendedAdResponse parcel = parcelable.getAdResponse();
            this.listener.onAdResponse(parcel);
        }
    }

    public final ResponseListener listener;
    public final String tag;
}
