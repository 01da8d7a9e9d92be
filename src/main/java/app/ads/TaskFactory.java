/*
 * Shared Recoverer whose apply casts its input to FailureInfo, ignores it, and returns
 * ImmediateFuture.NULL.
 */
package app.ads;

public final class TaskFactory implements Recoverer {

    public static final Recoverer INSTANCE = new TaskFactory();

    @Override
    public final ExecutableFuture apply(Object input) {
        FailureInfo failureInfo = (FailureInfo) input;
        return ImmediateFuture.NULL;
    }
}
