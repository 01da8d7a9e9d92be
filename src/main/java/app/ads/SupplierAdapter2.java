/*
 * Supplies by variant: 0 yields a new ImageDescrambler(1), and any other value yields a random
 * non-negative number as a decimal string.
 */
package app.ads;

import app.image.ImageDescrambler;
import app.util.Checks;

public final class SupplierAdapter2 implements Factory {
  public final int variant;

  public SupplierAdapter2(int i) {
    this.variant = i;
  }

  @Override
  public final Object get() {
    switch (this.variant) {
      case 0:
        return new ImageDescrambler(1);
      default:
        // Masking with Integer.MAX_VALUE clears the sign bit, so -5 becomes 2147483643 and every
        // result falls in 0 to 2147483647.
        String valueOf = String.valueOf(AdIdentifiers.instance.random.nextInt() & Integer.MAX_VALUE);
        Checks.requireNonNull(valueOf);
        return valueOf;
    }
  }
}
