/*
 * Deprecated holder that pairs a thread-safe copy of a LegacyExecutorTask's flags with a
 * LoadController.
 */
package app.ads;

import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public final class ConcurrentStore {
    public final LoadController reporter;
    public final ConcurrentHashMap<String, String> values;

    public ConcurrentStore(LegacyExecutorTask legacyExecutorTask, LoadController loadController) {
        // This is a copy made at construction, so later changes to the task's flags are not seen
        // here.
        this.values = new ConcurrentHashMap<>(legacyExecutorTask.flags);
        this.reporter = loadController;
    }
}
