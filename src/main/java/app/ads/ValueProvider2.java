/*
 * Provider whose get returns the TrioHolder's third field, read afresh on every call.
 */
package app.ads;

public final class ValueProvider2 implements Provider2 {
    public final TrioHolder source;

    @Override
    public final Object get() {
        return source.third;
    }

    public ValueProvider2(TrioHolder trioHolder) {
        source = trioHolder;
    }
}
