/*
 * Makes a new DatabaseHelper on each get, over the context taken from its provider.
 */
package app.ads;

/** Provides a {@link DatabaseHelper} over the app's context. */
public final class DatabaseHelperFactory implements Provider2<DatabaseHelper> {
    public final Provider2<android.content.Context> contextProvider;

    public DatabaseHelperFactory(Provider2<android.content.Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final DatabaseHelper get() {
        // The provider is cast to ContextModule, so a provider of any other type throws
        // ClassCastException here.
        return new DatabaseHelper(((ContextModule) this.contextProvider).getContext());
    }
}
