/*
 * Builds a graph of providers for an engine and the component it loads, creating each provider
 * from the ones assigned before it. Set providers merge groups of the module's providers into
 * lists for interceptors, listeners and callbacks. The logger, events, time limiter and final
 * component providers are wrapped in DoubleCheckedLazy unless they already are one. The engine
 * provider draws on the scheduler, config, logger, events, module settings, session, time and
 * callback-registry providers, and the component provider combines the engine with storage, task
 * and the module's executor. All fields are final and set only in the constructor.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ComponentGraph
{

    public ComponentGraph(AppModule module, InterstitialCallbackAdapter adapter, modules.ComponentModule componentModule)
    {
        schedulerProvider = new LoadResultProvider(adapter);
        configProvider = new ConfigProvider2(adapter);
        // The first group is empty; both interceptors go into the second group.
        interceptorsProvider = new SetProvider3(Collections.emptyList(), 
                new ArrayList(Arrays.asList(new Provider2[] {
                    module.interceptor1, module.interceptor2
                })));
        SetProviderFactory loggerFactory = new SetProviderFactory(interceptorsProvider, 1);
        // Wraps the provider in a double check unless it already is one.
        loggerProvider = (Object) loggerFactory instanceof DoubleCheckedLazy ? (Provider2) loggerFactory : new DoubleCheckedLazy(loggerFactory);
        // Four listener providers form the first group and three listener holders the second.
        listenersProvider = new SetProvider3(
                new ArrayList(Arrays.asList(new Provider2[] {
                    module.listener1, module.listener2, module.listener3, module.listener4
                })), 
                new ArrayList(Arrays.asList(new Provider2[] {
                    module.listenerHolder1, module.listenerHolder2, module.listenerHolder3
                })));
        ListenersProvider eventsFactory = new ListenersProvider(listenersProvider, 3);
        // Wrapped the same way as the logger provider.
        eventsProvider = (Object) eventsFactory instanceof DoubleCheckedLazy ? (Provider2) eventsFactory : new DoubleCheckedLazy(eventsFactory);
        nameProvider = new StringSupplier2(adapter);
        stateProvider = new StateProvider(adapter);
        // Depends on config, name and state, so those three must be assigned first.
        sessionProvider = new SessionFactory2(configProvider, nameProvider, module.sessionDataProvider, stateProvider);
        Provider2 limiter = Constants4.LIMITER;
        // The shared limiter constant is wrapped only when it is not already a DoubleCheckedLazy.
        timeProvider = !(limiter instanceof DoubleCheckedLazy) ? new DoubleCheckedLazy(limiter) : limiter;
        handlersProvider = new SetProvider3(
                new ArrayList(Arrays.asList(new Provider2[] {
                    module.callback2
                })), 
                new ArrayList(Arrays.asList(new Provider2[] {
                    module.callback1
                })));
        factoryProvider = new SetProvider(handlersProvider);
        // Every argument must already be assigned; moving this line up would hand null providers
        // to the factory.
        engineProvider = new EngineFactory(schedulerProvider, configProvider, loggerProvider, eventsProvider, module.engineSettingsProvider, sessionProvider, timeProvider, factoryProvider);
        storageProvider = new StorageProvider(componentModule);
        taskProvider = new TaskProvider(componentModule);
        Provider2<Executor> executor = module.threading.executor;
        Provider2 componentFactory = new ComponentFactory(engineProvider, storageProvider, taskProvider, executor, 2);
        // Last step: it depends on every other provider through the engine, plus storage, task and
        // executor.
        executorProvider = !(componentFactory instanceof DoubleCheckedLazy) ? new DoubleCheckedLazy(componentFactory) : componentFactory;
    }

    public final Provider2<Scheduler> schedulerProvider;
    public final Provider2<Config> configProvider;
    public final Provider2<Set<ListenerEntry<Interceptor>>> interceptorsProvider;
    public final Provider2<Logger> loggerProvider;
    public final Provider2<Set<ListenerEntry<Listener>>> listenersProvider;
    public final Provider2<EventSource> eventsProvider;
    public final Provider2<String> nameProvider;
    public final Provider2<State> stateProvider;
    public final Provider2<Session> sessionProvider;
    public final Provider2<TimeLimiter> timeProvider;
    public final Provider2<Set<ListenerEntry<Callback>>> handlersProvider;
    public final Provider2<CallbackRegistry> factoryProvider;
    public final Provider2<Engine> engineProvider;
    public final Provider2<Storage> storageProvider;
    public final Provider2<Runnable> taskProvider;
    public final Provider2<LoadedComponent> executorProvider;
}
