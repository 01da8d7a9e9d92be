/*
 * Chooses once, when the class loads, the strategy that addSuppressed delegates to. The choice
 * uses an integer read by reflection from a named static field and a boolean system property. If
 * any other throwable escapes during selection, a message naming StackTraceReporter is printed,
 * the error is dumped to System.err, and StackTraceReporter is used.
 */
package app.ads;

import java.io.PrintStream;

import app.ads.StringDecoder;

public final class ThrowableSuppressor {
    public static final ErrorReporter3 strategy;

    static {
        Integer valueOf = null;
        ErrorReporter3 stackTraceTest;
        try {
            try {
                valueOf = (Integer) Class.forName(StringDecoder.decode(""))
                        .getField(StringDecoder.decode("")).get(null);
            } catch (Exception th) {
                System.err.println(StringDecoder.decode(""));
                th.printStackTrace(System.err);
            }
            // A value of 19 or more, for example 21, selects StackTracePrinter. A missing or
            // smaller value defers to the property. Boolean.getBoolean is true only when the
            // property is set to "true" in any case, which selects StackTraceReporter; otherwise
            // SuppressedThrowableLogger is used.
            if (valueOf == null || valueOf.intValue() < 19) {
                if (!Boolean.getBoolean(StringDecoder.decode(""))) {
                    stackTraceTest = new SuppressedThrowableLogger();
                } else {
                    stackTraceTest = new StackTraceReporter();
                }
            } else {
                stackTraceTest = new StackTracePrinter();
            }
        } catch (Throwable th2) {
            PrintStream printStream = System.err;
            String name = StackTraceReporter.class.getName();
            int length = name.length();
            printStream.println(new StringBuilder((length + 133))
                    .append(StringDecoder.decode("")).append(name)
                    .append(StringDecoder.decode("")).toString());
            th2.printStackTrace(System.err);
            stackTraceTest = new StackTraceReporter();
        }
        strategy = stackTraceTest;
        if (valueOf != null) {
            valueOf.intValue();
        }
    }

    public static void addSuppressed(Throwable th, Throwable th2) {
        strategy.addSuppressed(th, th2);
    }
}
