package app.ads;

public final class TaskHolder implements LoadRequest {
    public ConfigSource2 task;

    public TaskHolder(TaskHandler taskHandler) {
    }

    public TaskHolder() {
    }
}
