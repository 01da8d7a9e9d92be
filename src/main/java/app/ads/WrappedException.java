/*
 * Checked exception that passes its message and cause to Exception.
 */
package app.ads;

public class WrappedException extends Exception {
    public WrappedException(final String s, final Throwable t) {
        super(s, t);
    }
}
