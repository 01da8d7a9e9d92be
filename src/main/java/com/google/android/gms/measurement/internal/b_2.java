package com.google.android.gms.measurement.internal;

import android.util.Log;
import app.measurement2.LogWriter;

// The measurement logger: a writer for each level, logging under the measurement tag when that level is on.
public final class b_2 {
    public final String tag;
    public final LogWriter error = new LogWriter(this, Log.ERROR);
    public final LogWriter warn = new LogWriter(this, Log.WARN);
    public final LogWriter info = new LogWriter(this, Log.INFO);
    public final LogWriter debug = new LogWriter(this, Log.DEBUG);
    public final LogWriter verbose = new LogWriter(this, Log.VERBOSE);

    public b_2(String tag) {
        this.tag = tag;
    }

    // The log tag.
    public final String v() {
        return this.tag;
    }

    // An app id as a log argument.
    public static Object t(String appId) {
        return appId;
    }

    // The message followed by its arguments, each after a separator.
    public static String w(boolean withPrefix, String message, Object first, Object second, Object third) {
        StringBuilder builder = new StringBuilder();
        if (message != null) {
            builder.append(message);
        }
        for (Object arg : new Object[]{first, second, third}) {
            if (arg != null) {
                if (builder.length() > 0) {
                    builder.append(withPrefix ? ": " : ", ");
                    withPrefix = false;
                }
                builder.append(arg);
            }
        }
        return builder.toString();
    }

    public final void log(int priority, String message, Object... args) {
        if (!Log.isLoggable(this.tag, priority)) {
            return;
        }
        Object first = args.length > 0 ? args[0] : null;
        Object second = args.length > 1 ? args[1] : null;
        Object third = args.length > 2 ? args[2] : null;
        Log.println(priority, this.tag, w(false, message, first, second, third));
    }
}
