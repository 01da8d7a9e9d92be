/*
 * IOException that carries another IOException as its cause.
 */
package app.ads;

import java.io.IOException;

public final class WrappedIoException extends IOException {
    public WrappedIoException(IOException cause) {
        super(cause);
    }
}
