package app.bridge;

import android.content.Context;

import com.google.android.gms.internal.ads.h0_2;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import ads.signals.SignalChain;
import app.ads.AdConfig2;
import app.ads.ConfigProvider2;
import app.ads.AdEventReporter;
import app.ads.AdLoadingStep;
import app.ads.AdRequestInfo;
import app.ads.AdSession2;
import app.ads.AdSession3;
import app.ads.SessionModuleFactory;
import app.ads.AnalyticsReporter;
import app.ads.BitmapDecoder;
import app.ads.ChainBuilder;
import app.ads.ChunkedLogger;
import app.ads.ClientConfig;
import app.ads.ClientConfigFactory;
import app.ads.ConditionalTrigger;
import app.ads.ConfigEntry;
import app.ads.ConfigProvider;
import app.ads.ContextModule;
import app.ads.ContextRequestBuilder;
import app.ads.ContextTracker;
import app.ads.DefaultChainBuilder;
import app.ads.EventDispatcher;
import app.ads.EventNotifier;
import app.ads.EventPublisher;
import app.ads.ExecutionContext;
import app.ads.TaskExecutor2;
import app.ads.ExecutorHolder2;
import app.ads.Factory;
import app.ads.FallbackSource;
import app.ads.FallbackSourceFactory;
import app.ads.FeatureFlags;
import app.ads.FeatureSwitch;
import app.ads.FrameProvider;
import app.ads.IdGenerator;
import app.ads.Flag;
import app.ads.LazyLoader;
import app.ads.ListenerDispatcher;
import app.ads.ListenerExecutorPair;
import app.ads.LoadController;
import app.ads.LoadingStepFactory;
import app.ads.LockedState;
import app.ads.NativeAdData;
import app.ads.ProviderSupplier2;
import app.ads.NativeAdTracker;
import app.ads.PlayerProvider;
import app.ads.PrimarySourceFactory;
import app.ads.Provider2;
import app.ads.ReportingListener;
import app.ads.RequestBuilderFunction;
import app.ads.RequestConfigurator;
import app.ads.ScheduledRunner;
import app.ads.SetFactoryHolder;
import app.ads.SetProvider3;
import app.ads.Flags;
import app.ads.SignalEntry;
import app.ads.SignalRecord;
import app.ads.SignalReporter;
import app.ads.SignalTask;
import app.ads.StatsCollector;
import app.ads.StepProvider;
import app.ads.StringSupplier2;
import app.ads.TaggedHolder;
import app.ads.TaggedHolderFactory;
import app.ads.TimeoutController;
import app.ads.ViewCache;
import app.ads.ViewRegistry;
import app.ads.ViewTracker;
import app.ads.WebViewFactory;
import app.ads2.RequestQueueHolder;
import app.ads2.SdkSettings;
import app.time.Clock;
import app.util.Checks;

public final class ServiceFactory implements Provider2 {

    public final int kind;
    public final Provider2<DefaultChainBuilder> contextProvider;
    public final Provider2<SignalCallback> settingsProvider;
    public final Provider2<ClientConfig> executorProvider;

    public ServiceFactory(Provider2 contextProvider, Provider2 settingsProvider, Provider2 executorProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
    }

    // The kind chosen at construction selects which dependency is built.
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ChainBuilder chainBuilder = this.contextProvider.get();
                CallbackFactory callbackFactory = (CallbackFactory) this.settingsProvider;
                TaskExecutor2 sCachedExecutor = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(sCachedExecutor);
                TaggedHolder configStore = ((TaggedHolderFactory) callbackFactory.signalsProvider).get();

                SignalCallback signalCallback = new SignalCallback(sCachedExecutor, configStore);
                ClientConfig clientConfig = ((ClientConfigFactory) this.executorProvider).get();
                SignalChain signalChain =
                                              chainBuilder.chain(h0_2.F, clientConfig.getRequest());
                SignalChain signalChain2 =
                                               signalChain.chain(signalCallback, ((ChainBuilder) signalChain.owner).executor);

                Flag<Integer> timeoutSetting = Flags.numberSetting218;
                int intValue = FeatureFlags.instance.store.get(timeoutSetting).intValue();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                SignalChain withTimeout = signalChain2.withTimeout(intValue, timeUnit);

                return withTimeout.buildSignalFuture();
            case 1:
                Context context = ((ContextModule) (Object) this.contextProvider).getContext();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.settingsProvider.get();
                ChunkedLogger chunkedLogger = new ChunkedLogger(1);
                return new ScheduledRunner(context, scheduledExecutorService, chunkedLogger);
            case 2:
                Context context2 = (Context) this.contextProvider.get();
                SdkSettings settings = (SdkSettings) this.settingsProvider.get();
                ViewRegistry viewRegistry = (ViewRegistry) this.executorProvider.get();
                return new ContextTracker(context2, settings, viewRegistry);
            case 3:
                Clock utcTime = (Clock) this.contextProvider.get();
                SdkSettings settings2 = (SdkSettings) this.settingsProvider.get();
                ViewRegistry viewRegistry2 = (ViewRegistry) this.executorProvider.get();
                return new TimeoutController(utcTime, settings2, viewRegistry2);
            case 4:
                AdRequestInfo adRequestInfo = (AdRequestInfo) this.contextProvider.get();
                LazyLoader lazyLoader = (LazyLoader) this.settingsProvider.get();
                TaskExecutor2 xmlRequestFuture = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(xmlRequestFuture);
                return new SignalTask(adRequestInfo.id, lazyLoader, xmlRequestFuture);
            case 5:
                ViewCache viewCache = (ViewCache) this.contextProvider.get();
                TaskExecutor2 sCachedExecutor2 = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(sCachedExecutor2);
                Set listeners = ((JSONObject) this.executorProvider.get()) == null ? Collections.emptySet()
                       : Collections.singleton(new ListenerExecutorPair(viewCache, sCachedExecutor2));
                Checks.requireNonNull(listeners);
                return listeners;
            case 6:
                ViewCache viewCache2 = (ViewCache) this.contextProvider.get();
                TaskExecutor2 sCachedExecutor3 = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(sCachedExecutor3);
                Set listeners2 = ((JSONObject) this.executorProvider.get()) == null ? Collections.emptySet()
                       : Collections.singleton(new ListenerExecutorPair(viewCache2, sCachedExecutor3));
                Checks.requireNonNull(listeners2);
                return listeners2;
            case 7:
                ViewCache viewCache3 = (ViewCache) this.contextProvider.get();
                TaskExecutor2 sCachedExecutor4 = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(sCachedExecutor4);
                Set listeners3 = ((JSONObject) this.executorProvider.get()) == null ? Collections.emptySet()
                       : Collections.singleton(new ListenerExecutorPair(viewCache3, sCachedExecutor4));
                Checks.requireNonNull(listeners3);
                return listeners3;
            case 8:
                ViewCache adContent = (ViewCache) this.contextProvider.get();
                TaskExecutor2 xmlRequestFuture2 = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(xmlRequestFuture2);
                Set listeners4 = ((JSONObject) this.executorProvider.get()) == null ? Collections.emptySet()
                       : Collections.singleton(new ListenerExecutorPair(adContent, xmlRequestFuture2));
                Checks.requireNonNull(listeners4);
                return listeners4;
            case 9:
                AdSession2 adSession2 = ((ConfigProvider) (Object) this.contextProvider).getConfig();
                Object primarySource = ((PrimarySourceFactory) (Object) this.settingsProvider).get();
                FallbackSource fallbackSource = ((FallbackSourceFactory) (Object) this.executorProvider).get();
                return adSession2.getData() == null ?
                         fallbackSource : primarySource;
            case 10:
                boolean seekSupport = ((FeatureSwitch) (Object) this.contextProvider).isEnabled();
                Object current = ((StepProvider) (Object) this.settingsProvider).get();
                AdLoadingStep experiment = ((LoadingStepFactory) this.executorProvider).get();
                return true != seekSupport ?
                         experiment : current;
            case 11:
                AdConfig2 adConfig22 = ((ConfigProvider2) (Object) this.contextProvider).getConfig();
                ListenerDispatcher listenerDispatcher = (ListenerDispatcher) this.settingsProvider.get();
                EventNotifier eventNotifier = (EventNotifier) this.executorProvider.get();
                return new ConditionalTrigger(adConfig22, listenerDispatcher, eventNotifier);
            case 12:
                Clock clock = (Clock) this.contextProvider.get();
                LoadController controller = ((PlayerProvider) (Object) this.settingsProvider).get();
                String configKey = ((ConfigProvider) (Object) this.executorProvider)
                                     .getConfig().key;
                LockedState lock = controller.metrics;
                LockedState lockedState = lock;
                String statsId;
                synchronized (lockedState) {
                    statsId = lockedState.value.toString();
                    LockedState statsId2 = lock;
                    statsId2.value = statsId2.value.add(BigInteger.ONE);
                    statsId2.label = statsId;
                }

                return new StatsCollector(clock, controller, statsId, configKey);
            case 13:
                AnalyticsReporter adLogger = (AnalyticsReporter) this.contextProvider.get();
                TaskExecutor2 sCachedExecutor5 = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(sCachedExecutor5);
                AdEventReporter clearcutLogger = (AdEventReporter) this.executorProvider.get();
                Flag<Boolean> setting3 = Flags.flagSetting321;
                boolean is = FeatureFlags.instance.store.get(setting3);
                return is ?
                         new ListenerExecutorPair(clearcutLogger, sCachedExecutor5) : new ListenerExecutorPair(adLogger, sCachedExecutor5);
            case 14:
                AnalyticsReporter adLogger2 = (AnalyticsReporter) this.contextProvider.get();
                TaskExecutor2 sCachedExecutor6 = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(sCachedExecutor6);
                AdEventReporter clearcutLogger2 = (AdEventReporter) this.executorProvider.get();
                Flag<Boolean> setting4 = Flags.flagSetting321;
                boolean is3 = FeatureFlags.instance.store.get(setting4);
                return is3 ?
                         new ListenerExecutorPair(clearcutLogger2, sCachedExecutor6) : new ListenerExecutorPair(adLogger2, sCachedExecutor6);
            case 15:
                AnalyticsReporter adLogger3 = (AnalyticsReporter) this.contextProvider.get();
                TaskExecutor2 sCached = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(sCached);
                AdEventReporter clearcutLogger3 = (AdEventReporter) this.executorProvider.get();
                Flag<Boolean> setting5 = Flags.flagSetting321;
                boolean is5 = FeatureFlags.instance.store.get(setting5);
                return is5 ?
                         new ListenerExecutorPair(clearcutLogger3, sCached) : new ListenerExecutorPair(adLogger3, sCached);
            case 16:
                AnalyticsReporter adLogger4 = (AnalyticsReporter) this.contextProvider.get();
                TaskExecutor2 sCachedExecutor7 = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(sCachedExecutor7);
                AdEventReporter clearcutLogger4 = (AdEventReporter) this.executorProvider.get();
                Flag<Boolean> setting6 = Flags.flagSetting321;
                boolean is6 = FeatureFlags.instance.store.get(setting6);
                return is6 ?
                         new ListenerExecutorPair(clearcutLogger4, sCachedExecutor7) : new ListenerExecutorPair(adLogger4, sCachedExecutor7);
            case 17:
                Context context3 = (Context) this.contextProvider.get();
                AdSession3 streamRequestFactory = ((SessionModuleFactory) (Object) this.settingsProvider).create();
                AdSession2 adSettings = ((ConfigProvider) (Object) this.executorProvider).getConfig();

                return new RequestBuilderFunction(context3, streamRequestFactory, adSettings);
            case 18:
                Context context4 = (Context) this.contextProvider.get();
                AdConfig2 adSettings2 = ((ConfigProvider2) (Object) this.settingsProvider).getConfig();
                IdGenerator streamIdFactory = new IdGenerator(4);
                return new ContextRequestBuilder(context4, adSettings2, streamIdFactory);
            case 19:
                Set adContent2 = ((SetProvider3) ((SetFactoryHolder) (Object) this.contextProvider).setProvider).get();
                EventPublisher eventPublisher = new EventPublisher(adContent2);
                Set eventHub = ((SetProvider3) this.settingsProvider).get();
                TaskExecutor2 sCached2 = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(sCached2);
                return new EventDispatcher(eventPublisher, eventHub, sCached2);
            case 20:
                Context context5 = (Context) this.contextProvider.get();
                Set viewProviders = ((SetProvider3) this.settingsProvider).get();
                AdConfig2 adSettings3 = ((ConfigProvider2) (Object) this.executorProvider).getConfig();
                return new ViewTracker(context5, viewProviders, adSettings3);
            case 21:
                RequestQueueHolder volleyServiceFactory = (RequestQueueHolder) this.contextProvider.get();
                Clock currentTimeProvider2 = (Clock) this.settingsProvider.get();
                TaskExecutor2 sCachedExecutor8 = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(sCachedExecutor8);
                return new BitmapDecoder(volleyServiceFactory, currentTimeProvider2, sCachedExecutor8);
            case 22:
                Executor uiExecutor = (Executor) this.contextProvider.get();
                FrameProvider frameProvider = (FrameProvider) this.settingsProvider.get();
                ViewTracker adPresenterFactory = (ViewTracker) this.executorProvider.get();
                return new ExecutionContext(uiExecutor, frameProvider,
                                            adPresenterFactory);
            case 23:
                AdSession2 adSettings4 = ((ConfigProvider) (Object) this.contextProvider).getConfig();
                Executor uiExecutor2 = (Executor) this.settingsProvider.get();
                WebViewFactory webViewFactory = (WebViewFactory) this.executorProvider.get();
                return new RequestConfigurator(adSettings4, uiExecutor2,
                                               webViewFactory);
            case 24:
                String url = ((StringSupplier2) (Object) this.contextProvider).getSourceText();
                NativeAdTracker context6 = (NativeAdTracker) this.settingsProvider.get();
                NativeAdData adRequestHandler = ((ProviderSupplier2) (Object) this.executorProvider).getNativeAdData();
                return new SignalRecord(url, context6,
                                        adRequestHandler);
            case 25:
                String base64 = ((StringSupplier2) (Object) this.contextProvider).getSourceText();
                NativeAdTracker context7 = (NativeAdTracker) this.settingsProvider.get();
                NativeAdData adRequestHandler2 = ((ProviderSupplier2) (Object) this.executorProvider).getNativeAdData();
                return new ConfigEntry(base64, context7,
                                       adRequestHandler2);
            case 26:
                String url2 = ((StringSupplier2) (Object) this.contextProvider).getSourceText();
                NativeAdTracker context8 = (NativeAdTracker) this.settingsProvider.get();
                NativeAdData adRequestHandler3 = ((ProviderSupplier2) (Object) this.executorProvider).getNativeAdData();
                return new SignalEntry(url2, context8,
                                       adRequestHandler3);
            case 27:
                Provider2<DefaultChainBuilder> primary = this.contextProvider;
                Provider2<SignalCallback> secondary = this.settingsProvider;

                int timeout = ((ConfigProvider) (Object) this.executorProvider).getConfig().formatInfo.kind;
                int index = timeout - 1;
                if (timeout == 0) {
                    throw null;
                }
                return index != 0 ? ((LoadingStepFactory) secondary).get() : ((LoadingStepFactory) primary).get();
            case 28:
                SignalReporter otherLogger = (SignalReporter) this.contextProvider.get();
                TaskExecutor2 executor = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(executor);
                ReportingListener eventListener = (ReportingListener) this.executorProvider.get();
                Flag<Boolean> setting = Flags.flagSetting321;
                boolean is8 = FeatureFlags.instance.store.get(setting);
                return is8 ?
                         new ListenerExecutorPair(eventListener, executor) : new ListenerExecutorPair(otherLogger, executor);
            default:
                SignalReporter otherLogger2 = (SignalReporter) this.contextProvider.get();
                TaskExecutor2 executor2 = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(executor2);
                ReportingListener eventListener2 = (ReportingListener) this.executorProvider.get();
                Flag<Boolean> setting2 = Flags.flagSetting321;
                boolean is2 = FeatureFlags.instance.store.get(setting2);
                return is2 ?
                         new ListenerExecutorPair(eventListener2, executor2) : new ListenerExecutorPair(otherLogger2, executor2);
        }
    }

}
