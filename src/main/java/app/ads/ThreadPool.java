package app.ads;

/** One of several objects chosen by {@link #kind}, held as a shared instance. */
public final class ThreadPool {
    public final int kind;

    public ThreadPool(int kind) {
        this.kind = kind;
    }
}
