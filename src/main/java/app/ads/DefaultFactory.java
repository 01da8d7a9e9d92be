/*
 * Provides a shared ConstantHolder singleton; the class adds nothing beyond INSTANCE.
 */
package app.ads;

public final class DefaultFactory implements ConstantHolder {
    public static final ConstantHolder INSTANCE = new DefaultFactory();
}
