package app.ads;

/** The state an {@link IntFlagConsumer} reads: a switch and a count. */
public final class FlagTarget {
    public boolean enabled;
    public int count;
}
