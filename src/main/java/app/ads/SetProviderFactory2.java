/*
 * Provider2 that builds a Set of listeners from one AdEventListener and the static
 * ExecutorHolder2.cachedExecutor through ListenerSetModule.provideListenerSet. The constructor
 * stores the same two providers for every id, and get runs the same code for every switchId, so
 * the id does not change the result. The stored executor provider and the module argument are not
 * used by get.
 */
package app.ads;

import app.util.Checks;
import java.util.Set;
import java.util.concurrent.Executor;

public final class SetProviderFactory2 implements Provider2 {

    /**
     * Asked once per get call for the listener that goes into the set.
     */
    public final Provider2<AdEventListener> provider;
    /**
     * Stored, but get takes its executor from ExecutorHolder2.cachedExecutor rather than from this
     * provider.
     */
    public final Provider2<Executor> executor;
    /**
     * Any int is accepted; values outside 1 to 6 take the default branch in get.
     */
    public final int switchId;

    public SetProviderFactory2(ListenerSetModule module, Provider2 provider, Provider2 executor, int id) {
        this.switchId = id;
        // Every branch, including default for ids outside 1 to 7, assigns the same two fields.
        switch (id) {
            default:
                this.provider = provider;
                this.executor = executor;
                break;
            case 1:
                this.provider = provider;
                this.executor = executor;
                break;
            case 2:
                this.provider = provider;
                this.executor = executor;
                break;
            case 3:
                this.provider = provider;
                this.executor = executor;
                break;
            case 4:
                this.provider = provider;
                this.executor = executor;
                break;
            case 5:
                this.provider = provider;
                this.executor = executor;
                break;
            case 6:
                this.provider = provider;
                this.executor = executor;
                break;
            case 7:
                this.provider = provider;
                this.executor = executor;
                break;
        }
    }

    @Override
    public final Object get() {
        // Ids 0, 7 and any out-of-range value take the default branch, which matches cases 1 to 6
        // line for line.
        switch (switchId) {
            default:
                AdEventListener listener = provider.get();
                // The executor is read from the static field on each call, so get uses whatever
                // value that field holds at that moment.
                TaskExecutor2 sharedExecutor = ExecutorHolder2.cachedExecutor;
                // The executor passes through Checks.requireNonNull before provideListenerSet
                // receives it.
                Checks.requireNonNull(sharedExecutor);
                Set set = ListenerSetModule.provideListenerSet(listener, sharedExecutor);
                // The set returned by provideListenerSet also passes through Checks.requireNonNull
                // before it is handed back.
                Checks.requireNonNull(set);
                return set;
            case 1:
                // Same steps as the default branch: new listener, cached executor, checked set.
                AdEventListener listener1 = provider.get();
                TaskExecutor2 sharedExecutor1 = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(sharedExecutor1);
                Set set1 = ListenerSetModule.provideListenerSet(listener1, sharedExecutor1);
                Checks.requireNonNull(set1);
                return set1;
            case 2:
                AdEventListener listener2 = provider.get();
                TaskExecutor2 sharedExecutor2 = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(sharedExecutor2);
                Set set2 = ListenerSetModule.provideListenerSet(listener2, sharedExecutor2);
                Checks.requireNonNull(set2);
                return set2;
            case 3:
                AdEventListener listener3 = provider.get();
                TaskExecutor2 sharedExecutor3 = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(sharedExecutor3);
                Set set3 = ListenerSetModule.provideListenerSet(listener3, sharedExecutor3);
                Checks.requireNonNull(set3);
                return set3;
            case 4:
                AdEventListener listener4 = provider.get();
                TaskExecutor2 sharedExecutor4 = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(sharedExecutor4);
                Set set4 = ListenerSetModule.provideListenerSet(listener4, sharedExecutor4);
                Checks.requireNonNull(set4);
                return set4;
            case 5:
                AdEventListener listener5 = provider.get();
                TaskExecutor2 sharedExecutor5 = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(sharedExecutor5);
                Set set5 = ListenerSetModule.provideListenerSet(listener5, sharedExecutor5);
                Checks.requireNonNull(set5);
                return set5;
            case 6:
                AdEventListener listener6 = provider.get();
                TaskExecutor2 sharedExecutor6 = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(sharedExecutor6);
                Set set6 = ListenerSetModule.provideListenerSet(listener6, sharedExecutor6);
                Checks.requireNonNull(set6);
                return set6;
        }
    }
}
