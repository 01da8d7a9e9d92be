/*
 * Provider whose kind chooses the result. Kind 0 returns an immutable one-element set holding a
 * pair of a freshly provided ConditionalTrigger and the main executor. Any other kind returns a
 * single pair of a new ScheduledExecutor and the main executor.
 */
package app.ads;

import java.util.Collections;
import java.util.Set;

import app.util.Checks;

public final class SetProvider2 implements Provider2 {

    @Override
    public final Object get() {
        switch(kind) {
            case 0:
                {
                    // The trigger is taken from the provider on every call, so each get builds a
                    // new set around a new pair.
                    ConditionalTrigger trigger = source.get();
                    Set<ListenerExecutorPair<Object>> result =
                        Collections.singleton(
                            new ListenerExecutorPair<Object>(
                                trigger,
                                ExecutorHolder2.mainExecutor));
                    Checks.requireNonNull(result);
                    return result;
                }
            default:
                {
                    // In this branch the stored provider must actually be a SchedulerHolder; its
                    // wrapper value is taken as the DelayedTaskScheduler.
                    SchedulerHolder holder = (SchedulerHolder) (Object) source;
                    DelayedTaskScheduler delayedTaskExecutorService = (DelayedTaskScheduler) holder.wrapper.value;
                    ScheduledExecutor manager = new ScheduledExecutor(delayedTaskExecutorService);
                    return new ListenerExecutorPair<Object>(
                        manager,
                        ExecutorHolder2.mainExecutor);
                }
        }
    }

	/**
	 * count becomes kind directly, so it selects the branch that get follows.
	 */
	public SetProvider2(ConfigStore source, Provider2<ConditionalTrigger> trigger, int count) {
		super();
		this.kind = count;
		if (count != 1) {
			this.source = trigger;
		} else {
			this.source = trigger;
		}
	}

	public final int kind;
	public final Provider2<ConditionalTrigger> source;
}
