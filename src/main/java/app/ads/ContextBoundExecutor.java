package app.ads;

import android.content.Context;

/** An executor paired with the context its tasks run for (see {@link ContextBoundFactory}). */
public final class ContextBoundExecutor {
    public final TaskExecutor2 executor;
    public final Context context;

    public ContextBoundExecutor(TaskExecutor2 executor, Context context) {
        this.executor = executor;
        this.context = context;
    }
}
