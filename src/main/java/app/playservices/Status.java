/*
 * Immutable result of an operation, made of a success flag, an optional message and an optional
 * cause. Instances come from SUCCESS, the constructor or the two failure factories, and
 * @CheckReturnValue asks callers not to drop them.
 */
package app.playservices;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

@CheckReturnValue
public class Status {
    /**
     * Shared success value with neither a message nor a cause.
     */
    public static final Status SUCCESS = new Status(true, null, null);
    public final boolean success;
    @Nullable
    public final String message;
    @Nullable
    public final Throwable cause;

    public Status(boolean success, @Nullable String message, @Nullable Throwable cause) {
        this.success = success;
        this.message = message;
        this.cause = cause;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public static Status failure(String message) {
        return new Status(false, message, null);
    }

    /**
     * Like failure, but also keeps the throwable as the cause.
     */
    public static Status failureWithCause(String message, Throwable cause) {
        return new Status(false, message, cause);
    }
}
