/*
 * Base for components that must be started once: start() and startWithHook() throw if the
 * component has already started, and ensureActive() throws until one of them has set started. The
 * constructor and each successful start also increment a.F and a.G.
 */
package app.measurement2;

import app.text.Strings;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.e_2;

public abstract class GuardedTask extends e_2 {
    public boolean started;

    public GuardedTask(d_2 measurementService) {
        super(measurementService);
        a.F++;
    }

    public final boolean isActive() {
        return this.started;
    }

    public final void ensureActive() {
        if (!isActive()) {
            throw new IllegalStateException(Strings.get(""));
        }
    }

    public abstract boolean attemptStart();

    public void onStart() {
    }

    public final void start() {
        if (this.started) {
            throw new IllegalStateException(Strings.get(""));
        } else if (!attemptStart()) {
            a.G.incrementAndGet();
            this.started = true;
        }
    }

    public final void startWithHook() {
        if (this.started) {
            throw new IllegalStateException(Strings.get(""));
        }
        onStart();
        a.G.incrementAndGet();
        this.started = true;
    }
}
