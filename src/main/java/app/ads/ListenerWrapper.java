package app.ads;

/** Told how an ad load ended: the loaded ad, or that it failed. */
public interface ListenerWrapper {
    void onLoaded(Object ad);

    void onFailed();
}
