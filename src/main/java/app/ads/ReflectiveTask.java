/*
 * Calls a reflected static method with a view and an activity, then copies the start and end
 * times, and optionally a name, that it returns into a shared TimingRecord builder. invoke does
 * nothing without an anchor view. All writes happen while holding the builder's lock, so other
 * tasks sharing the builder cannot interleave with them.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

import text.Strings;

/**
 * Task that calls the reflected method with a view and an activity and stores
 * the returned values in the message being built.
 */
public final class ReflectiveTask extends TimedMethodTask {
    public final View anchorView;
    public final Activity activity;

    public ReflectiveTask(DexModuleLoader reflectiveProxy,
                          MessageBuilder4 parameters, int i, View view,
                          Activity activity) {
        super(reflectiveProxy, Strings.decode(""),
                Strings.decode(""),
          parameters, i, 62);
        this.anchorView = view;
        this.activity = activity;
    }

    @Override
    public final void invoke()
            throws IllegalAccessException, InvocationTargetException {
        if (this.anchorView != null) {
            Flag<Boolean> key3 = Flags.signalNameEnabled;
            // The flag is read once and used both as the call's third argument and to decide
            // whether objArr[2] is read, so the two always agree.
            boolean isPresent =
                    FeatureFlags.instance.store.get(key3).booleanValue();
            // A null receiver invokes the method statically. The result must hold Longs at 0 and 1
            // and, with the flag on, a String at 2; otherwise a cast or index error is thrown.
            Object[] objArr = (Object[]) this.method.invoke(
                    null, anchorView, activity, Boolean.valueOf(isPresent));
            synchronized (this.parameters) {
                // A built message is copied before it is changed.
                long startTime = ((Long) objArr[0]).longValue();
                if (this.parameters.isBuilt) {
                    this.parameters.copyOnWrite();
                    this.parameters.isBuilt = false;
                }
                TimingRecord.setStartTime(
                        (TimingRecord) this.parameters.instance, startTime);
                long endTime = ((Long) objArr[1]).longValue();
                // After the first copy isBuilt is false, so this check and the next normally pass
                // straight through inside the lock.
                if (this.parameters.isBuilt) {
                    this.parameters.copyOnWrite();
                    this.parameters.isBuilt = false;
                }
                TimingRecord.setEndTime(
                        (TimingRecord) this.parameters.instance, endTime);
                if (isPresent) {
                    String name = (String) objArr[2];
                    if (this.parameters.isBuilt) {
                        this.parameters.copyOnWrite();
                        this.parameters.isBuilt = false;
                    }
                    TimingRecord.setName(
                            (TimingRecord) this.parameters.instance, name);
                }
            }
        }
    }
}
