/*
 * Each constructor pairs one target type with a fixed code from 0 to 24, and run switches on that
 * code to cast the target back and perform that type's action. Most cases are single delegating
 * calls such as teardown, release or a failure notification. A few are longer inline routines:
 * preparing a media period once every track format is known, draining a queue of hit reports,
 * failing a future on timeout, and an attempt-counted, id-gated network fetch. Cases share nothing
 * but the stored target, which only the timeout case reassigns.
 */
package ads.overlay;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.z_2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.ads.AdEventSource;
import app.ads.AdFetchTask;
import app.ads.AdLoadListener;
import app.ads.AdLoadSession;
import app.ads.AdLoaderTask;
import app.ads.AdViewTracker;
import app.ads.BannerAdHolder;
import app.ads.CompletionFlag;
import app.ads.ConnectionCallbacks;
import app.ads.DexModuleLoader;
import app.ads.EventSink2;
import app.ads.ExecutableFuture;
import app.ads.ExtractorPeriod;
import app.ads.HitReport;
import app.ads.MediaController;
import app.ads.MultiHolder;
import app.ads.NonEmptyArray;
import app.ads.PerformanceTrace;
import app.ads.PlayerThread;
import app.ads.RemoteAdapter;
import app.ads.RemoteConfigCache;
import app.ads.RemoteConfigParser;
import app.ads.RequestInfo;
import app.ads.Flags;
import app.ads.SinglePeriodTimeline2;
import app.ads.StacklessTimeoutException;
import app.ads.TimeoutFuture;
import app.ads.TrackFormat;
import app.ads.TrackGroups;
import app.ads.UrlHitSender;
import app.ads.DeviceUtils2;
import app.ads.ValueHolder;
import app.ads.VideoEventHandler;
import app.ads.ViewLoadTask;
import app.ads.VisibilityAwareView;
import app.ads.VisibilityHost;
import app.ads.VisibilityListener;

import app.ads2.ClientUtil;
import app.ads2.RefreshTask;
import app.ads2.VisibilityTask;

import app.measurement2.ConfigFlags;
import app.measurement2.EventManager;
import app.measurement2.ManifestConfig;
import app.measurement2.NetworkFetchTask;
import app.measurement2.NetworkFetcher;
import app.measurement2.ScreenTracker;
import app.measurement2.ServiceConnectionListener;
import app.measurement2.UploadServiceManager;

import app.util.LogUtils;
import app.util.ParseUtils;

import adid.AdIdClient;

import ads.signals.ServiceContainer;

import errors.AdErrors;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

import tasks.LoadValuesTask;

import text.Strings;

/**
 * Runs one of several deferred actions on its target, selected by {@link #taskType}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Fixed by the constructor and never changed; it selects the case in run, so it must match the
     * type stored in target or the cast there throws ClassCastException.
     */
    public final int taskType;
    /**
     * Not final because the timeout case sets it to null on its first effective run, which makes
     * any later run of that task return without acting.
     */
    public Object target;

    public DispatchTask(RemoteConfigCache cache) {
        this.taskType = 12;
        this.target = cache;
    }

    public DispatchTask(VideoEventHandler handler) {
        this.taskType = 7;
        this.target = handler;
    }

    public DispatchTask(ViewLoadTask loadTask) {
        this.taskType = 3;
        this.target = loadTask;
    }

    public DispatchTask(VisibilityHost host) {
        this.taskType = 6;
        this.target = host;
    }

    public DispatchTask(MultiHolder holder) {
        this.taskType = 21;
        this.target = holder;
    }

    public DispatchTask(MediaController controller) {
        this.taskType = 5;
        this.target = controller;
    }

    public DispatchTask(z_2 widget) {
        this.taskType = 1;
        this.target = widget;
    }

    public DispatchTask(RemoteConfigParser parser) {
        this.taskType = 14;
        this.target = parser;
    }

    public DispatchTask(ConnectionCallbacks callbacks) {
        this.taskType = 13;
        this.target = callbacks;
    }

    public DispatchTask(ValueHolder holder) {
        this.taskType = 9;
        this.target = holder;
    }

    public DispatchTask(OverlayActivityController controller) {
        this.taskType = 0;
        this.target = controller;
    }

    public DispatchTask(BannerAdHolder holder) {
        this.taskType = 10;
        this.target = holder;
    }

    public DispatchTask(TimeoutFuture future) {
        this.taskType = 18;
        this.target = future;
    }

    public DispatchTask(ExtractorPeriod period) {
        this.taskType = 2;
        this.target = period;
    }

    public DispatchTask(PlayerThread thread) {
        this.taskType = 20;
        this.target = thread;
    }

    public DispatchTask(IObjectWrapper wrapper) {
        this.taskType = 8;
        this.target = wrapper;
    }

    public DispatchTask(AdFetchTask fetchTask) {
        this.taskType = 17;
        this.target = fetchTask;
    }

    public DispatchTask(ServiceConnectionListener listener) {
        super();
        this.taskType = 24;
        this.target = listener;
    }

    public DispatchTask(ScreenTracker tracker) {
        super();
        this.taskType = 23;
        this.target = tracker;
    }

    public DispatchTask(UrlHitSender sender) {
        this.taskType = 4;
        this.target = sender;
    }

    public DispatchTask(AdViewTracker tracker) {
        this.taskType = 11;
        this.target = tracker;
    }

    public DispatchTask(AdLoadSession session) {
        this.taskType = 16;
        this.target = session;
    }

    public DispatchTask(AdLoaderTask loaderTask) {
        this.taskType = 15;
        this.target = loaderTask;
    }

    public DispatchTask(DexModuleLoader loader) {
        this.taskType = 19;
        this.target = loader;
    }

    @Override
    public final void run() {
        // Every code a constructor sets, except 24, has its own case, so default is reached only
        // by the ServiceConnectionListener constructor.
        switch (this.taskType) {
            case 0:
                ((OverlayActivityController) this.target).teardown();
                return;
            case 1:
                break;
            case 2: {
                ExtractorPeriod period = (ExtractorPeriod) this.target;
                // Preparation runs at most once, because prepared turns true below; it also
                // requires an unreleased period with a seek map and built tracks.
                if (!period.released && !period.prepared && period.seekMap != null && period.tracksBuilt) {
                    int trackCount = period.sampleQueues.size();
                    for (int i = 0; i < trackCount; i++) {
                        // Any queue without an upstream format aborts the whole step with nothing
                        // changed. For example, with three queues where the second has no format,
                        // the method returns and leaves preparation for a later run.
                        if (period.sampleQueues.valueAt(i).getUpstreamFormat() == null) {
                            return;
                        }
                    }
                    CompletionFlag loadCondition = period.loadCondition;
                    // The flag is cleared while holding its own monitor, so threads synchronizing
                    // on it see the change.
                    synchronized (loadCondition) {
                        loadCondition.open = false;
                    }
                    // All per-track arrays are sized from the same count, so index i refers to the
                    // same sample queue in each of them.
                    NonEmptyArray[] trackGroups = new NonEmptyArray[trackCount];
                    period.trackIsAudioVideoFlags = new boolean[trackCount];
                    period.trackEnabledStates = new boolean[trackCount];
                    period.durationUs = period.seekMap.getDurationUs();
                    for (int i = 0; i < trackCount; i++) {
                        TrackFormat format = period.sampleQueues.valueAt(i).getUpstreamFormat();
                        // Each group holds exactly one format, which gives one track group per
                        // sample queue.
                        TrackFormat[] formats = {format};
                        trackGroups[i] = new NonEmptyArray(formats);
                        String mimeType = format.mimeType;
                        boolean isAudioVideo = ParseUtils.isRootPackageName(mimeType)
                                || ParseUtils.isRootPackage(mimeType);
                        period.trackIsAudioVideoFlags[i] = isAudioVideo;
                        // The non-short-circuit OR accumulates across the loop, so
                        // haveAudioVideoTracks ends true if any track passed either ParseUtils
                        // check.
                        period.haveAudioVideoTracks = isAudioVideo | period.haveAudioVideoTracks;
                    }
                    period.tracks = new TrackGroups(trackGroups);
                    // Set before the timeline and callback are dispatched, so a reentrant run
                    // during onPrepared fails the prepared guard above.
                    period.prepared = true;
                    EventSink2 eventSink = period.eventSink;
                    Object defaultTimelineTag = SinglePeriodTimeline2.DEFAULT;
                    long durationUs = period.durationUs;
                    period.seekMap.isSeekable();
                    // The timeline carries only the duration read from the seek map, and the
                    // callback learns of preparation only after the timeline has been dispatched.
                    eventSink.dispatch(new SinglePeriodTimeline2(durationUs), null);
                    period.callback.onPrepared(period);
                }
                break;
            }
            case 3: {
                ViewLoadTask loadTask = (ViewLoadTask) this.target;
                // Only notifies when a callback is attached. The failure is reported with code 1,
                // and a RemoteException is logged, not rethrown.
                if (loadTask.listener.callback != null) {
                    try {
                        loadTask.listener.callback.onFailure(1);
                    } catch (RemoteException e) {
                        LogUtils.logWarningThrowable(Strings.get(""), e);
                    }
                }
                return;
            }
            case 4: {
                UrlHitSender sender = (UrlHitSender) this.target;
                // This case never ends normally: it blocks on the queue for each trace and returns
                // only when take is interrupted. The task therefore occupies its thread for as
                // long as it runs.
                while (true) {
                    PerformanceTrace trace;
                    HitReport report;
                    try {
                        trace = sender.pendingEvents.take();
                        report = trace.buildReport();
                    } catch (InterruptedException e) {
                        LogUtils.logWarningThrowable(Strings.get(""), e);
                        return;
                    }
                    // Reports with an empty primary value are dropped without sending, and the
                    // loop moves on to the next trace.
                    if (!TextUtils.isEmpty((String) report.primary)) {
                        LinkedHashMap<String, String> params = sender.params;
                        Map<String, String> tags;
                        // Only the tags reference is read under the trace's lock; the merge and
                        // the send happen outside it, so sending never holds that lock.
                        synchronized (trace.lock) {
                            ServiceContainer.INSTANCE.idProvider.currentTimeMillis();
                            tags = trace.tags;
                        }
                        sender.sendHit(sender.mergeParams(params, tags), report);
                    }
                }
            }
            case 5:
                ((MediaController) this.target).release();
                return;
            case 6: {
                VisibilityListener listener = ((VisibilityHost) this.target).listener;
                if (listener != null) {
                    VisibilityAwareView view = (VisibilityAwareView) listener;
                    // The view's timer is cancelled here, and the follow-up runs later as a
                    // VisibilityTask on the main handler. A host with no listener does nothing,
                    // and a listener that is not a VisibilityAwareView fails the cast.
                    view.timer.cancel();
                    ClientUtil.mainHandler.post(new VisibilityTask(view));
                }
                return;
            }
            case 7:
                ((VideoEventHandler) this.target).handle();
                return;
            case 8: {
                IObjectWrapper wrapper = (IObjectWrapper) this.target;
                // The wrapper is passed to the service container's shared pipeline for release.
                ServiceContainer.INSTANCE.pipeline.release(wrapper);
                return;
            }
            case 9:
                ((AdEventSource) ((ValueHolder) this.target).value).listener.fire();
                return;
            case 10: {
                BannerAdHolder holder = (BannerAdHolder) this.target;
                RemoteAdapter adapter = holder.eventSink.adapter;
                // A missing adapter skips notification. Otherwise onCompleted receives the
                // holder's current request info and its context wrapped in an ObjectWrapper, and a
                // RemoteException is only logged.
                if (adapter != null) {
                    try {
                        RequestInfo requestInfo = holder.future.current();
                        Context context = holder.context;
                        adapter.onCompleted(requestInfo, new ObjectWrapper<>(context));
                    } catch (RemoteException e) {
                        LogUtils.logErrorThrowable(Strings.get(""), e);
                    }
                }
                return;
            }
            case 11: {
                AdViewTracker tracker = (AdViewTracker) this.target;
                if (tracker.placeholderView == null) {
                    // The placeholder is created once and then reused. The -1 width is
                    // MATCH_PARENT, so the view spans the container's width with zero height.
                    Context context = tracker.container.getContext();
                    (tracker.placeholderView = new View(context)).setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                }
                // Comparing against the current parent keeps the placeholder from being added to
                // the container a second time when this case runs again.
                if (tracker.container != tracker.placeholderView.getParent()) {
                    tracker.container.addView(tracker.placeholderView);
                }
                return;
            }
            case 12: {
                RemoteConfigCache cache = (RemoteConfigCache) this.target;
                // The refresh is handed to the cache's own executor instead of running on the
                // thread that runs this task.
                cache.executor.execute(new RefreshTask(cache));
                return;
            }
            case 13:
                ((ConnectionCallbacks) this.target).notifyConnected();
                return;
            case 14:
                ((RemoteConfigParser) this.target).loadConfig();
                return;
            // Cases 15 and 17 give a listener the same error, built by AdErrors.create with code
            // 6; case 16 instead fails its session with code 5.
            case 15:
                ((AdLoadListener) ((AdLoaderTask) this.target).request.listener)
                        .onAdFailed(AdErrors.create(6, null, null));
                return;
            case 16:
                ((AdLoadSession) this.target).failWithCode(5);
                return;
            case 17:
                ((AdFetchTask) this.target).listener.onAdFailed(AdErrors.create(6, null, null));
                return;
            case 18: {
                // Timeout fired: fail the future with a timeout exception and cancel the delegate.
                TimeoutFuture future = (TimeoutFuture) this.target;
                // Only the first run acts, because target is cleared before any other work. A
                // missing delegate leaves target as it is and does nothing.
                if (future != null) {
                    ExecutableFuture delegate = future.delegate;
                    if (delegate != null) {
                        this.target = null;
                        // A delegate that has already finished is passed through with setFuture
                        // instead of being failed with a timeout.
                        if (delegate.isDone()) {
                            future.setFuture(delegate);
                        } else {
                            try {
                                ScheduledFuture timer = future.timer;
                                // The timer field is cleared once its reference is taken; the
                                // timer is then read only to build the message.
                                future.timer = null;
                                String message = Strings.get("");
                                try {
                                    if (timer != null) {
                                        // getDelay is negative once the scheduled time has passed.
                                        // Its absolute value is added to the message only above 10
                                        // ms, so an overrun of 3 ms is left out and one of 25 ms
                                        // is included.
                                        long overDelayMs = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
                                        if (overDelayMs > 10L) {
                                            message = new StringBuilder(75).append(message)
                                                    .append(Strings.get("")).append(overDelayMs)
                                                    .append(Strings.get(""))
                                                    .toString();
                                        }
                                    }
                                    String messageText = String.valueOf(message);
                                    String delegateText = String.valueOf(delegate);
                                    // Capacity is the two texts' lengths plus 2. For example, a
                                    // 20-character message and a 30-character delegate text give
                                    // 52.
                                    int capacity = messageText.length() + 2 + delegateText.length();
                                    message = new StringBuilder(capacity).append(messageText)
                                            .append(Strings.get("")).append(delegateText)
                                            .toString();
                                } finally {
                                    // Being in a finally block, this fails the future with a
                                    // StacklessTimeoutException even if building the message
                                    // throws, using whatever message had been built by then.
                                    future.setException(new StacklessTimeoutException(message));
                                }
                            } finally {
                                // The outer finally cancels the delegate with interruption after
                                // the exception is set, even when setting it throws.
                                delegate.cancel(true);
                            }
                        }
                    }
                }
                return;
            }
            case 19:
                Flags.register(((DexModuleLoader) this.target).context);
                return;
            case 20: {
                PlayerThread thread = (PlayerThread) this.target;
                Handler mainHandler = PlayerThread.mainHandler;
                thread.update();
                return;
            }
            case 21: {
                int sdkInt = DeviceUtils2.sdkVersion;
                return;
            }
            case 22: {
                // Checks the worker thread first, then consults a persisted count before
                // attempting a network fetch; every run that does not reach the fetch only logs a
                // message.
                EventManager manager = (EventManager) this.target;
                manager.checkOnWorkerThread();
                if (!manager.service.o().r.a()) {
                    // The count is stored incremented before it is compared with 5. Runs that read
                    // 0 to 4 go on to the fetch path, while the run that reads 5 logs and stores
                    // true instead.
                    long attempts = manager.service.o().s.a();
                    manager.service.o().s.b(1L + attempts);
                    if (attempts >= 5L) {
                        manager.service.D().i.a(Strings.get(""));
                        manager.service.o().r.b(true);
                    } else {
                        com.google.android.gms.measurement.internal.d_2 service = manager.service;
                        service.d().f();
                        com.google.android.gms.measurement.internal.d_2.m(service.v());
                        String appId = service.a().k();
                        com.google.android.gms.measurement.internal.c_2 prefs = service.o();
                        prefs.f();
                        long now = prefs.a.n.b();
                        String cachedAdId = prefs.h;
                        Pair pair;
                        // A cached id is reused while now is earlier than the stored expiry; a
                        // null id or a passed expiry triggers a fresh query.
                        if (cachedAdId != null && now < prefs.j) {
                            Boolean limitAdTracking = prefs.i;
                            pair = new Pair<>(cachedAdId, limitAdTracking);
                        } else {
                            // The expiry moves forward by the configured cache time before the
                            // query. After a failed query the empty id is therefore reused until
                            // that time passes, and no new query is made.
                            prefs.j = prefs.a.g.m(appId, ConfigFlags.AD_ID_CACHE_TIME) + now;
                            try {
                                AdIdClient.Info info = AdIdClient.getInfo(prefs.a.a);
                                // The id is reset to an empty string before the result is read, so
                                // a null id or an exception leaves an empty id that the check
                                // below rejects. limitAdTracking is updated only on success.
                                prefs.h = "";
                                String adId = info.id;
                                if (adId != null) {
                                    prefs.h = adId;
                                }
                                prefs.i = info.limitAdTracking;
                            } catch (Exception e) {
                                prefs.a.D().m.b(Strings.get(""), e);
                                prefs.h = "";
                            }
                            String adId = prefs.h;
                            Boolean limitAdTracking = prefs.i;
                            pair = new Pair<>(adId, limitAdTracking);
                        }
                        // The fetch goes ahead only when the service check passes, the
                        // limit-ad-tracking value is false and the id is non-empty; otherwise only
                        // a message is logged.
                        if (service.g.u() && !(Boolean) pair.second && !TextUtils.isEmpty((CharSequence) pair.first)) {
                            NetworkFetcher fetcher = service.v();
                            fetcher.checkInitialized();
                            ConnectivityManager connectivityManager =
                                    (ConnectivityManager) fetcher.service.a.getSystemService(Strings.get(""));
                            NetworkInfo activeNetworkInfo;
                            // A missing connectivity manager and a SecurityException from it are
                            // both treated as having no active network.
                            if (connectivityManager != null) {
                                try {
                                    activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                                } catch (SecurityException e) {
                                    activeNetworkInfo = null;
                                }
                            } else {
                                activeNetworkInfo = null;
                            }
                            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                                com.google.android.gms.measurement.internal.f_2 utils = service.s();
                                service.a().a.g.l();
                                String adId = (String) pair.first;
                                // The attempt placed in the address is the stored count minus one.
                                long attempt = service.o().s.a() + -1L;
                                URL url = null;
                                try {
                                    // An empty id or app id makes checkNotEmpty throw
                                    // IllegalArgumentException. That is caught together with
                                    // MalformedURLException, so url stays null and nothing is
                                    // scheduled.
                                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(adId);
                                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
                                    String version = String.format(Strings.get(""), 42004L, utils.M());
                                    String address = String.format(Strings.get(""),
                                            version, adId, appId, attempt);
                                    ManifestConfig config = utils.a.g;
                                    // A suffix is appended to the address only when the app id
                                    // equals the string stored under that manifest-config key.
                                    String finalAddress = appId.equals(config.getString(Strings.get(""), ""))
                                            ? address.concat(Strings.get("")) : address;
                                    url = new URL(finalAddress);
                                } catch (MalformedURLException | IllegalArgumentException e) {
                                    utils.a.D().f
                                            .b(Strings.get(""),
                                            e.getMessage());
                                }
                                if (url != null) {
                                    NetworkFetcher scheduler = service.v();
                                    LoadValuesTask callback = new LoadValuesTask(service);
                                    // The worker-thread and initialization checks run before a
                                    // NetworkFetchTask is handed to the service's scheduler. The
                                    // task carries the app id, the url and a LoadValuesTask
                                    // callback.
                                    scheduler.checkOnWorkerThread();
                                    scheduler.checkInitialized();
                                    scheduler.service.d().r(new NetworkFetchTask(scheduler, appId, url, callback));
                                }
                            } else {
                                // Without a connected network nothing is fetched on this run, but
                                // the count was still incremented above.
                                service.D().i.a(Strings.get(""));
                            }
                        } else {
                            service.D().m.a(Strings.get(""));
                        }
                    }
                } else {
                    manager.service.D().m
                            .a(Strings.get(""));
                }
                return;
            }
            case 23:
                ((ScreenTracker) this.target).lastSessionScreen = null;
                return;
            default: {
                UploadServiceManager owner = ((ServiceConnectionListener) this.target).owner;
                owner.service = null;
                owner.flushPendingTasks();
                return;
            }
        }
    }

    /**
     * Pairs an EventManager with code 22, whose case runs the attempt-counted fetch routine.
     */
    public DispatchTask(EventManager manager) {
        this.taskType = 22;
        this.target = manager;
    }
}
