package app.proto;

public abstract class AbstractLocalProxy extends BinderStub implements BundleCallback {
    public static final int KIND = 0;

    protected AbstractLocalProxy() {
        super(null);
    }
}
