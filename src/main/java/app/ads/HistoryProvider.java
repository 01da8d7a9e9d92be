package app.ads;

import android.content.Context;

/** Reads the app's history on the given executor (see {@link HistoryProviderFactory}). */
public final class HistoryProvider {
    public final TaskExecutor2 executor;
    public final Context context;

    public HistoryProvider(TaskExecutor2 executor, Context context) {
        this.executor = executor;
        this.context = context;
    }
}
