/*
 * Holds one shared SupplierAdapter2, built with argument 0, for reuse.
 */
package app.ads;

public final class ConstantsHolder2 {
    public static final SupplierAdapter2 DEFAULT_INSTANCE = new SupplierAdapter2(0);
}
