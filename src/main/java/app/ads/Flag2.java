package app.ads;

/** A flag object of the given kind, given by {@link ObjectSupplier} for its other kinds. */
public final class Flag2 {
    public final int kind;

    public Flag2(int kind) {
        this.kind = kind;
    }
}
