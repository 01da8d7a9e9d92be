/*
 * Provider whose kind chooses the result: kind 0 builds a new StateFlags on each call, and any
 * other kind returns the shared direct executor after a non-null check.
 */
package app.ads;

import app.util.Checks;

public final class ProviderFactory2 implements Provider2<Object> {
    public final int kind;

    public ProviderFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new StateFlags();
            default:
                TaskExecutor2 executor = ExecutorHolder2.directExecutor;
                Checks.requireNonNull(executor);
                return executor;
        }
    }
}
