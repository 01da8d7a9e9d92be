package ads.overlay;

/**
 * Thrown when the overlay activity cannot set up the ad it is to show.
 */
public final class OverlayException extends Exception {
    public OverlayException(String message) {
        super(message);
    }
}
