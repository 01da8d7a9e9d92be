package app.ads;

import java.io.IOException;

/** Thrown when an encoder runs out of room in its buffer. */
public final class OutOfSpaceException extends IOException {
    public OutOfSpaceException(Throwable cause) {
        super(cause);
    }

    public OutOfSpaceException(String message, Throwable cause) {
        super(message, cause);
    }
}
