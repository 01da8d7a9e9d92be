package app.ads;

/** A consent or initialization setting could not be applied to an adapter. */
public final class ConsentException extends Exception {
    public ConsentException() {
    }

    public ConsentException(Throwable cause) {
        super(cause);
    }
}
