/*
 * Each get call returns the MultiHolder's extra field cast to AdEventListener, read at call time.
 */
package app.ads;

public final class BinderSupplier implements Provider2 {

    public final MultiHolder source;

    @Override
    public final Object get() {

        return (AdEventListener) source.extra;
    }

    public BinderSupplier(MultiHolder source) {
        this.source = source;
    }
}
