/*
 * Abstract binder stub that is also a ResultProvider; its constructor hands null to BinderBase2.
 */
package app.ads;

public abstract class AbstractStub extends BinderBase2 implements ResultProvider
{
    /**
     * Flag value of zero for callers that pass no flags.
     */
    public static final int NO_FLAGS = 0;

    protected AbstractStub() {
        super(null);
    }
}
