/*
 * An ad view controller whose only real work is running a stored action on a given executor. Every
 * view, state and duration query returns null or zero, and bindView and cancel do nothing. run
 * places the action in an AtomicReference inside a RunnableReference and hands that to a
 * DispatchTask6, together with this controller, on the executor.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import common.RunnableReference;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ExecutorDispatch extends AdViewController {
    public final ServiceInterface callback;
    public final Runnable action;
    public final Executor executor;

    public ExecutorDispatch(
            AdComponentConfig config,
            ServiceInterface callback,
            Runnable action,
            Executor executor) {
        super(config);
        this.callback = callback;
        this.action = action;
        this.executor = executor;
    }

    @Override
    public final void run() {
        AtomicReference<Runnable> ref = new AtomicReference<>(action);
        RunnableReference wrapped = new RunnableReference(ref);
        // The task is queued rather than run inline. run therefore returns before the action
        // executes, unless the executor runs tasks on the calling thread.
        executor.execute(new DispatchTask6(this, wrapped));
    }

    @Override
    public final View getView() {
        return null;
    }

    @Override
    public final void bindView(ViewGroup group, SignalSpec spec) {

    }

    @Override
    public final VideoControllerInterface getPlaceholder() {
        return null;
    }

    @Override
    public final PlacementConfig getStartState() {
        return null;
    }

    @Override
    public final PlacementConfig getEndState() {
        return null;
    }

    @Override
    public final int getDuration() {
        return 0;
    }

    @Override
    public final void cancel() {

    }
}
