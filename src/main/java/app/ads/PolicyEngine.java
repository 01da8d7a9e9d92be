package app.ads;

/** One of several objects chosen by {@link #kind}, held as a shared instance. */
public final class PolicyEngine {
    public final int kind;

    public PolicyEngine(int kind) {
        this.kind = kind;
    }
}
