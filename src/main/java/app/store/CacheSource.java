package app.store;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import app.tasks.g_2;
import app.tasks.j_2;

public class CacheSource {
    public static final Map<String, CacheSource> instances = new HashMap<>();
    public final ExecutorService executor;
    public final NamedStore store;
    public g_2<CacheEntry> loadTask;

    public CacheSource(ExecutorService executor, NamedStore store) {
        this.executor = executor;
        this.store = store;
        this.loadTask = null;
    }

    public synchronized g_2<CacheEntry> getTask() {
        g_2<CacheEntry> task = this.loadTask;
        if (task == null || (task.j() && !this.loadTask.k())) {
            ExecutorService executor = this.executor;
            NamedStore namedStore = this.store;
            this.loadTask = j_2.b(executor, new FileLoadTask(namedStore));
        }
        return this.loadTask;
    }
}
