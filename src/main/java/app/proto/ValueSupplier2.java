/*
 * Singleton whose get forwards to the supplier that LogUtils.memoize builds around a
 * ConstantSupplier of a new factory, casting the result to Checkable2.
 */
package app.proto;

import app.util.LogUtils;

public final class ValueSupplier2 implements Supplier {
  public static final ValueSupplier2 INSTANCE = new ValueSupplier2();
  public final Supplier<Checkable2> delegate;

  public ValueSupplier2() {
    factory factory = new factory();
    ConstantSupplier supplier = new ConstantSupplier(factory);
    this.delegate = LogUtils.memoize(supplier);
  }

  @Override
  public final Object get() {
    return (Checkable2)this.delegate.get();
  }
}
