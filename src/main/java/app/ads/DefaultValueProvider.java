package app.ads;

public final class DefaultValueProvider implements InstanceProvider {
    public static final BoxWriter DEFAULT_VALUE = BoxWriter.newInstance();

    @Override
    public final BoxWriter get() {
        return DEFAULT_VALUE;
    }
}
