package app.ads;

/**
 * Told when the ad shown in an overlay becomes visible or hidden.
 */
public interface OverlayLifecycle {
    void onVisibilityChanged(boolean visible);
}
