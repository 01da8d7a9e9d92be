/*
 * A provider that returns the same BoxWriter, created once at class load, on every call to get.
 */
package app.ads;

public final class DefaultValueProvider implements Provider2 {
    public static final BoxWriter DEFAULT_VALUE = BoxWriter.newInstance();

    @Override
    public final BoxWriter get() {
        return DEFAULT_VALUE;
    }
}
