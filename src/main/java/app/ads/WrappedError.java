/*
 * Error subclass that carries another Error as its cause.
 */
package app.ads;

public final class WrappedError extends Error {
    public WrappedError(Error error) {
        super(error);
    }
}
