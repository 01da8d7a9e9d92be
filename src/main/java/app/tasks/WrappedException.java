/*
 * Unchecked exception whose only content is a wrapped cause.
 */
package app.tasks;

public class WrappedException extends RuntimeException {
    public WrappedException(Throwable th) {
        super(th);
    }
}
