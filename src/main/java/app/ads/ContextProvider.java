/*
 * Factory that builds a new AdRequestListener on each get(), from a context and a RequestSettings
 * value.
 */
package app.ads;

import android.content.Context;

public final class ContextProvider implements Factory<AdRequestListener> {
	public final Provider2<Context> contextProvider;
	public final Provider2<RequestSettings> valueProvider;

	@Override
	public final AdRequestListener get() {
		// The cast means contextProvider must be a ContextModule, or get() throws
		// ClassCastException.
		return new AdRequestListener(((ContextModule) contextProvider).getContext(), valueProvider.get());
	}

	public ContextProvider(Provider2<Context> contextProvider, Provider2<RequestSettings> valueProvider) {
		this.contextProvider = contextProvider;
		this.valueProvider = valueProvider;
	}
}
