/*
 * Callback interface with two no-argument notifications, onStart and onComplete.
 */
package app.ads;

public interface AdCallback {
    void onComplete();

    void onStart();
}
