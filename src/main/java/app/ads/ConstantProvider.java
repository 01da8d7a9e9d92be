/*
 * Returns a fixed value chosen by kind. Kind 0 yields a constant string; any other kind yields the
 * shared I/O executor, passed through Checks.requireNonNull first.
 */
package app.ads;

import text.Strings;
import app.util.Checks;

public final class ConstantProvider implements Provider2 {
    public final int kind;

    public ConstantProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Strings.decode("");
            default:
                TaskExecutor2 executor = ExecutorHolder2.ioExecutor;
                Checks.requireNonNull(executor);
                return executor;
        }
    }
}
