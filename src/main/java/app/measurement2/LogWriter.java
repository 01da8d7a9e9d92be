package app.measurement2;

import com.google.android.gms.measurement.internal.b_2;

// One level of the measurement logger: formats a message with its arguments and logs it at that level.
public final class LogWriter {
    public final b_2 owner;
    public final int priority;

    public LogWriter(b_2 owner, int priority) {
        this.owner = owner;
        this.priority = priority;
    }

    public final void log(String message, Object... args) {
        this.owner.log(this.priority, message, args);
    }
}
