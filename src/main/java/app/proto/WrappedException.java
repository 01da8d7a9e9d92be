/*
 * Checked exception that only wraps another throwable as its cause.
 */
package app.proto;

public final class WrappedException extends Exception {
    public WrappedException(Throwable th) {
        super(th);
    }
}
