/*
 * Holds one shared DefaultInstance that is created when the class is initialized.
 */
package app.ads;

public final class DefaultInstanceHolder {

    public static final DefaultInstance defaultInstance = new DefaultInstance();
}
