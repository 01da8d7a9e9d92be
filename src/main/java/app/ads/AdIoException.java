/*
 * Wraps I/O failures from the ad code in one IOException subtype, either around a caught
 * IOException or with a message of its own, and most of the static factories build an instance
 * from a decoded message string. The retryable field is never assigned in this class, so every
 * instance starts with it false.
 */
package app.ads;

import java.io.IOException;

import app.ads.StringDecoder;

public class AdIoException extends IOException {
    /**
     * Public and mutable, so callers set it after building the exception; Java's default leaves it
     * false.
     */
    public boolean retryable;

    /**
     * Keeps the caught exception as the cause and reuses its message, so logs still show the
     * underlying failure.
     */
    public AdIoException(IOException a) {
        super(a.getMessage(), a);
    }

    public AdIoException(String str) {
        super(str);
    }

    public static AdIoException createTimeoutError() {
        return new AdIoException(StringDecoder.decode(""));
    }

    public static AdIoException createConnectionError() {
        return new AdIoException(StringDecoder.decode(""));
    }

    public static AdIoException createParseError() {
        return new AdIoException(StringDecoder.decode(""));
    }

    public static AdIoException createCancelError() {
        return new AdIoException(StringDecoder.decode(""));
    }

    public static AdIoException createAuthError() {
        return new AdIoException(StringDecoder.decode(""));
    }

    public static DefaultSettings createDecodeError() {
        StringDecoder.decode("");
        return new DefaultSettings();
    }

    public static AdIoException createServerError() {
        return new AdIoException(StringDecoder.decode(""));
    }

    public static AdIoException createDisconnectError() {
        return new AdIoException(StringDecoder.decode(""));
    }
}
