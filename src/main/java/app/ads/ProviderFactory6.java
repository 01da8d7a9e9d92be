/*
 * Builds one of fourteen kinds of object from five injected providers, and the kind chosen at
 * construction selects the branch of get() that runs. Each branch casts the providers to the exact
 * types it needs, so a factory given providers that do not match its kind fails in get() with a
 * ClassCastException. Some branches resolve a provider with get(), while others read a typed
 * accessor or a holder field from it directly. Kinds outside 0 to 12 fall through to an AdLoader2.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.time.Clock;
import settings.AdSettings;
import app.util.Checks;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ProviderFactory6 implements Factory {
    public final int kind;
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final Provider2 thirdProvider;
    public final Provider2 fourthProvider;
    public final Provider2 fifthProvider;

    /**
     * Every label, including default, falls through to the same five assignments, so kind has no
     * effect on construction and is only stored for get().
     */
    public ProviderFactory6(Provider2 firstProvider, Provider2 secondProvider, Provider2 thirdProvider, Provider2 fourthProvider, Provider2 fifthProvider, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                this.fifthProvider = fifthProvider;
        }
    }

    @Override
    public final Object get() {
        // Objects are assembled from the providers on each call; this factory caches nothing.
        int i = this.kind;
        WebView webView = null;
        switch (i) {
            case 0: {
                // Kind 0 fills a fresh builder from the app config with a new AppDataSource made
                // from the provided one, the module set and holder, a task with no listener, a
                // callback over the scheduler and an adapter with no view group, then returns the
                // built config's native loader.
                AppConfig appConfig = (AppConfig) this.firstProvider.get();
                AppDataSource config = ((AppDataSourceProvider) this.secondProvider).getConfig();
                ModuleSet moduleSet = ((ConfigSnapshotHolder) this.thirdProvider).moduleSet;
                MultiHolder multiHolder = ((NativeCallbackAdapter) this.fourthProvider).multiHolder;
                DelayedTaskScheduler delayedTaskScheduler = ((DelayedTaskSchedulerHolder) this.fifthProvider).get();
                ConfigBuilder builder = appConfig.newConfigBuilder();
                builder.dataSource = new AppDataSource(config);
                builder.moduleSet = moduleSet;
                builder.multiHolder = multiHolder;
                builder.task = new MultiTypeTask((RemoteListener) null);
                builder.callback = new Callback4(delayedTaskScheduler);
                builder.listenerAdapter = new ListenerAdapter((ViewGroup) null);
                NativeAdLoaderHolder loaderHolder = ((ConfigBuilder2) builder.build()).nativeAdLoaderProvider.get();
                Checks.requireNonNull(loaderHolder);
                return loaderHolder;
            }
            case 1: {
                // Kind 1 resolves all five providers and passes them in order to a new ViewCache.
                LazyLoader lazyLoader = (LazyLoader) this.firstProvider.get();
                BannerHolder bannerHolder = (BannerHolder) this.secondProvider.get();
                Executor executor = (Executor) this.thirdProvider.get();
                CacheHolder cacheHolder = (CacheHolder) this.fourthProvider.get();
                Clock clock = (Clock) this.fifthProvider.get();
                return new ViewCache(lazyLoader, bannerHolder, executor, cacheHolder, clock);
            }
            case 2: {
                // Kind 2 reads context, sessions and settings through typed accessors rather than
                // get().
                Context context = ((ContextModule) this.firstProvider).getContext();
                AdSession2 adSession2 = ((ConfigProvider) this.secondProvider).getSession();
                AdSession3 adSession3 = ((SessionModuleFactory) this.thirdProvider).getSession();
                AdSettings adSettings = ((ConfigFactory) this.fourthProvider).get();
                AdOwner adOwner = (AdOwner) this.fifthProvider.get();
                return new ClientSignalTaskHolder(context, adSession2, adSession3, adSettings, adOwner);
            }
            case 3: {
                Context context = ((ContextModule) this.firstProvider).getContext();
                // Kind 3 reads the web view straight from the second provider's holder field.
                AdWebView adWebView = (AdWebView) ((ValueHolder) this.secondProvider).holder.adWebView;
                ModuleConfig moduleConfig = ((ConfigStore2Provider) this.thirdProvider).getModuleConfig();
                AdSession3 adSession3 = ((SessionModuleFactory) this.fourthProvider).getSession();
                com.google.android.gms.internal.ads.i_2 internalAds = (com.google.android.gms.internal.ads.i_2) this.fifthProvider.get();
                return new AdLoader6(context, adWebView, moduleConfig, adSession3, internalAds);
            }
            case 4: {
                ViewProvider viewProvider = ((ViewProvider2) this.firstProvider).get();
                Context context = ((ContextModule) this.secondProvider).getContext();
                AdInfoCollectorHolder adInfoCollectorHolder = (AdInfoCollectorHolder) this.thirdProvider.get();
                AdWebView adWebView = (AdWebView) ((AdViewProvider) this.fourthProvider).holder.adWebView;
                // With no ad web view, the loader receives a null WebView instead of failing.
                if (adWebView != null) {
                    webView = adWebView.getWebView();
                }
                com.google.android.gms.internal.ads.i_2 internalAds = (com.google.android.gms.internal.ads.i_2) this.fifthProvider.get();
                return new NativeAdLoader(viewProvider, context, adInfoCollectorHolder, webView, internalAds);
            }
            case 5: {
                Map map = ((MapConsumer) this.firstProvider).get();
                Map map1 = ((MapConsumer) this.secondProvider).get();
                Map map2 = ((MapConsumer) this.thirdProvider).get();
                // The fourth provider is handed on unresolved, unlike the three map providers
                // beside it.
                Provider2 provider = this.fourthProvider;
                return new LoaderRegistry(map, map1, map2, (Provider2) provider, ((PackageNameProvider) this.fifthProvider).provide());
            }
            case 6: {
                Context context = ((ContextProvider2) this.firstProvider).getContext();
                String packageName = ((PackageNameProvider2) this.secondProvider).get();
                AdSession3 adSession3 = ((SessionModuleFactory) this.thirdProvider).getSession();
                com.google.android.gms.internal.ads.i_2 internalAds = (com.google.android.gms.internal.ads.i_2) this.fourthProvider.get();
                String str = (String) this.fifthProvider.get();
                // Kind 6 builds WebViewOptions and a MessageConfig from the session's values, then
                // attaches them together with the package name, the fourth provider's object and
                // the fifth provider's string.
                WebViewOptions debugLogWriter = new WebViewOptions(new Limit(context));
                MessageBuilder2 builder = MessageConfig.newBuilder();
                int primaryValue = adSession3.primaryValue;
                // The same unlock check comes before each setter, so every write goes to a builder
                // whose locked flag is clear.
                if (builder.locked) {
                    builder.unlock();
                    builder.locked = false;
                }
                MessageConfig.setPrimaryValue((MessageConfig) builder.message, primaryValue);
                int secondaryValue = adSession3.secondaryValue;
                if (builder.locked) {
                    builder.unlock();
                    builder.locked = false;
                }
                MessageConfig.setSecondaryValue((MessageConfig) builder.message, secondaryValue);
                int mode = 0;
                // The mode is 0 when the session is enabled and 2 otherwise.
                if (true != adSession3.enabled) {
                    mode = 2;
                }
                if (builder.locked) {
                    builder.unlock();
                    builder.locked = false;
                }
                MessageConfig.setMode((MessageConfig) builder.message, mode);
                // toMessage runs only after all three setters, so the attached config carries all
                // three values.
                debugLogWriter.attach(new TaggedHolder(internalAds, packageName, (MessageConfig) builder.toMessage(), str));
                return debugLogWriter;
            }
            case 7: {
                AdSession2 adSession2 = ((ConfigProvider) this.firstProvider).getSession();
                TaggedHolder taggedHolder = ((ServiceProvider2) this.secondProvider).get();
                // Kinds 7 and 11 read this executor from a static field at call time rather than
                // from a provider.
                TaskExecutor2 cachedExecutor = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(cachedExecutor);
                return new TimedLoader(adSession2, taggedHolder, cachedExecutor, (ScheduledExecutorService) this.fourthProvider.get(), (SettingsProvider) this.fifthProvider.get());
            }
            // Kinds 8, 9, 10 and 12 pass each provider's value straight to the constructor in
            // provider order.
            case 8:
                return new OfflineOptInHandler(((ContextProvider2) this.firstProvider).getContext(), (DispatchTask) this.secondProvider.get(), (ComicContext) this.thirdProvider.get(), (ParamsBuilder3) this.fourthProvider.get(), (EventBus) this.fifthProvider.get());
            case 9:
                return new SessionTimer((Context) this.firstProvider.get(), (ComponentFactory2) this.secondProvider.get(), (AppInfoCollector) this.thirdProvider.get(), (TaskExecutor2) this.fourthProvider.get(), (RemoteListener) ((RemoteListenerHolder) this.fifthProvider).holder.remoteListener);
            case 10:
                return new ClientSignalTask(((StringProvider) this.firstProvider).get(), (String) this.secondProvider.get(), (ClientSignalSource) this.thirdProvider.get(), (ClientSignalCollector) this.fourthProvider.get(), ((ConfigProvider) this.fifthProvider).getSession());
            case 11: {
                // Kind 11 puts a new Placeholder in the first constructor position.
                Placeholder placeholder = new Placeholder();
                Context context = ((ContextProvider2) this.secondProvider).getContext();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.thirdProvider.get();
                TaskExecutor2 executor = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(executor);
                return new SignalProviderFactory(placeholder, context, scheduledExecutorService, executor, ((IntProvider) this.fifthProvider).get());
            }
            case 12:
                return new AdBannerLoader((AppConfig) this.firstProvider.get(), (Context) this.secondProvider.get(), (String) this.thirdProvider.get(), (AdOwnerHolder) this.fourthProvider.get(), (BannerOwner) this.fifthProvider.get());
            // Any kind not matched above, including 13 and negative values, builds an AdLoader2.
            default:
                return new AdLoader2((String) this.firstProvider.get(), (AdSessionHolder) this.secondProvider.get(), (Context) this.thirdProvider.get(), (AdSignalSource) this.fourthProvider.get(), (AdContext) this.fifthProvider.get());
        }
    }
}
