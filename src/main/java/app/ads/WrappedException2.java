/*
 * Exception that wraps a cause and carries no message of its own.
 */
package app.ads;

import java.io.IOException;

public final class WrappedException2 extends Exception {
    public static WrappedException2 fromIoException(IOException e) {
        return new WrappedException2(e);
    }

    public static WrappedException2 fromRuntimeException(RuntimeException e) {
        return new WrappedException2(e);
    }

    public WrappedException2(Throwable e) {
        // With a null message, getMessage returns null rather than the cause's text.
        super(null, e);
    }
}
