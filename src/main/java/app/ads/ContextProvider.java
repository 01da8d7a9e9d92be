package app.ads;

import android.content.Context;

public final class ContextProvider implements InstanceFactory<AdRequestListener> {
	public final InstanceProvider<Context> contextProvider;
	public final InstanceProvider<RequestSettings> valueProvider;

	@Override
	public final AdRequestListener get() {
		return new AdRequestListener(((ContextModule) contextProvider).getContext(), valueProvider.get());
	}

	public ContextProvider(InstanceProvider<Context> contextProvider, InstanceProvider<RequestSettings> valueProvider) {
		this.contextProvider = contextProvider;
		this.valueProvider = valueProvider;
	}
}
