package plugins.hooks;

import rx.functions.Func2;
import rx.Observable;
import rx.Observable.OnSubscribe;

/** Pass-through hook that returns its second argument. */
public final class ScheduleHook implements Func2<Observable, OnSubscribe, OnSubscribe> {
    @Override
    public OnSubscribe call(Observable any, OnSubscribe second) {
        // Only resolves the plugin; the second value is returned unchanged.
        ServiceLocator.instance.getScheduler();
        return second;
    }
}
