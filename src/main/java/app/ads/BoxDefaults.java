/*
 * Holds one shared SupplierAdapter2 built with the argument 1.
 */
package app.ads;

public final class BoxDefaults {

    public static final SupplierAdapter2 shared = new SupplierAdapter2(1);
}
