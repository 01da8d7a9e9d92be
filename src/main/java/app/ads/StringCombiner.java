/*
 * Abstract operation that combines two strings into one, with three shared implementations created
 * once when the class is loaded.
 */
package app.ads;

public abstract class StringCombiner {
    public static final StringCombiner firstInstance;
    public static final StringCombiner secondInstance;
    public static final StringCombiner thirdInstance;

    static {
        firstInstance = new PassThroughResolver();
        secondInstance = new SecondaryResolver();
        thirdInstance = new TertiaryResolver();
    }

    public abstract String combine(String input1, String input2);
}
