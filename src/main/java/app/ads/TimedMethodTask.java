/*
 * Callable that resolves a method by class and method name through the DexModuleLoader, lets the
 * subclass invoke it, and records the elapsed time with the event type and id. call delegates to
 * runTimed, which returns null on every path.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class TimedMethodTask implements Callable {
    public final String className;
    public final String methodName;
    public Method method;
    public final DexModuleLoader target;
    public final MessageBuilder4 parameters;
    public final int eventId;
    public final int eventType;

    public TimedMethodTask(DexModuleLoader target, String className, String methodName, MessageBuilder4 messageBuilder4, int eventId, int eventType) {
        this.target = target;
        this.className = className;
        this.methodName = methodName;
        this.parameters = messageBuilder4;
        this.eventId = eventId;
        this.eventType = eventType;
    }

    public Void runTimed() {
        try {
            // Timing starts before the lookup, so the recorded time covers findMethod as well as
            // invoke.
            long nanoTime = System.nanoTime();
            // The method is stored in the field before invoke so the subclass can call it. A null
            // result ends the task with nothing recorded.
            this.method = this.target.findMethod(this.className, this.methodName);
            if (method == null) {
                return null;
            } else {
                invoke();
                if (target.helper != null) {
                    int i = this.eventId;
                    // An event id of Integer.MIN_VALUE is never recorded. Elapsed nanoseconds are
                    // divided by 1000, so 2,500,000 ns is recorded as 2500 microseconds.
                    if (i != Integer.MIN_VALUE) {
                        target.helper.record(this.eventType, i, (System.nanoTime() - nanoTime) / 1000, null, null);
                    }
                }
                return null;
            }
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            return null;
        }
    }

    public abstract void invoke() throws IllegalAccessException, InvocationTargetException;
    
    @Override
    public Object call() {
        return runTimed();
    }
}
