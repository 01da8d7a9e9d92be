package plugins.hooks;

import functions.BinaryHook;
import reactive.SingleSource;
import reactive.SingleSource.SingleResult;

/** Pass-through hook that returns its second argument. */
public final class ScheduleHook implements BinaryHook<SingleSource, SingleResult, SingleResult> {
    @Override
    public SingleResult apply(SingleSource any, SingleResult second) {
        // Only resolves the plugin; the second value is returned unchanged.
        ServiceLocator.instance.getScheduler();
        return second;
    }
}
