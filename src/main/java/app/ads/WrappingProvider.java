/*
 * Factory that wraps the delegate's MessageListener in a new ListenerCallback on each get().
 */
package app.ads;

public final class WrappingProvider implements Factory {
	public final Provider2<MessageListener> delegate;

	@Override
	public final Object get() {
		MessageListener delegate = this.delegate.get();
		return new ListenerCallback(delegate);
	}

	public WrappingProvider(Provider2<MessageListener> delegate) {
		this.delegate = delegate;
	}
}
