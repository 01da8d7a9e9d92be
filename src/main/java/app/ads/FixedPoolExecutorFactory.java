package app.ads;

/** One of several objects chosen by {@link #kind}, held as a shared instance. */
public final class FixedPoolExecutorFactory {
    public final int kind;

    public FixedPoolExecutorFactory(int kind) {
        this.kind = kind;
    }
}
