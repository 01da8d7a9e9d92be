package plugins.hooks;

import functions.BinaryHook;
import functions.ConsumerHook;
import functions.UnaryHook;
import functions.ValueStream;
import reactive.CompletableSource;
import reactive.MaybeSource;
import reactive.SingleSource;
import reactive.SingleSource.SingleObserverRef;
import reactive.SingleSource.SingleResult;
import strings.Strings;

public final class HookRegistry {

    public static volatile ConsumerHook<Throwable> onError;
    public static volatile BinaryHook<SingleSource, SingleResult, SingleResult> zipHook;
    public static volatile UnaryHook<CompletableSource, CompletableSource> completableHook;
    public static volatile UnaryHook<ValueStream, ValueStream> valueStreamHook;
    public static volatile UnaryHook<Throwable, Throwable> errorHook;
    public static volatile UnaryHook<SingleObserverRef, SingleObserverRef> singleObserverHook;
    public static volatile UnaryHook<SingleResult, SingleResult> singleSourceHook;
    public static volatile UnaryHook<MaybeSource, MaybeSource> maybeHook;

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
        ConsumerHook<Throwable> f = onError;
        if (f != null) {
            try {
                f.accept(e);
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

    public static <T> SingleResult<T> assembleSingle(SingleResult<T> source) {
        UnaryHook<SingleResult, SingleResult> f = singleSourceHook;
        if (f != null) {
            return f.apply(source);
        }
        return source;
    }

    public static Throwable wrapError(Throwable throwable) {
        UnaryHook<Throwable, Throwable> f = errorHook;
        if (f != null) {
            return f.apply(throwable);
        }
        return throwable;
    }

    public static ValueStream assembleValueStream(ValueStream flowable) {
        UnaryHook<ValueStream, ValueStream> f = valueStreamHook;
        if (f != null) {
            return f.apply(flowable);
        }
        return flowable;
    }
}
