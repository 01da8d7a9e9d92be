/*
 * Holds one ContextEventHandler, supplied at construction, in a public final field.
 */
package app.ads;

public final class WrappedConfig {
    public final ContextEventHandler delegate;

    public WrappedConfig(final ContextEventHandler delegate) {
        super();
        this.delegate = delegate;
    }
}
