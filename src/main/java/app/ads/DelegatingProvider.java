/*
 * Provider whose target is assigned once after construction, so it can be handed out before the
 * provider it forwards to exists.
 */
package app.ads;

public final class DelegatingProvider<T> implements Provider2<T> {
    public Provider2<T> delegate;

    /**
     * A second assignment throws IllegalStateException. Passing a provider that is not a
     * DelegatingProvider fails the cast.
     */
    public static <T> void setDelegate(Provider2<T> provider, Provider2<T> delegate) {
        DelegatingProvider target = (DelegatingProvider) provider;
        if (target.delegate != null) {
            throw new IllegalStateException();
        } else {
            target.delegate = delegate;
        }
    }

    @Override
    public final T get() {
        Provider2<T> current = this.delegate;
        if (current == null) {
            throw new IllegalStateException();
        } else {
            return current.get();
        }
    }
}
