package app.ads;

/** Told once an ad's web view has finished loading its page, whether the load succeeded. */
public interface AdResultListener {
    void onAdResult(boolean success);
}
