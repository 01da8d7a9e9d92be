package app.ads;

import ads.j_2;

public final class CallbackBridge extends AdListenerStub {
    public final j_2 listener;

    @Override
    public final void onAdImpression() {
    }

    public CallbackBridge(final j_2 listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onAdDismissed() {
        final j_2 listener = this.listener;
        if (listener != null) {
            listener.c();
        }
    }

    @Override
    public final void onAdShown() {
        final j_2 listener = this.listener;
        if (listener != null) {
            listener.a();
        }
    }

    @Override
    public final void onAdFailedToShow(final AdParcelable adParcelable) {
        final j_2 listener = this.listener;
        if (listener != null) {
            listener.b(adParcelable.toError());
        }
    }
}
