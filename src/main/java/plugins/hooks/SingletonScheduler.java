package plugins.hooks;

public final class SingletonScheduler extends SchedulerBase {

    public static final SingletonScheduler instance = new SingletonScheduler();
}
