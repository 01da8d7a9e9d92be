package com.google.android.gms.measurement.internal;

import android.util.Log;
import app.measurement2.GuardedTask;
import app.measurement2.LogEventTask;
import app.measurement2.LogWriter;
import app.measurement2.TaskExecutor;
import app.text.Strings;

// The measurement logger, a part of the measurement service: a writer for each level, logging under the measurement
// tag when that level is on; warnings and errors are also kept in the service's preferences (by a task on its runner).
public final class b_2 extends GuardedTask {
    public String tag;
    // The process mark and the app version put before each kept line, found on first use.
    public char c;
    public long d = -1L;
    public final LogWriter error = new LogWriter(this, Log.ERROR);
    public final LogWriter warn = new LogWriter(this, Log.WARN);
    public final LogWriter info = new LogWriter(this, Log.INFO);
    public final LogWriter debug = new LogWriter(this, Log.DEBUG);
    public final LogWriter verbose = new LogWriter(this, Log.VERBOSE);

    public b_2(d_2 service) {
        super(service);
    }

    @Override
    public final boolean attemptStart() {
        return false;
    }

    // The log tag.
    public final synchronized String v() {
        if (this.tag == null) {
            this.tag = Strings.get("");
        }
        return this.tag;
    }

    public final String getTag() {
        return v();
    }

    public final String getLogTag() {
        return v();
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
        Object first = args.length > 0 ? args[0] : null;
        Object second = args.length > 1 ? args[1] : null;
        Object third = args.length > 2 ? args[2] : null;
        if (Log.isLoggable(v(), priority)) {
            Log.println(priority, v(), w(false, message, first, second, third));
        }
        if (priority >= Log.WARN && message != null) {
            TaskExecutor runner = this.a.d();
            if (runner == null || !runner.isActive()) {
                Log.println(Log.ERROR, v(), Strings.get(""));
                return;
            }
            runner.execute(new LogEventTask(this, Math.min(priority, 8), message, first, second, third));
        }
    }
}
