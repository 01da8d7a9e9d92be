package app.measurement2;

// Logs, under the worker's name, an error that ends a measurement worker thread.
public final class TaskExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final String name;
    public final TaskExecutor owner;

    public TaskExceptionHandler(TaskExecutor owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable error) {
        this.owner.host.D().error.log(this.name, error);
    }
}
