/*
 * Loads one ad at a time into a FrameLayout that the loader creates for itself. loadAd fills the
 * shared session builder with the ad unit and the request. It then builds a component graph from
 * the app config, with listeners wired to the event relay, starts the load and keeps the returned
 * future as the pending one. isReady reports whether that future is still running, and loadAd is
 * refused while it is. Completion reaches a TaskHandler through a CallbackListener that runs on
 * the loader's executor.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import javax.annotation.concurrent.GuardedBy;

import adutil.LoadTask;
import callbacks.CallbackListener;
import errors.AdErrors;
import app.ads.StringDecoder;
import app.util.LogUtils;

public final class AdLoader2 implements AdLoader9<LoadedAd> {

    public final Context context;

    public final Executor executor;

    public final ViewGroup container;

    public final AppConfig adManager;

    /**
     * Scheduler taken from the app config at construction; each built component receives it
     * through Callback4.
     */
    public final DelayedTaskScheduler contextState;

    public final AdEventRelay loaderFactory;

    public final RemoteReleaser requestFactory;

    /**
     * Reused across loads: the ad size is set once in the constructor, while the ad unit id and
     * the request are overwritten by each accepted loadAd call.
     */
    @GuardedBy("this")
    public final AdSessionBuilder requestParams;

    /**
     * Set from outside this class; each component build wraps it in a MultiTypeTask.
     */
    public RemoteListener listener;

    /**
     * Future of the latest started load; isReady checks it, and each accepted loadAd replaces it.
     */
    @GuardedBy("this")
    public ExecutableFuture<LoadedAd> pendingFuture;

    public AdLoader2(Context context2, Executor executor2, AdSize adSize, AppConfig appConfig, AdEventRelay eventRelay, RemoteReleaser remoteReleaser, AdSessionBuilder requestBuilder) {
        this.context = context2;
        this.executor = executor2;
        this.adManager = appConfig;
        this.loaderFactory = eventRelay;
        this.requestFactory = remoteReleaser;
        this.requestParams = requestBuilder;
        this.contextState = appConfig.getScheduler();
        // The loader owns this container and hands it to every component it builds through
        // ViewWrapper.
        this.container = new FrameLayout(context2);
        requestBuilder.adSize = adSize;
    }

    @Override
    public final boolean isReady() {
        // Read into a local once so that the null check and the isDone check see the same future.
        Future<LoadedAd> future = this.pendingFuture;
        // True only while a load is in flight: it is false before the first load and false once
        // the future has completed, failed or been cancelled.
        return future != null && !future.isDone();
    }

    @Override
    public final boolean loadAd(AdRequestParcel adRequest, String str, UpdateHelper updateHelper, AdListener2<? super LoadedAd> adListener) {
        // A null ad unit id is logged, a LoadTask holding this loader is queued on the executor,
        // and the call returns false.
        if (str == null) {
            LogUtils.logError(StringDecoder.decode(""));
            this.executor.execute(new LoadTask(this));
            return false;
        } else if (isReady()) {
            return false;
        } else {
            Flag<Boolean> testFlag = Flags.flagSetting328;
            FeatureFlags featureFlags = FeatureFlags.instance;
            // Test settings are switched on only when the flag is set and the request marks a test
            // device; this method never switches them off.
            if (featureFlags.store.get(testFlag).booleanValue() && adRequest.testDevice) {
                this.adManager.testSettings().setEnabled(true);
            }
            AdSessionBuilder requestBuilder = this.requestParams;
            requestBuilder.adUnitId = str;
            requestBuilder.adRequest = adRequest;
            AdSession2 source = requestBuilder.build();
            // With the size-check gate on, a smart-banner size is rejected: error code 7 goes to
            // the relay when there is one, and no load starts.
            if (((Boolean) GateFlags.sizeCheck.value()).booleanValue() && this.requestParams.adSize.isSmartBanner) {
                AdEventRelay eventRelay = this.loaderFactory;
                if (eventRelay != null) {
                    eventRelay.onEvent(AdErrors.create(7, null, null));
                }
                return false;
            }
            ComponentFactory2 componentFactory = null;
            Flag<Boolean> reducedListenersFlag = Flags.flagSetting301;
            // Both branches build the same graph and differ only in listeners. With this flag on,
            // the relay gets load and failure callbacks only. Otherwise it also gets app events,
            // generic events, clicks, impressions, opens and video, and the RemoteReleaser gets
            // app events too.
            if (featureFlags.store.get(reducedListenersFlag).booleanValue()) {
                ComponentBuilder builder = this.adManager.newComponentBuilder();
                LoaderParams params = new LoaderParams();
                params.context = this.context;
                params.source = source;
                builder.params = new LoaderParams(params);
                ListenerRegistry2 registry = new ListenerRegistry2();
                registry.addLoadListener(this.loaderFactory, this.executor);
                registry.addFailureListener(this.loaderFactory, this.executor);
                builder.moduleSet = new ModuleSet(registry);
                builder.remoteTask = new MultiTypeTask(this.listener);
                builder.holder = new MultiHolder(ConfigSnapshot.DEFAULT, null);
                builder.callback = new Callback4(this.contextState);
                builder.viewWrapper = new ViewWrapper(this.container);
                componentFactory = builder.build();
            } else {
                ComponentBuilder builder2 = this.adManager.newComponentBuilder();
                LoaderParams params2 = new LoaderParams();
                params2.context = this.context;
                params2.source = source;
                builder2.params = new LoaderParams(params2);
                ListenerRegistry2 registry2 = new ListenerRegistry2();
                registry2.addLoadListener(this.loaderFactory, this.executor);
                registry2.addAppEventListener(this.loaderFactory, this.executor);
                registry2.addAppEventListener(this.requestFactory, this.executor);
                // The generic event listener is added straight to the registry's list, paired with
                // the same executor as the others.
                registry2.eventListeners.add(new ListenerExecutorPair<>(this.loaderFactory, this.executor));
                registry2.addClickListener(this.loaderFactory, this.executor);
                registry2.addImpressionListener(this.loaderFactory, this.executor);
                registry2.addOpenListener(this.loaderFactory, this.executor);
                registry2.addFailureListener(this.loaderFactory, this.executor);
                registry2.addVideoListener(this.loaderFactory, this.executor);
                builder2.moduleSet = new ModuleSet(registry2);
                builder2.remoteTask = new MultiTypeTask(this.listener);
                builder2.holder = new MultiHolder(ConfigSnapshot.DEFAULT, null);
                builder2.callback = new Callback4(this.contextState);
                builder2.viewWrapper = new ViewWrapper(this.container);
                componentFactory = builder2.build();
            }
            AdInstance<LoadedAd> adInstance = componentFactory.getAdLoader();
            // The load starts at once, and the future is stored as pending before the completion
            // listener is attached.
            ExecutableFuture<LoadedAd> future = adInstance.start(adInstance.createRequest());
            this.pendingFuture = future;
            TaskHandler handler = new TaskHandler(this, adListener, componentFactory);
            Executor executor2 = this.executor;
            // The listener runs on the loader's executor; the TaskHandler receives this loader,
            // the caller's listener and the component factory.
            CallbackListener callbackListener = new CallbackListener(future, handler);
            ((SettableTask) future).listeners.add(callbackListener, executor2);
            // True means a load was started, not that it succeeded.
            return true;
        }
    }
}
