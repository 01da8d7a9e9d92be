/*
 * Checked exception that can wrap an underlying cause or carry none.
 */
package app.ads;

public final class FrameworkException extends Exception {
    public FrameworkException() {
    }

    public FrameworkException(Throwable th) {
        super(th);
    }
}
