package app.ads;

public final class NoopListener implements ValueCallback {

	public NoopListener(CallbackTarget interceptor, CallbackTarget dispatcher) {}

	@Override
	public final void onEvent(Object _input) {}
}
