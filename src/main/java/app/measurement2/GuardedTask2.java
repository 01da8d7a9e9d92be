/*
 * One-shot initialization guard: the constructor increments service.F, and execute() calls
 * onExecute(). When onExecute() returns false, execute() increments service.G and marks the task
 * done. Until then, every check method throws IllegalStateException.
 */
package app.measurement2;

import app.text.TextResolver;
import com.google.android.gms.measurement.internal.d_2;

public abstract class GuardedTask2 extends BaseTimer {
    public boolean done;

    public GuardedTask2(d_2 service) {
        super(service);
        this.service.F++;
    }

    public final void checkExecuted() {
        if (!this.done) {
            throw new IllegalStateException(TextResolver.resolve(""));
        }
    }

    /**
     * A true return from onExecute() leaves done false, so execute() may be called again; calling
     * it after done is set throws.
     */
    public final void execute() {
        if (this.done) {
            throw new IllegalStateException(TextResolver.resolve(""));
        } else if (!onExecute()) {
            this.service.G.incrementAndGet();
            this.done = true;
        }
    }

    public abstract boolean onExecute();

    public final void g() {
        checkExecuted();
    }

    public final void assertInitialized() {
        checkExecuted();
    }

    public final void ensureInitialized() {
        checkExecuted();
    }

    public final void assertReady() {
        checkExecuted();
    }
}
