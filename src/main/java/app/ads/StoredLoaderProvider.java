/*
 * Provider that returns the ThrowingLoader held in a TaggedHolder's pair field, reading it on each
 * get call and checking it is non-null.
 */
package app.ads;

import app.util.Checks;

public final class StoredLoaderProvider implements Provider2 {

    public final TaggedHolder store;

    public StoredLoaderProvider(TaggedHolder taggedHolder) {
        this.store = taggedHolder;
    }

    @Override
    public final Object get() {
        ThrowingLoader loader = (ThrowingLoader) this.store.pair;
        Checks.requireNonNull(loader);
        return loader;
    }
}
