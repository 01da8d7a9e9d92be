/*
 * Provider that reads the NativeAdData payload from its MultiTypeTask on every call and checks it
 * with Checks.requireNonNull; get and getNativeAdData return the same value, typed differently.
 */
package app.ads;

import app.util.Checks;

public final class ProviderSupplier2 implements Provider2
{
	public final MultiTypeTask holder;
	
	public ProviderSupplier2(MultiTypeTask holder)
	{
		this.holder = holder;
	}
	
	@Override
	public final Object get()
	{
		NativeAdData data = (NativeAdData) holder.payload;
		Checks.requireNonNull(data);
		return data;
	}
	
	public final NativeAdData getNativeAdData()
	{
		NativeAdData data = (NativeAdData) holder.payload;
		Checks.requireNonNull(data);
		return data;
	}
}
