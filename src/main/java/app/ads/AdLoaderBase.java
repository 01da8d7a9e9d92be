/*
 * Loads one ad at a time and builds the per-request component builder for it. loadAd runs on the
 * main thread: it fills the shared session builder, starts the load through adBuilder, keeps the
 * resulting future in pendingAd and hands completion to an AdLoader4 callback on the executor.
 * createComponent turns the CallbackHolder made in loadAd into an AppDataSource and a set of
 * listener modules, and a subclass supplies the concrete builder through newComponentBuilder. Both
 * methods are synchronized, which guards the shared adRequest builder and pendingAd.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import ads.overlay.RunnableTask;
import app.ads2.LoadFailureTask;
import app.util.LogUtils;
import app.ads.StringDecoder;

public abstract class AdLoaderBase<AppOpenAd extends app.ads.ComponentHolder,
        AppOpenRequestComponent extends RequestComponent<AppOpenAd>,
        AppOpenRequestComponentBuilder extends ComponentBuilder2<AppOpenRequestComponent>>
        implements AdLoader9<AppOpenAd> {
    public final Context context;
    public final AdListenerHub requestInfo;
    public final AppConfig settings;
    public final Executor executor;
    /**
     * Shared builder reused by every load; loadAd overwrites its fields before each build, so it
     * is only touched while holding this lock.
     */
    @GuardedBy("this")
    public final AdSessionBuilder adRequest;
    public final AdLoaderContract<AppOpenRequestComponent, AppOpenAd> adBuilder;
    public final ViewGroup container;
    /**
     * Future of the load in flight; while it is non-null, loadAd refuses to start another load.
     */
    @Nullable
    @GuardedBy("this")
    public ExecutableFuture<AppOpenAd> pendingAd;

    public AdLoaderBase(Context context, Executor executor, AppConfig settings, AdLoaderContract<AppOpenRequestComponent, AppOpenAd> adBuilder, AdListenerHub requestInfo, AdSessionBuilder adRequest) {
        this.context = context;
        this.executor = executor;
        this.settings = settings;
        this.adBuilder = adBuilder;
        this.requestInfo = requestInfo;
        this.adRequest = adRequest;
        // One FrameLayout per loader, wrapped in a new KeysetHandle for each component builder
        // that createComponent returns.
        this.container = new FrameLayout(context);
    }

    @Override
    public final boolean isReady() {
        // The field is read once into a local so that the null check and the isDone call see the
        // same future. The result is true only while a load has started and not yet finished.
        ExecutableFuture<?> future = pendingAd;
        if (future == null) {
            return false;
        }
        return !future.isDone();
    }

    @Override
    public final synchronized boolean loadAd(AdRequestParcel request, String adUnitId, LoadOptions options, AdListener2<? super AppOpenAd> listener) {
        // Fails fast when called off the main thread.
        com.google.android.gms.common.internal.Preconditions.checkMainThread(StringDecoder.decode(""));
        // A missing ad unit id is reported asynchronously through LoadFailureTask on the executor
        // instead of by throwing, and no future is stored.
        if (adUnitId == null) {
            LogUtils.logError(StringDecoder.decode(""));
            this.executor.execute(new LoadFailureTask(this));
            return false;
        }
        // Only one load can be in flight, so a second call returns false without touching the
        // listener.
        if (this.pendingAd != null) {
            return false;
        }
        FileUtil.logSdkStatus(this.context, request.testDevice);
        // When the flag is on and the request comes from a test device, settings are enabled
        // before the session is built.
        if (FeatureFlags.instance.store.get(Flags.flagSetting328).booleanValue() && request.testDevice) {
            this.settings.getSettings().setEnabled(true);
        }
        AdSessionBuilder builder = this.adRequest;
        builder.adUnitId = adUnitId;
        builder.adSize = AdSize.create();
        builder.adRequest = request;
        AdSession2 session = builder.build();
        // The holder carries the built session as its listener; createComponent later casts the
        // LoadRequest back to CallbackHolder to read that session.
        CallbackHolder holder = new CallbackHolder(null);
        holder.listener = session;
        ExecutableFuture<AppOpenAd> future = this.adBuilder.load(new AdRequest2(holder, null), new KeysetHandle(this));
        this.pendingAd = future;
        AdLoader4 callback = new AdLoader4(this, listener, holder);
        Executor executor = this.executor;
        // When the future completes, the callback runs on the loader's executor with the same
        // holder.
        future.addListener(new RunnableTask(future, callback), executor);
        return true;
    }

    public final synchronized AppOpenRequestComponentBuilder createComponent(LoadRequest loadRequest) {
        // Throws ClassCastException if given any LoadRequest other than a CallbackHolder.
        CallbackHolder holder = (CallbackHolder) loadRequest;
        AppDataSource dataSource;
        // With this flag set, the modules get an empty ListenerRegistry2, so no listeners are
        // forwarded.
        if (FeatureFlags.instance.store.get(Flags.flagSetting302)) {
            KeysetHandle keysetHandle = new KeysetHandle(this.container);
            AppDataSource appDataSource = new AppDataSource();
            appDataSource.context = this.context;
            appDataSource.config = holder.listener;
            dataSource = new AppDataSource(appDataSource);
            ListenerRegistry2 moduleBuilder = new ListenerRegistry2();
            return newComponentBuilder(keysetHandle, dataSource, new ModuleSet(moduleBuilder));
        }
        AdListenerHub hub = this.requestInfo;
        // Child hub with requestInfo as its parent; it is registered below for event, click,
        // impression and dismiss callbacks, all on the loader's executor, and it is also set as
        // the scheduler.
        AdListenerHub childHub = new AdListenerHub(hub.mediator);
        childHub.parent = hub;
        ListenerRegistry2 moduleBuilder2 = new ListenerRegistry2();
        Executor executor = this.executor;
        moduleBuilder2.eventListeners.add(new ListenerExecutorPair<>(childHub, executor));
        Executor executor2 = this.executor;
        moduleBuilder2.clickListeners.add(new ListenerExecutorPair<>(childHub, executor2));
        Executor executor3 = this.executor;
        moduleBuilder2.impressionListeners.add(new ListenerExecutorPair<>(childHub, executor3));
        Executor executor4 = this.executor;
        moduleBuilder2.dismissListeners.add(new ListenerExecutorPair<>(childHub, executor4));
        moduleBuilder2.scheduler = childHub;
        KeysetHandle keysetHandle2 = new KeysetHandle(this.container);
        AppDataSource appDataSource2 = new AppDataSource();
        appDataSource2.context = this.context;
        appDataSource2.config = holder.listener;
        // This is the same copy step as in the flag branch: the populated source is passed to the
        // AppDataSource copy constructor.
        appDataSource2 = new AppDataSource(appDataSource2);
        return newComponentBuilder(keysetHandle2, appDataSource2, new ModuleSet(moduleBuilder2));
    }

    /**
     * Supplied by subclasses to turn the view handle, the data source and the modules into the
     * concrete builder.
     */
    public abstract AppOpenRequestComponentBuilder newComponentBuilder(KeysetHandle viewHandle, AppDataSource dataSource, ModuleSet modules);
}
