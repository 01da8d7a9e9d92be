/*
 * Keeps a list of suppressed throwables for each throwable in a MultiHolder, and prints them after
 * the main stack trace, either to System.err or to a given PrintWriter.
 */
package app.ads;

import java.io.PrintWriter;
import java.util.List;

import text.Strings;

/**
 * An error reporter implementation that logs exceptions with their suppressed throwables.
 */
public final class SuppressedThrowableLogger extends ErrorReporter3 {
    public final MultiHolder suppressedMap = new MultiHolder(16);

    @Override
    public final void addSuppressed(Throwable throwable, Throwable otherThrowable) {
        // A throwable cannot suppress itself; that case throws IllegalArgumentException with it as
        // the cause.
        if (otherThrowable == throwable) {
            throw new IllegalArgumentException(Strings.decode(""), otherThrowable);
        }
        suppressedMap.getSuppressedList(throwable, true).add(otherThrowable);
    }

    @Override
    public final void reportError(Throwable throwable) {
        throwable.printStackTrace();

        // Passing false and stopping on null means a throwable with nothing recorded prints only
        // its own trace.
        List<Throwable> list = suppressedMap.getSuppressedList(throwable, false);
        if (list == null) {
            return;
        }

        // The list's lock is held while each entry is printed after a decoded prefix.
        synchronized (list) {
            for (Throwable suppressed : list) {
                System.err.print(Strings.decode(""));
                suppressed.printStackTrace();
            }
        }
    }

    @Override
    public final void printError(Throwable throwable, PrintWriter writer) {
        throwable.printStackTrace(writer);

        List<Throwable> list = suppressedMap.getSuppressedList(throwable, false);
        if (list == null) {
            return;
        }

        synchronized (list) {
            for (Throwable suppressed : list) {
                writer.print(Strings.decode(""));
                suppressed.printStackTrace(writer);
            }
        }
    }
}
