package app.ads;

/** The value object that ObjectSupplier's other kinds hand out, holding the kind it was made with. */
public final class Flag2 {
    public final int kind;

    public Flag2(int kind) {
        this.kind = kind;
    }
}
