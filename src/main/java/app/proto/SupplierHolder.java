/*
 * Singleton raw Supplier. A SupplierValueSource is wrapped in a ConstantSupplier and then in
 * Suppliers.wrap, and get returns what the wrapped supplier yields, typed as Object.
 */
package app.proto;

import app.util.Suppliers;

public final class SupplierHolder implements Supplier
{

    public static final SupplierHolder INSTANCE = new SupplierHolder();

    public final Supplier<SupplierValue> supplier;

    public SupplierHolder()
    {
        final SupplierValueSource source = new SupplierValueSource();

        final ConstantSupplier constantSupplier = new ConstantSupplier<>(source);

        supplier = Suppliers.wrap(constantSupplier);
    }

    @Override
    public final Object get()
    {
        return supplier.get();
    }
}
