package app.ads;

import java.io.IOException;

/** An error loading media or an ad that a stream or loader reports to its caller. */
public class LoadException extends IOException {
    public LoadException() {
        super();
    }

    public LoadException(String message) {
        super(message);
    }

    public LoadException(Throwable cause) {
        super(cause);
    }
}
