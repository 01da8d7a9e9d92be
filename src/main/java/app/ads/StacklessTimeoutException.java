/*
 * A TimeoutException that skips capturing the call stack, which makes it cheaper to create and
 * throw.
 */
package app.ads;

import java.util.concurrent.TimeoutException;

/**
 * Timeout exception without a stack trace.
 */
public final class StacklessTimeoutException extends TimeoutException {

    public StacklessTimeoutException(String message) {
        super(message);
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        // Overriding this method leaves an empty trace, so getStackTrace returns zero elements.
        setStackTrace(new StackTraceElement[0]);

        return this;
    }
}
