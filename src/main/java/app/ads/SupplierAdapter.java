/*
 * Provider that returns the wrapped TrioHolder's second field each time get is called, reading it
 * at call time.
 */
package app.ads;

public final class SupplierAdapter implements Provider2 {
    public final TrioHolder source;

    @Override
    public final Object get() {
        return this.source.second;
    }

    public SupplierAdapter(TrioHolder a) {
        this.source = a;
    }
}
