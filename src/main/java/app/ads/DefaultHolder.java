/*
 * Holds one shared DefaultValues instance, created with argument 2 when the class loads.
 */
package app.ads;

public final class DefaultHolder {
    public static final DefaultValues defaults = new DefaultValues(2);
}
