package app.ads;

// Records an uncaught throwable and the thread it ended.
public interface LogFactory {
    void logException(Thread thread, Throwable throwable);
}
