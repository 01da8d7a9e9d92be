/*
 * Supplies the payload of its MultiTypeTask, cast to RemoteListener on each get call.
 */
package app.ads;

public final class ValueSupplier implements Provider2 {

    public final MultiTypeTask source;

    public ValueSupplier(MultiTypeTask source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return (RemoteListener) source.payload;
    }
}
