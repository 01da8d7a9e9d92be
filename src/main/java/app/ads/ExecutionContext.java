/*
 * Immutable bundle that carries an Executor, a TaskHandler and a ViewTracker together; the
 * constructor takes them in a different order from the field declarations.
 */
package app.ads;

import java.util.concurrent.Executor;

public final class ExecutionContext {
    public final ViewTracker config;
    public final Executor executor;
    public final TaskHandler handler;

    public ExecutionContext(Executor executor, TaskHandler handler, ViewTracker config) {
        this.executor = executor;
        this.config = config;
        this.handler = handler;
    }
}
