/*
 * Callbacks signalling that an ad load started or was destroyed.
 */
package ads.signals;

public interface AdLifecycleListener {
    void onLoadStarted();

    void onDestroyed();
}
