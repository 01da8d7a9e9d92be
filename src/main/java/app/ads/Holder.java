/*
 * Exposes a single shared Holder instance typed as ConstantHolder2.
 */
package app.ads;

public final class Holder implements ConstantHolder2 {
    public static final ConstantHolder2 INSTANCE = new Holder();
}
