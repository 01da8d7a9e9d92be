package app.ads;

public final class ProviderSupplier3 implements vp1 {
  public final int variant;

  public ProviderSupplier3(DispatchAdapter dispatchAdapter, int i) {
    this.variant = i;
  }

  @Override // q6.vp1
  public final Object a() {
    switch (this.variant) {
      case 0:
        return DispatchAdapter.createAdapter();
      default:
        return new ProviderImpl(2);
    }
  }
}
