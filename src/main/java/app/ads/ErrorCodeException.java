/*
 * Exception whose message TextAppender.appendLabelled builds from an integer error code.
 */
package app.ads;

import app.util.TextAppender;

public final class ErrorCodeException extends Exception {
    public ErrorCodeException(int errorCode) {
        super(TextAppender.appendLabelled("", new StringBuilder(36), errorCode));
    }
}
