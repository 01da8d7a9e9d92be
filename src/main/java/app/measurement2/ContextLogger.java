/*
 * Routes log output for a context that is also a LogOwner. logEvent writes through the logger of a
 * ConnectionManager2's processor, choosing the writer by severity and two flags and passing at
 * most three arguments. The startup, shutdown and intent methods write fixed messages to the
 * verbose or error writer of the logger from d_2.f(context, null, null).D(). Both constructors
 * cast the context to T unchecked, so a wrong type fails only later, at the first use that needs
 * it.
 */
package app.measurement2;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.d_2;
import java.util.List;
import text.Strings;

public final class ContextLogger<T extends Context & LogOwner> {
    public final T context;

    public ContextLogger(Context context) {
        this.context = (T) context;
    }

    public void logStartup() {
        d_2.f((Context) this.context, null, null).D().verbose.log(Strings.decode(""));
    }

    /**
     * Severity 1 goes to error. Severity 2 goes to warn when literal, to h when neither flag is
     * set, and otherwise to error. Severity 4 goes to verbose. Severity 5 goes to info when
     * literal and otherwise to warn. Any other value, including 3, goes to info. The context must
     * be a ConnectionManager2, or the cast throws ClassCastException.
     */
    public void logEvent(int severity, String template, List<String> args, boolean literal, boolean detailed) {
        // The channel depends on the severity and, for two of them, on the flags
        LogWriter writer;
        switch (severity - 1) {
            case 0:
                writer = ((ConnectionManager2) this.context).processor.getLogger().error;
                break;
            case 1:
                if (literal) {
                    writer = ((ConnectionManager2) this.context).processor.getLogger().warn;
                } else if (!detailed) {
                    writer = ((ConnectionManager2) this.context).processor.getLogger().h;
                } else {
                    writer = ((ConnectionManager2) this.context).processor.getLogger().error;
                }
                break;
            case 3:
                writer = ((ConnectionManager2) this.context).processor.getLogger().verbose;
                break;
            case 4:
                if (literal) {
                    writer = ((ConnectionManager2) this.context).processor.getLogger().info;
                } else if (!detailed) {
                    writer = ((ConnectionManager2) this.context).processor.getLogger().warn;
                } else {
                    writer = ((ConnectionManager2) this.context).processor.getLogger().warn;
                }
                break;
            default:
                writer = ((ConnectionManager2) this.context).processor.getLogger().info;
                break;
        }
        // Empty lists and lists of four or more arguments both log only the template, without any
        // arguments.
        int size = args.size();
        if (size == 1) {
            writer.log(template, args.get(0));
        } else if (size == 2) {
            writer.log(template, args.get(0), args.get(1));
        } else if (size == 3) {
            writer.log(template, args.get(0), args.get(1), args.get(2));
        } else {
            writer.log(template);
        }
    }

    public void logShutdown() {
        d_2.f((Context) this.context, null, null).D().verbose.log(Strings.decode(""));
    }

    /**
     * Returns true whether or not the intent is null; a null intent is logged as an error instead
     * of being read.
     */
    public boolean handleIntent(Intent intent) {
        if (intent == null) {
            getLogger().error.log(Strings.decode(""));
            return true;
        }
        String str = intent.getAction();
        getLogger().verbose.log(Strings.decode(""), str);
        return true;
    }

    public void logIntent(Intent intent) {
        if (intent == null) {
            getLogger().error.log(Strings.decode(""));
            return;
        }
        String action = intent.getAction();
        getLogger().verbose.log(Strings.decode(""), action);
    }

    public b_2 getLogger() {
        return d_2.f((Context) this.context, null, null).D();
    }

    public ContextLogger(ConnectionManager2 context) {
        this.context = (T) context;
    }
}
