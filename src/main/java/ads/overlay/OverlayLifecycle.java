package ads.overlay;

/**
 * Asked to close the overlay that shows an ad.
 */
public interface OverlayLifecycle {
    void onCloseRequested();
}
