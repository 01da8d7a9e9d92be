/*
 * Holds process-wide hook functions that transform Rx values at assembly time or receive reported
 * errors. The static initializer gives each hook a default, and any hook can be replaced at
 * runtime. Each public method reads its hook into a local, applies it if non-null, and otherwise
 * returns the input unchanged. reportError instead falls back to the current thread's uncaught
 * exception handler.
 */
package plugins.hooks;

import rx.functions.Func2;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Action0;
import rx.Subscription;
import rx.Completable;
import rx.Observable;
import rx.Observable.Operator;
import rx.Observable.OnSubscribe;
import strings.Strings;

public final class HookRegistry {

    /**
     * Volatile, so a hook that one thread swaps in is seen by other threads without locking.
     */
    public static volatile Action1<Throwable> onError;
    public static volatile Func2<Observable, OnSubscribe, OnSubscribe> zipHook;
    public static volatile Func1<Subscription, Subscription> completableHook;
    public static volatile Func1<Action0, Action0> valueStreamHook;
    public static volatile Func1<Throwable, Throwable> errorHook;
    public static volatile Func1<Operator, Operator> singleObserverHook;
    public static volatile Func1<OnSubscribe, OnSubscribe> singleSourceHook;
    public static volatile Func1<Completable.OnSubscribe, Completable.OnSubscribe> maybeHook;

    static {
        onError = new ErrorConsumerHook();
        zipHook = new ScheduleHook();
        completableHook = new ConnectableHook();
        valueStreamHook = new CompletableHook();
        errorHook = new ErrorHook();
        singleObserverHook = new ObservableHook();
        singleSourceHook = new SingleHook();
        maybeHook = new MaybeHook();
    }

    public static void reportError(Throwable e) {
        // Copying the volatile field to a local means that a concurrent reset to null between the
        // check and the call cannot cause a NullPointerException.
        Action1<Throwable> f = onError;
        if (f != null) {
            try {
                f.call(e);
                // A hook that completes normally consumes the error. The uncaught handler below
                // receives the original error only when there is no hook or the hook threw.
                return;
            } catch (Throwable ex) {
                // the hook itself throw an exception
                System.err.println(Strings.decode("") + ex.getMessage());
                ex.printStackTrace();
                // this hook should never throws
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
            }
        }
        Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }

    public static <T> OnSubscribe<T> assembleSingle(OnSubscribe<T> source) {
        Func1<OnSubscribe, OnSubscribe> f = singleSourceHook;
        if (f != null) {
            return f.call(source);
        }
        return source;
    }

    public static Throwable wrapError(Throwable throwable) {
        Func1<Throwable, Throwable> f = errorHook;
        if (f != null) {
            return f.call(throwable);
        }
        return throwable;
    }

    public static Action0 assembleValueStream(Action0 flowable) {
        Func1<Action0, Action0> f = valueStreamHook;
        if (f != null) {
            return f.call(flowable);
        }
        return flowable;
    }
}
