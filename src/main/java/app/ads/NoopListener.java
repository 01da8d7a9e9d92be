/*
 * ValueCallback that ignores both constructor arguments and every value it receives.
 */
package app.ads;

import android.webkit.ValueCallback;

public final class NoopListener implements ValueCallback {

	public NoopListener(Object interceptor, Object dispatcher) {}

	@Override
	public final void onReceiveValue(Object _input) {}
}
