/*
 * Holds one shared Options instance, built with argument 1.
 */
package app.ads;

public final class DefaultOptions {

    public static final Options DEFAULT = new Options(1);
}
