/*
 * One Provider2 type that builds a different object depending on the module id fixed at
 * construction. The constructor keeps seven positional providers. get() reads them in the order
 * its branch needs, casts each to the concrete type that branch expects, and passes the results,
 * plus helpers it creates inline, to a new object. Nothing is cached: each get() call builds a
 * fresh result and consults the providers again.
 */
package app.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import app.image.ImageDescrambler;
import app.util.Checks;

public final class ModuleFactory2 implements Provider2 {
    /**
     * Selects the branch in get(). Ids 0 to 7 have their own branch, and every other id, such as 8
     * or -1, falls to the default.
     */
    public final int moduleId;
    /**
     * The seven slots have no fixed meaning; what each must hold, and its required type, depends
     * on moduleId.
     */
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final Provider2 thirdProvider;
    public final Provider2 fourthProvider;
    public final Provider2 fifthProvider;
    public final Provider2 sixthProvider;
    public final Provider2 seventhProvider;

    public ModuleFactory2(Provider2 firstProvider, Provider2 secondProvider, Provider2 thirdProvider, Provider2 fourthProvider, Provider2 fifthProvider, Provider2 sixthProvider, Provider2 seventhProvider, int id) {
        // Stored so that get() can branch on it; no provider is called during construction.
        moduleId = id;
        // Every module id stores the same providers.
        switch (id) {
            case 1:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                this.fifthProvider = fifthProvider;
                this.sixthProvider = sixthProvider;
                this.seventhProvider = seventhProvider;
                return;
            case 2:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                this.fifthProvider = fifthProvider;
                this.sixthProvider = sixthProvider;
                this.seventhProvider = seventhProvider;
                return;
            case 3:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                this.fifthProvider = fifthProvider;
                this.sixthProvider = sixthProvider;
                this.seventhProvider = seventhProvider;
                return;
            case 4:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                this.fifthProvider = fifthProvider;
                this.sixthProvider = sixthProvider;
                this.seventhProvider = seventhProvider;
                return;
            case 5:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                this.fifthProvider = fifthProvider;
                this.sixthProvider = sixthProvider;
                this.seventhProvider = seventhProvider;
                return;
            case 6:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                this.fifthProvider = fifthProvider;
                this.sixthProvider = sixthProvider;
                this.seventhProvider = seventhProvider;
                return;
            case 7:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                this.fifthProvider = fifthProvider;
                this.sixthProvider = sixthProvider;
                this.seventhProvider = seventhProvider;
                return;
            case 8:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                this.fifthProvider = fifthProvider;
                this.sixthProvider = sixthProvider;
                this.seventhProvider = seventhProvider;
                return;
            default:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                this.fifthProvider = fifthProvider;
                this.sixthProvider = sixthProvider;
                this.seventhProvider = seventhProvider;
                return;
        }
    }

    @Override
    public final Object get() {
        // A provider of the wrong type for this id fails with ClassCastException here, at get()
        // time, not when the factory is built.
        switch (moduleId) {
            case 0: {
                // Id 0 builds an AdSessionState. The sixth and seventh slots are reached through
                // ConfigProvider2.getConfig and RequestParamsSupplier.provideParams rather than
                // get().
                DataSource dataSource = (DataSource) firstProvider.get();
                RequestFactory requestFactory = (RequestFactory) secondProvider.get();
                BundleEventPublisher bundleEventPublisher = (BundleEventPublisher) thirdProvider.get();
                ListenerMultiplexer listenerMultiplexer = (ListenerMultiplexer) fourthProvider.get();
                AnalyticsListenerSet analyticsListenerSet = (AnalyticsListenerSet) fifthProvider.get();
                AdConfig2 adConfig = ((ConfigProvider2) sixthProvider).getConfig();
                AdRequestParams adRequestParams = ((RequestParamsSupplier) seventhProvider).provideParams();
                return new AdSessionState(dataSource, requestFactory, bundleEventPublisher, listenerMultiplexer, analyticsListenerSet, adConfig, adRequestParams);
            }
            case 1: {
                // Id 1 builds an AdSignalService. The context comes from
                // ContextModule.provideContext, and the app config comes from the fourth slot's
                // inner provider field.
                Context context = ((ContextModule) (Object) firstProvider).provideContext();
                Executor executor = (Executor) secondProvider.get();
                // A new ImageDescrambler(1) here and a new UpdateHelper(3) below are created on
                // each call rather than injected.
                ImageDescrambler imageDescrambler = new ImageDescrambler(1);
                AppConfig appConfig = ((AppConfigSupplier) (Object) fourthProvider).provider.get();
                // The app config read through the inner provider is checked by
                // Checks.requireNonNull before it is passed on.
                Checks.requireNonNull(appConfig);
                ContentHolder contentHolder = ((ContentHolderSupplier) (Object) fifthProvider).get();
                HashMap hashMap = (HashMap) sixthProvider.get();
                UpdateHelper updateHelper = new UpdateHelper(3);
                return new AdSignalService(context, executor, imageDescrambler, appConfig, contentHolder, hashMap, updateHelper);
            }
            case 2: {
                // Id 2 builds an AdEventReporter. The third and fourth slots use provideRequest
                // and getConfig, and the seventh slot must supply a String.
                Context context = ((ContextModule) (Object) firstProvider).provideContext();
                RegexExtractor regexExtractor = (RegexExtractor) secondProvider.get();
                AdRequest adRequest = ((RequestSupplier) (Object) thirdProvider).provideRequest();
                AdConfig2 adConfig = ((ConfigProvider2) (Object) fourthProvider).getConfig();
                DispatchTask taskStore = (DispatchTask) fifthProvider.get();
                EventBus eventBus = (EventBus) sixthProvider.get();
                String unitId = (String) seventhProvider.get();
                return new AdEventReporter(context, regexExtractor, adRequest, adConfig, taskStore, eventBus, unitId);
            }
            case 3: {
                // Id 3 builds an AdRequestTask with a RendererFactory first; this constructor
                // takes its arguments in a different order from the one used by ids 4 and 5.
                RendererFactory rendererFactory = (RendererFactory) firstProvider.get();
                Context context = (Context) secondProvider.get();
                Executor executor = (Executor) thirdProvider.get();
                WebViewFactory webViewFactory = (WebViewFactory) fourthProvider.get();
                // The fifth and sixth slots are reached through ConfigProvider.getConfig and
                // SessionModuleFactory.provideSession.
                AdSession2 adSession2 = ((ConfigProvider) (Object) fifthProvider).getConfig();
                AdSession3 adSession3 = ((SessionModuleFactory) (Object) sixthProvider).provideSession();
                // Each built task gets its own new StateFlags.
                StateFlags stateFlags = new StateFlags();
                return new AdRequestTask(rendererFactory, context, executor, webViewFactory, adSession2, adSession3, stateFlags);
            }
            case 4: {
                // Id 4 builds an AdRequestTask whose constructor takes context, session, config
                // and executor first. Its fifth slot must be a ProviderFactory, and that type
                // selects the overload.
                Context context = (Context) firstProvider.get();
                AdSession3 adSession3 = ((SessionModuleFactory) (Object) secondProvider).provideSession();
                AdSession2 adSession2 = ((ConfigProvider) (Object) thirdProvider).getConfig();
                Executor executor = (Executor) fourthProvider.get();
                ProviderFactory providerFactory = (ProviderFactory) fifthProvider.get();
                WebViewFactory webViewFactory = (WebViewFactory) sixthProvider.get();
                StateFlags stateFlags = new StateFlags();
                return new AdRequestTask(context, adSession3, adSession2, executor, providerFactory, webViewFactory, stateFlags);
            }
            case 5: {
                // Same slot layout as id 4, except that the fifth slot is an AbstractFactory,
                // which selects a different constructor overload.
                Context context = (Context) firstProvider.get();
                AdSession3 adSession3 = ((SessionModuleFactory) (Object) secondProvider).provideSession();
                AdSession2 adSession2 = ((ConfigProvider) (Object) thirdProvider).getConfig();
                Executor executor = (Executor) fourthProvider.get();
                AbstractFactory abstractFactory = (AbstractFactory) fifthProvider.get();
                WebViewFactory webViewFactory = (WebViewFactory) sixthProvider.get();
                StateFlags stateFlags = new StateFlags();
                return new AdRequestTask(context, adSession3, adSession2, executor, abstractFactory, webViewFactory, stateFlags);
            }
            case 6: {
                // Id 6 builds an AsyncSignalProvider. Its task executor comes from the static
                // ExecutorHolder2.cachedExecutor, not from a slot, and is checked by
                // Checks.requireNonNull.
                TaskExecutor taskExecutor = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(taskExecutor);
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) secondProvider.get();
                // The third slot must supply a String, and the sixth is reached through
                // ConfigProvider.getConfig.
                String customSignal = (String) thirdProvider.get();
                RemoteConfigParser remoteConfigParser = (RemoteConfigParser) fourthProvider.get();
                Context context = (Context) fifthProvider.get();
                AdSession2 adSession2 = ((ConfigProvider) (Object) sixthProvider).getConfig();
                TagCache tagCache = (TagCache) seventhProvider.get();
                return new AsyncSignalProvider(taskExecutor, scheduledExecutorService, customSignal, remoteConfigParser, context, adSession2, tagCache);
            }
            case 7: {
                // Id 7 builds an AdLoader2 from six slots, each read with get() and cast, plus a
                // fresh EventBuffer.
                Context context = (Context) firstProvider.get();
                Executor executor = (Executor) secondProvider.get();
                AdSize adSize = (AdSize) thirdProvider.get();
                AppConfig appConfig = (AppConfig) fourthProvider.get();
                AdEventRelay adEventRelay = (AdEventRelay) fifthProvider.get();
                RemoteReleaser remoteReleaser = (RemoteReleaser) sixthProvider.get();
                EventBuffer eventBuffer = new EventBuffer();
                return new AdLoader2(context, executor, adSize, appConfig, adEventRelay, remoteReleaser, eventBuffer);
            }
            default: {
                // Every id without its own branch builds an AdLoaderBridge. The fourth slot is
                // reached through LoaderContractProvider.get to obtain a typed loader contract.
                Context context = (Context) firstProvider.get();
                Executor executor = (Executor) secondProvider.get();
                AppConfig appConfig = (AppConfig) thirdProvider.get();
                AdLoaderContract<AbstractFactory, AdLoadResult> adLoaderContract = ((LoaderContractProvider) (Object) fourthProvider).get();
                AdRenderState adRenderState = (AdRenderState) fifthProvider.get();
                // A fresh EventBuffer is made per call, as for id 7.
                EventBuffer eventBuffer = new EventBuffer();
                RequestState requestState = (RequestState) seventhProvider.get();
                return new AdLoaderBridge(context, executor, appConfig, adLoaderContract, adRenderState, eventBuffer, requestState);
            }
        }
    }
}
