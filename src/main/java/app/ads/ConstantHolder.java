/*
 * Exposes DEFAULT_VALUE, which a static helper method initialises to zero.
 */
package app.ads;

public interface ConstantHolder
{
    public static final int DEFAULT_VALUE = computeDefaultValue();

    static int computeDefaultValue() {
        return 0;
    }
}
