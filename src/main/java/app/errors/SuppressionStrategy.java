package app.errors;

// How an exception thrown while closing is recorded as suppressed by the one that is being thrown.
public abstract class SuppressionStrategy {
    public final int version;

    public SuppressionStrategy(int version) {
        this.version = version;
    }

    public abstract void suppress(Throwable throwable, Throwable suppressed);
}
