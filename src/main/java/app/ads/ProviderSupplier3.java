/*
 * Supplies by variant: 0 yields DispatchAdapter.createAdapter(), and any other value yields a new
 * ProviderImpl built with 2.
 */
package app.ads;

public final class ProviderSupplier3 implements Factory {
  public final int variant;

  public ProviderSupplier3(DispatchAdapter dispatchAdapter, int i) {
    this.variant = i;
  }

  @Override
  public final Object get() {
    switch (this.variant) {
      case 0:
        return DispatchAdapter.createAdapter();
      default:
        return new ProviderImpl(2);
    }
  }
}
