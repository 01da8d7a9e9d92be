package app.ads;

/**
 * Passes a load's outcome to each {@link ResultCallback10} of a {@link ListenerSet4}: the loaded request to
 * onSuccess, the failed one to onFailure.
 */
public final class AdListenerWrapper1<T> implements Listener2<ResultCallback10> {
    public final AdRequest success;
    public final LoadRequest failure;

    public AdListenerWrapper1(AdRequest adRequest) {
        this.success = adRequest;
        this.failure = null;
    }

    public AdListenerWrapper1(LoadRequest loadRequest) {
        this.success = null;
        this.failure = loadRequest;
    }

    @Override
    public final void accept(ResultCallback10 callback) {
        if (success != null) {
            callback.onSuccess(success);
        } else {
            callback.onFailure(failure);
        }
    }
}
