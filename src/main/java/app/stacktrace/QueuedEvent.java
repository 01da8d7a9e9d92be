package app.stacktrace;

/** A way to shorten a stack trace. */
public interface QueuedEvent {
    StackTraceElement[] filter(StackTraceElement[] elements);
}
