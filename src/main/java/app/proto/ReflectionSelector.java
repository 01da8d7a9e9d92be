/*
 * Chooses one SuppressionStrategy when the class loads and publishes it in IMPL for all callers.
 */
package app.proto;

import java.io.PrintStream;

import app.errors.SuppressionStrategy;
import app.strings.Strings;

public final class ReflectionSelector {
    public static final SuppressionStrategy IMPL;

    // Picks a strategy from a reflectively read API level and a system property; any failure falls back.
    static {
        Integer integer = null;
        SuppressionStrategy strategy;
        try {
            try {
                // Reads a static Integer field from a class looked up by name; any failure is
                // printed to standard error and leaves integer null.
                integer = (Integer) Class.forName(Strings.decode(""))
                        .getField(Strings.decode("")).get(null);
            } catch (Exception e) {
                System.err.println(Strings.decode(""));
                e.printStackTrace(System.err);
            }
            // A value of 19 or more selects the API 19 strategy; otherwise a boolean system
            // property selects the quiet strategy when it is set and the recording strategy when
            // it is not.
            strategy = integer != null && integer.intValue() >= 19 ? new Api19SuppressionStrategy()
                    : !Boolean.getBoolean(Strings.decode(""))
                    ? new ThrowableSuppressionRecorder() : new QuietSuppressionStrategy();
        } catch (Throwable e) {
            // Any error while building a strategy, including class-loading errors, ends with the
            // quiet strategy after a diagnostic on standard error.
            PrintStream err = System.err;
            String name = QuietSuppressionStrategy.class.getName();
            int length = name.length();
            err.println(new StringBuilder(length + 133)
                    .append(Strings.decode(""))
                    .append(name).append(Strings.decode("")).toString());
            e.printStackTrace(System.err);
            strategy = new QuietSuppressionStrategy();
        }
        IMPL = strategy;
        if (integer != null) {
            integer.intValue();
        }
    }
}
