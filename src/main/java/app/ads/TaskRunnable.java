/*
 * Runs one of many small deferred actions, chosen by the kind code its constructor sets, against
 * the object that constructor stored in target. run() casts target back to the type that matches
 * kind, so each kind must stay paired with its constructor's argument type. The actions include
 * releasing ad resources, sending fixed codes to callbacks, timing a frame capture, one-time
 * module setup, a refresh that cannot overlap, timeout handling and a settings fetch limited by
 * time. Kind 12 holds its target only weakly, so that action does nothing once the scheduler is
 * gone.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.os.Binder;
import android.os.RemoteException;

import ads.signals.ServiceContainer;
import app.ads2.BackgroundTask;
import app.ads2.SettingsStore;
import errors.AdErrors;
import app.futures.FutureHelpers;
import app.measurement2.ScreenTracker;
import app.measurement2.ServiceConnectionListener;
import app.measurement2.UploadServiceManager;
import app.support.BinaryHelpers;
import app.text.Strings;
import app.util.LogUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Ranges over 0 to 28. Each value is set by exactly one constructor, and run() switches on it.
     */
    public final int kind;
    /**
     * Must be of the type kind expects. For kind 12 it is a WeakReference to the scheduler.
     */
    public final Object target;

    public TaskRunnable(BinaryHelpers byteUtils) {
        this.kind = 0;
        this.target = byteUtils;
    }

    public TaskRunnable(CallbackHolder defaultAdRequestInfoGmsg) {
        this.kind = 2;
        this.target = defaultAdRequestInfoGmsg;
    }

    public TaskRunnable(AdLoader adLoader) {
        this.kind = 4;
        this.target = adLoader;
    }

    public TaskRunnable(ResultListener2 iResultResponseNtvExpect) {
        this.kind = 3;
        this.target = iResultResponseNtvExpect;
    }

    public TaskRunnable(VisibilityListener visibilityAwareView) {
        this.kind = 5;
        this.target = visibilityAwareView;
    }

    public TaskRunnable(ViewHost adWebView) {
        this.kind = 6;
        this.target = adWebView;
    }

    public TaskRunnable(RegistryItem viewHeaderHtml) {
        this.kind = 7;
        this.target = viewHeaderHtml;
    }

    public TaskRunnable(AdOverlay descriptionItem) {
        this.kind = 8;
        this.target = descriptionItem;
    }

    public TaskRunnable(GptBridge gptBridge) {
        this.kind = 9;
        this.target = gptBridge;
    }

    public TaskRunnable(ResultListener5 iResultResponseNtvTask) {
        this.kind = 10;
        this.target = iResultResponseNtvTask;
    }

    public TaskRunnable(LoadTracker nativeViewGroup) {
        this.kind = 11;
        this.target = nativeViewGroup;
    }

    /**
     * The weak wrapper means a queued runnable does not keep the scheduler alive.
     */
    public TaskRunnable(DelayedTaskScheduler weakReference) {
        this.kind = 12;
        this.target = new WeakReference<>(weakReference);
    }

    public TaskRunnable(MultiHolder byteUtils) {
        this.kind = 26;
        this.target = byteUtils;
    }

    public TaskRunnable(NativeAdTracker nativeCustomFormatAdHandler) {
        this.kind = 13;
        this.target = nativeCustomFormatAdHandler;
    }

    public TaskRunnable(PopupOverlay popup) {
        this.kind = 17;
        this.target = popup;
    }

    public TaskRunnable(AdOwner deferredRequestJsTask) {
        this.kind = 14;
        this.target = deferredRequestJsTask;
    }

    public TaskRunnable(PendingMessage contentAccessorAndroidTaskPostMessage) {
        this.kind = 15;
        this.target = contentAccessorAndroidTaskPostMessage;
    }

    public TaskRunnable(AdSignalService adRequestInfo) {
        this.kind = 16;
        this.target = adRequestInfo;
    }

    public TaskRunnable(RemoteConfigParser remoteConfigWebViewHelperTask) {
        this.kind = 18;
        this.target = remoteConfigWebViewHelperTask;
    }

    public TaskRunnable(AdEventRelay contentAccessorAndroidTaskOnAdLoaded) {
        this.kind = 21;
        this.target = contentAccessorAndroidTaskOnAdLoaded;
    }

    public TaskRunnable(EventDispatchTask useAnimation) {
        this.kind = 19;
        this.target = useAnimation;
    }

    public TaskRunnable(ScheduledWork removeAnimation) {
        this.kind = 20;
        this.target = removeAnimation;
    }

    public TaskRunnable(DisplayTask showAnimation) {
        this.kind = 23;
        this.target = showAnimation;
    }

    public TaskRunnable(TaskHandler showAnimationListener) {
        this.kind = 22;
        this.target = showAnimationListener;
    }

    public TaskRunnable(BackgroundRefresher showAnimationSyncCallback) {
        this.kind = 24;
        this.target = showAnimationSyncCallback;
    }

    public TaskRunnable(ModuleInitializer showAnimationSyncTask) {
        this.kind = 25;
        this.target = showAnimationSyncTask;
    }

    public TaskRunnable(androidx.appcompat.widget.z_2 widget) {
        this.kind = 1;
        this.target = widget;
    }

    public TaskRunnable(ScreenTracker settingsCtrl) {
        this.kind = 27;
        this.target = settingsCtrl;
    }

    public TaskRunnable(ServiceConnectionListener settingsCtrl1) {
        this.kind = 28;
        this.target = settingsCtrl1;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                int staticValue = StaticConfig.value;
                return;
            }
            case 1:
                break;
            case 2:
                CallbackHolder callbackHolder = (CallbackHolder) target;
                // Sends event code 1 only if a callback is set. A RemoteException is logged and
                // not rethrown, so the runnable still finishes normally.
                if (callbackHolder.callback != null) {
                    try {
                        callbackHolder.callback.onEvent(1);
                    } catch (RemoteException e) {
                        LogUtils.logCaughtWarning(Strings.decode(""), e);
                    }
                }
                break;
            case 3:
                ResultListener2 resultListener = (ResultListener2) target;
                // The same pattern for the result listener: it sends code 1 and logs a
                // RemoteException.
                if (resultListener != null) {
                    try {
                        resultListener.onResult(1);
                    } catch (RemoteException e2) {
                        LogUtils.logCaughtWarning(Strings.decode(""), e2);
                    }
                }
                return;
            case 4:
                AdLoader adLoader = (AdLoader) target;
                // Releases the session and then flushes this thread's pending Binder commands so
                // the release is sent at once. A null session skips both.
                if (adLoader.session != null) {
                    adLoader.session.release();
                    Binder.flushPendingCommands();
                }
                return;
            case 5:
                VisibilityAwareView visibilityView = (VisibilityAwareView) target;
                // Removes the preview only when previews are enabled and the view is still
                // attached to a parent.
                if (visibilityView.previewEnabled && visibilityView.previewView.getParent() != null) {
                    visibilityView.container.removeView(visibilityView.previewView);
                }
                // Copies the current TextureView frame into the reusable bitmap and times the copy
                // with elapsedRealtime. A non-null getBitmap result marks the frame as captured.
                if (visibilityView.frameBitmap != null) {
                    ServiceContainer serviceContainer = ServiceContainer.INSTANCE;
                    long start = serviceContainer.idProvider.elapsedRealtime();
                    if (visibilityView.textureView.getBitmap(visibilityView.frameBitmap) != null) {
                        visibilityView.frameCaptured = true;
                    }
                    long elapsed = serviceContainer.idProvider.elapsedRealtime() - start;
                    if (LogUtils.isVerboseEnabled()) {
                        StringBuilder sb = new StringBuilder(46);
                        sb.append(Strings.decode(""));
                        sb.append(elapsed);
                        String suffix = Strings.decode("");
                        sb.append(suffix);
                        LogUtils.logVerbose(sb.toString());
                    }
                    // If the capture took longer than captureTimeLimitMs, capture is switched off
                    // and the bitmap dropped, so later runs skip this whole block. For example, a
                    // 10 ms limit and a 15 ms copy disables it and tags 15 on the trace, if a
                    // trace exists.
                    if (elapsed > visibilityView.captureTimeLimitMs) {
                        LogUtils.logWarning(Strings.decode(""));
                        visibilityView.captureEnabled = false;
                        visibilityView.frameBitmap = null;
                        PerformanceTrace trace = visibilityView.trace;
                        if (trace != null) {
                            trace.addTag(Strings.decode(""), Long.toString(elapsed));
                        }
                    }
                }
                return;
            case 6:
                // The host's listener is cast to VisibilityAwareView and asked to update. Without
                // a listener nothing happens.
                VisibilityListener hostListener = ((ViewHost) target).visibilityListener;
                if (hostListener != null) {
                    ((VisibilityAwareView) hostListener).update();
                }
                return;
            case 7:
                // Takes the item out of the shared registry's item collection.
                ViewRegistry registry = ServiceContainer.INSTANCE.formatter;
                RegistryItem item = (RegistryItem) target;
                registry.items.remove(item);
                return;
            case 8:
                AdOverlay.handlePending((AdOverlay) target);
                return;
            case 9:
                GptBridge gptBridge = (GptBridge) target;
                ServiceContainer services = ServiceContainer.INSTANCE;
                // awaitLoad waits for the settings to load, and each field is read under the
                // settings lock so the value seen is consistent.
                SettingsStore cachedSettings = (SettingsStore) services.cache.getSettings();
                cachedSettings.awaitLoad();
                boolean debugMode;
                synchronized (cachedSettings.lock) {
                    debugMode = cachedSettings.debugMode;
                }
                if (debugMode) {
                    SettingsStore cachedSettings2 = (SettingsStore) services.cache.getSettings();
                    cachedSettings2.awaitLoad();
                    String source;
                    synchronized (cachedSettings2.lock) {
                        source = cachedSettings2.source;
                    }
                    // When debug mode is on but the context, stored source and package name fail
                    // taskRunner.matches, debug mode is turned off and the stored source is set to
                    // an empty string.
                    if (!services.taskRunner.matches(gptBridge.context, source, gptBridge.params.packageName)) {
                        ((SettingsStore) services.cache.getSettings()).setDebugMode(false);
                        ((SettingsStore) services.cache.getSettings()).setSource("");
                    }
                }
                return;
            case 10:
                ((ResultListener5) target).onFailure(new CodedException(3));
                return;
            case 11:
                LoadTracker loadTracker = (LoadTracker) target;
                // Under the tracker's lock, the result is set to TRUE only if it is not already
                // done, so a result set elsewhere is kept.
                synchronized (loadTracker) {
                    if (!loadTracker.result.isDone()) {
                        loadTracker.result.setResult(Boolean.TRUE);
                    }
                }
                return;
            case 12:
                // The reference is null once the scheduler has been collected, and then no
                // listener is notified.
                FlagMessage flagMessage = (DelayedTaskScheduler) ((WeakReference) target).get();
                if (flagMessage != null) {
                    // Passes NotifyListener::onNotify as the action that notifyListeners applies.
                    flagMessage.notifyListeners((ListenerAction<NotifyListener>) NotifyListener::onNotify);
                }
                return;
            case 13:
                NativeAdTracker tracker = (NativeAdTracker) target;
                // The renderer is released first. Then, under adData's lock, the three web views
                // are destroyed and every asset and view reference is cleared so they can be
                // collected. Later readers under the same lock see them as null.
                tracker.renderer.release();
                NativeAdData adData = tracker.adData;
                synchronized (adData) {
                    AdWebView starRating = adData.starRatingView;
                    if (starRating != null) {
                        starRating.destroy();
                        adData.starRatingView = null;
                    }
                    AdWebView body = adData.bodyView;
                    if (body != null) {
                        body.destroy();
                        adData.bodyView = null;
                    }
                    AdWebView callToAction = adData.callToActionView;
                    if (callToAction != null) {
                        callToAction.destroy();
                        adData.callToActionView = null;
                    }
                    adData.iconView = null;
                    adData.imageAssets.clear();
                    adData.stringAssets.clear();
                    adData.mediaContent = null;
                    adData.adView = null;
                    adData.images = null;
                    adData.extras = null;
                    adData.advertiserView = null;
                    adData.headlineView = null;
                    adData.image = null;
                    adData.logo = null;
                    adData.adImage = null;
                    adData.advertiserName = null;
                    adData.videoController = null;
                }
                return;
            case 14:
                handleTimeout();
                return;
            case 15:
                PendingMessage pendingMessage = (PendingMessage) target;
                pendingMessage.post();
                return;
            case 16:
                loadSettings();
                return;
            case 17:
                ((PopupOverlay) target).dismiss();
                return;
            case 18:
                ((RemoteConfigParser) target).loadConfig();
                return;
            case 19:
                EventDispatchTask dispatchTask = (EventDispatchTask) target;
                ((EventListener4) dispatchTask.request.listener).onEvent(AdErrors.create(4, null, null));
                return;
            case 20:
                ScheduledWork scheduledWork = (ScheduledWork) target;
                // Hands the work to the background executor, wrapped in a BackgroundTask, instead
                // of running it on this thread.
                scheduledWork.executors.background().execute(new BackgroundTask(scheduledWork));
                return;
            case 21:
                ((AdEventRelay) target).onAdLoaded();
                return;
            case 22:
                TaskHandler taskHandler = (TaskHandler) target;
                ((RequestState) taskHandler.target).callback.invoke();
                return;
            case 23:
                DisplayTask displayTask = (DisplayTask) target;
                displayTask.execute();
                return;
            case 24:
                refreshState();
                return;
            case 25:
                initOnce();
                return;
            case 26: {
                int staticValue = StaticConfig.value;
                return;
            }
            case 27:
                ScreenTracker screenTracker = (ScreenTracker) target;
                // Sets the last tracked screen back to the session's screen.
                screenTracker.lastTrackedScreen = screenTracker.lastSessionScreen;
                return;
            default:
                // Kind 28 ends up here. It reports the upload service as disconnected, using a
                // ComponentName built from the host context and a decoded class name.
                UploadServiceManager manager = ((ServiceConnectionListener) target).owner;
                Context context = manager.host.context;
                String className = Strings.decode("");
                UploadServiceManager.handleServiceDisconnected(manager, new ComponentName(context, className));
                return;
        }
    }

    /**
     * One-time setup with a double check. The unlocked check skips the lock once enabled is set,
     * and the second check under initLock stops two threads from both initializing. enabled is a
     * nullable Boolean, and null means not yet decided.
     */
    private final void initOnce() {
        if (((ModuleInitializer) target).enabled != null) {
            return;
        }
        synchronized (ModuleInitializer.initLock) {
            if (((ModuleInitializer) target).enabled == null) {
                boolean enabled = false;
                boolean flagValue = false;
                try {
                    // If reading the flag throws IllegalStateException, flagValue stays false and
                    // the module stays disabled.
                    flagValue = (Boolean) Flags.flagHolderSetting122.get();
                } catch (IllegalStateException e) {
                    // flag unavailable: stays disabled
                }
                // A RemoteModuleLoader is built only when the flag is true. enabled becomes true
                // only if that construction succeeds, so any Throwable leaves it false.
                if (flagValue) {
                    try {
                        Context applicationContext = ((ModuleInitializer) target).config.context;
                        String s = Strings.decode("");
                        ModuleInitializer.loader = new RemoteModuleLoader(applicationContext, s, null);
                        enabled = flagValue;
                    } catch (Throwable th) {
                        // loader creation failed: stays disabled
                    }
                } else {
                    enabled = flagValue;
                }
                ((ModuleInitializer) target).enabled = enabled;
                // initLock is opened only after enabled has been stored.
                ModuleInitializer.initLock.open();
            }
        }
    }

    /**
     * Stops refreshes from overlapping. running is checked and set under the lock, so a call made
     * while a refresh is in progress returns at once. After refresh returns, or after its
     * Exception is reported with code 2023 and -1, running is cleared under the lock again.
     */
    private final void refreshState() {
        synchronized (((BackgroundRefresher) target).lock) {
            if (((BackgroundRefresher) target).running) {
                return;
            }
            ((BackgroundRefresher) target).running = true;
        }
        try {
            BackgroundRefresher.refresh((BackgroundRefresher) target);
        } catch (Exception e) {
            ((BackgroundRefresher) target).errorReporter.report(2023, -1L, e);
        }
        synchronized (((BackgroundRefresher) target).lock) {
            ((BackgroundRefresher) target).running = false;
        }
    }

    /**
     * If the owner has not completed, this records a failed status entry with the time elapsed
     * since startTime and fails the result future with a plain Exception. Holding the owner's lock
     * keeps this from interleaving with code that sets completed under the same lock.
     */
    private final void handleTimeout() {
        AdOwner adOwner = (AdOwner) target;
        synchronized (adOwner) {
            if (!adOwner.completed) {
                String name = Strings.decode("");
                String detail = Strings.decode("");
                // Elapsed milliseconds, cut to an int. For example, a startTime of 1000 and a
                // current time of 3500 give 2500.
                int elapsed = (int) (ServiceContainer.INSTANCE.idProvider.elapsedRealtime() - adOwner.startTime);
                adOwner.statuses.put(name, new ParcelableMessage(name, false, elapsed, detail));
                SettableFuture fn = adOwner.result;
                Exception exc = new Exception();
                SettableFuture.checkState(fn.delegate.setException(exc));
            }
        }
    }

    /**
     * Opens the private SharedPreferences lazily under the provider's lock, so only one thread
     * creates the instance. It then limits fetches by elapsed time and attaches a named callback
     * to whichever future results.
     */
    private final void loadSettings() {
        DeviceInfoProvider adDeviceSignalsProviderLegacy = (DeviceInfoProvider) ((AdSignalService) target).signalProvider;
        Object object = adDeviceSignalsProviderLegacy.lock;
        synchronized (object) {
            if (adDeviceSignalsProviderLegacy.prefs == null) {
                Context context = adDeviceSignalsProviderLegacy.appContext;
                String name = Strings.decode("");
                adDeviceSignalsProviderLegacy.prefs = context.getSharedPreferences(name, 0);
            }
        }
        // A missing timestamp reads as 0, so the first run fetches unless the flag's value exceeds
        // the current time.
        long lastTime = adDeviceSignalsProviderLegacy.prefs.getLong(Strings.decode(""), 0L);
        ExecutableFuture future;
        // For example, a stored time of 1,000,000 and a current time of 1,030,000 give 30,000. If
        // the flag is larger, no fetch is made. Otherwise the device info JSON is fetched and its
        // result goes through a ResultTransform on the main executor.
        if (ServiceContainer.INSTANCE.idProvider.currentTimeMillis() - lastTime < (Long) ConfigFlags.timeoutFlag.get()) {
            future = com.google.android.gms.internal.ads.h1_2.a(null);
        } else {
            JSONObject buildDeviceInfo = DeviceInfoProvider.buildDeviceInfo(adDeviceSignalsProviderLegacy.appContext);
            ResultTransform adResultTransform = new ResultTransform(adDeviceSignalsProviderLegacy);
            future = com.google.android.gms.internal.ads.h1_2.l(adDeviceSignalsProviderLegacy.settings.fetch(buildDeviceInfo), adResultTransform, ExecutorHolder2.mainExecutor);
        }
        FutureHelpers.attachNamedCallback(future, Strings.decode(""));
    }
}
