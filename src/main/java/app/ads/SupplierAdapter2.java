package app.ads;

import app.image.ImageDescrambler;
import app.util.Checks;

public final class SupplierAdapter2 implements vp1 {
  public final int variant;

  public SupplierAdapter2(int i) {
    this.variant = i;
  }

  @Override // q6.vp1
  public final Object a() {
    switch (this.variant) {
      case 0:
        return new ImageDescrambler(1);
      default:
        String valueOf = String.valueOf(AdIdentifiers.instance.random.nextInt() & Integer.MAX_VALUE);
        Checks.requireNonNull(valueOf);
        return valueOf;
    }
  }
}
