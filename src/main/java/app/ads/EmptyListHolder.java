/*
 * Holds one shared ConstantProvider that is created with argument 0 when the class is initialized.
 */
package app.ads;

public final class EmptyListHolder {

    public static final ConstantProvider empty = new ConstantProvider(0);
}
