/*
 * Provider that pulls NativeAdData from the wrapped provider on every get call and returns it in a
 * new NativeAdWrapper.
 */
package app.ads;

public final class ResultProvider2
  implements Provider2
{
  public final Provider2<NativeAdData> provider;
  
  public ResultProvider2(Provider2<NativeAdData> provider)
  {
    this.provider = provider;
  }
  
  @Override
  public final Object get()
  {
    // The wrapped provider must be a ProviderSupplier2, or the cast throws.
    NativeAdData data = ((ProviderSupplier2)this.provider).getNativeAdData();
    return new NativeAdWrapper(data);
  }
}
