package app.ads;

/** A thread-safe single-check memoizer for an {@link Provider2}. */
public final class LazyProvider<T> implements Provider2<T> {

	/**
	 * Wraps the given provider in a {@link LazyProvider} unless it already memoizes its value.
	 *
	 * @param delegate the {@link Provider2} to memoize
	 */
	public static <P extends Provider2<T>, T> Provider2<T> of(P delegate) {
		if (delegate instanceof LazyProvider || delegate instanceof DoubleCheckedLazy) {
			return delegate;
		}
		return new LazyProvider<>(delegate);
	}

	public static final Object UNINITIALIZED = new Object();

	public volatile Provider2<T> provider;
	public volatile Object value = UNINITIALIZED;

	public LazyProvider(Provider2<T> provider) {
		this.provider = provider;
	}

	@Override
	@SuppressWarnings("unchecked") // cast only happens when result is of type T
	public final T get() {
		Object rval = value;
		if (rval == UNINITIALIZED) {
			// provider is volatile and might become null after the check,
			// in that case we can just return the provided value
			Provider2<T> provider = this.provider;
			if (provider == null) {
				rval = value;
			} else {
				rval = provider.get();
				value = rval;
				this.provider = null;
			}
		}
		return (T) rval;
	}
}
