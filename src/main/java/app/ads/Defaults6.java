/*
 * Holds one shared DefaultLoaderImpl, created with argument 0 when the class loads.
 */
package app.ads;

public final class Defaults6 {
    public static final DefaultLoaderImpl DEFAULT_LOADER;

    static {
        DEFAULT_LOADER = new DefaultLoaderImpl(0);
    }
}
