package app.ads;

public final class WrappingProvider implements InstanceFactory {
	public final InstanceProvider<MessageListener> delegate;

	@Override
	public final Object get() {
		MessageListener delegate = this.delegate.get();
		return new ListenerCallback(delegate);
	}

	public WrappingProvider(InstanceProvider<MessageListener> delegate) {
		this.delegate = delegate;
	}
}
