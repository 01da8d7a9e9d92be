/*
 * Supplies an object chosen by type on each call: 0 gives null, 1 gives a new DefaultValue, and
 * any other value gives a new Flag2(2).
 */
package app.ads;

public final class ObjectSupplier implements Provider2<Object> {
    public final int type;

    public ObjectSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object get() {
        int i = this.type;
        if (i == 0) {
            return null;
        }
        if (i == 1) {
            return new DefaultValue();
        }
        return new Flag2(2);
    }
}
