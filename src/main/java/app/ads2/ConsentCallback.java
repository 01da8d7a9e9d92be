package app.ads2;

/** Told whether the full consent the server answered with was given. */
public interface ConsentCallback {
    void accept(boolean full);
}
