/*
 * Creates a ParamsListener for the source, always passing 0 as the second argument.
 */
package app.ads;

public final class PaFactory {
    public static ParamsListener create(ParamsSource source) {
        return new ParamsListener(source, 0);
    }
}
