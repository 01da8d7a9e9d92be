package app.ads;

import java.io.IOException;

// Thrown when media data can't be parsed.
public class BaseException extends IOException {
    public BaseException() {
    }

    public BaseException(String message) {
        super(message);
    }
}
