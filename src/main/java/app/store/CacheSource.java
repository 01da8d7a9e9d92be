/*
 * Starts at most one load of a NamedStore's cached entry at a time on the given executor, through
 * FileLoadTask. Callers share that load through getTask, which is synchronized.
 */
package app.store;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import app.tasks.Task;
import app.tasks.Tasks;

public class CacheSource {
    public static final Map<String, CacheSource> instances = new HashMap<>();
    public final ExecutorService executor;
    public final NamedStore store;
    public Task<CacheEntry> loadTask;

    public CacheSource(ExecutorService executor, NamedStore store) {
        this.executor = executor;
        this.store = store;
        this.loadTask = null;
    }

    public synchronized Task<CacheEntry> getTask() {
        Task<CacheEntry> task = this.loadTask;
        // A new load is started only when none exists yet or the last one completed
        // unsuccessfully. A load that is still running, or one that succeeded, is returned again.
        if (task == null || (task.isComplete() && !this.loadTask.isSuccessful())) {
            ExecutorService executor = this.executor;
            NamedStore namedStore = this.store;
            this.loadTask = Tasks.call(executor, new FileLoadTask(namedStore));
        }
        return this.loadTask;
    }
}
