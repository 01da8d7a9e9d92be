/*
 * Builds a new AdOverlayController on every get() call from nine injected providers. get() pulls
 * each dependency in constructor order and reaches some of them through concrete supplier types by
 * cast. The task executor comes from the static ExecutorHolder2.cachedExecutor instead. No result
 * is cached, so each call yields a fresh controller and asks every provider again.
 */
package app.ads;

import settings.EventConfig;
import app.util.Checks;

import java.util.concurrent.Executor;

public final class ComponentFactory3 implements Provider2<AdOverlayController> {

    /**
     * Each provider is read once per get() call, in the order the controller's constructor takes
     * its arguments.
     */
    public final Provider2<EventConfig> configProvider;

    public final Provider2<AdSession2> sharedPrefsProvider;

    public final Provider2<StateFlags2> networkProvider;

    public final Provider2<NativeAdData> storageProvider;

    public final Provider2<NativeAdViewFactory> clientProvider;

    public final Provider2<AdSettingsProvider> callbackProvider;

    public final Provider2<Executor> executorProvider;

    public final Provider2<Executor> backgroundExecutorProvider;

    public final Provider2<OverlayState> schedulerProvider;

    public ComponentFactory3(Provider2<EventConfig> configProvider, Provider2<AdSession2> sharedPrefsProvider, Provider2<StateFlags2> networkProvider, Provider2<NativeAdData> storageProvider, Provider2<NativeAdViewFactory> clientProvider, Provider2<AdSettingsProvider> callbackProvider, Provider2<Executor> executorProvider, Provider2<Executor> backgroundExecutorProvider, Provider2<OverlayState> schedulerProvider) {
        this.configProvider = configProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.clientProvider = clientProvider;
        this.callbackProvider = callbackProvider;
        this.executorProvider = executorProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final AdOverlayController get() {
        // These casts tie each slot to one concrete provider type. A different Provider2
        // implementation fails here with ClassCastException at get() time, not at construction.
        EventConfig eventConfig = ((ConfigSupplier) configProvider).get();
        AdSession2 session = ((ConfigProvider) sharedPrefsProvider).getConfig();
        StateFlags2 stateFlags = networkProvider.get();
        NativeAdData nativeAdData = ((ProviderSupplier2) storageProvider).getValue();
        NativeAdViewFactory viewFactory = clientProvider.get();
        AdSettingsProvider settingsProvider = callbackProvider.get();
        Executor executor = executorProvider.get();
        // The task executor comes from a static holder and is checked by Checks.requireNonNull
        // before it is used.
        TaskExecutor2 taskExecutor = ExecutorHolder2.cachedExecutor;
        Checks.requireNonNull(taskExecutor);
        OverlayState overlayState = schedulerProvider.get();
        return new AdOverlayController(eventConfig, session, stateFlags, nativeAdData, viewFactory, settingsProvider, executor, taskExecutor, overlayState);
    }
}
