package app.ads;

/** One of several objects chosen by {@link #kind}, held as a shared instance. */
public final class DefaultValues {
    public final int kind;

    public DefaultValues(int kind) {
        this.kind = kind;
    }
}
