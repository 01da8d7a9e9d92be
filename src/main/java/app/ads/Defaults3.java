/*
 * Holds one shared SignalsProvider built with 0, created once when the class loads.
 */
package app.ads;

public final class Defaults3 {
    public static final SignalsProvider DEFAULT = new SignalsProvider(0);
}
