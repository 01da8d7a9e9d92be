package app.ads;

/** A failure of a call through an adapter or a remote bridge, carrying its cause. */
public final class BridgeException extends Exception {
    public BridgeException(Throwable cause) {
        super(cause);
    }
}
