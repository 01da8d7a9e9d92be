/*
 * Creates a new NativeAdSource on each get from native ad data. The stored provider must be a
 * ProviderSupplier2, which supplies the data.
 */
package app.ads;

public final class SourceProviderFactory implements Provider2 {
  public final Provider2<NativeAdData> dataProvider;

  public SourceProviderFactory(Provider2<NativeAdData> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public final Object get() {
    NativeAdData data = ((ProviderSupplier2) dataProvider).getNativeAdData();
    return new NativeAdSource(data);
  }
}
