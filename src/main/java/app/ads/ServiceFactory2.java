/*
 * Assembles a ServiceBundle from a clock source, settings, an event sender, a scheduled executor
 * and a task executor; each get call asks the providers again and builds a new bundle.
 */
package app.ads;

import app.util.Checks;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory2 implements ComponentFactory<ServiceBundle> {
    public final Provider2<ClockSource> clockSourceProvider;
    public final Provider2<Settings> settingsProvider;
    public final Provider2<EventSender> eventSenderProvider;
    public final Provider2<ScheduledExecutorService> executorProvider;
    public final Provider2<TaskExecutor2> taskExecutorProvider;

    public ServiceFactory2(
            Provider2<ClockSource> clockSourceProvider,
            Provider2<Settings> settingsProvider,
            Provider2<EventSender> eventSenderProvider,
            Provider2<ScheduledExecutorService> executorProvider,
            Provider2<TaskExecutor2> taskExecutorProvider) {
        this.clockSourceProvider = clockSourceProvider;
        this.settingsProvider = settingsProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.executorProvider = executorProvider;
        this.taskExecutorProvider = taskExecutorProvider;
    }

    @Override
    public ServiceBundle get() {
        ClockSource clockSource = this.clockSourceProvider.get();
        // settingsProvider must be a SettingsFactory, or this cast throws ClassCastException.
        Settings settings = ((SettingsFactory) this.settingsProvider).get();
        EventSender eventSender = this.eventSenderProvider.get();
        ScheduledExecutorService service = this.executorProvider.get();
        // The task executor is read from the static ExecutorHolder2.cachedExecutor and passed to
        // Checks.checkNotNull before the bundle is built.
        TaskExecutor2 executor = ExecutorHolder2.cachedExecutor;
        Checks.checkNotNull(executor);
        return new ServiceBundle(
                clockSource,
                settings,
                eventSender,
                service,
                executor);
    }
}
