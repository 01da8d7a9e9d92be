package ads.overlay;

// Told by an ad overlay's web view when the overlay's host is to act (forwarded by ForwardingListener).
public interface OverlayHost {
    void notifyHost();
}
