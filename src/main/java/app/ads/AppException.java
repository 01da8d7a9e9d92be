/*
 * Checked exception that carries either a plain message or a wrapped cause.
 */
package app.ads;

public final class AppException extends Exception {

    public AppException(String message) {
        super(message);
    }

    public AppException(Throwable t) {
        super(t);
    }
}
