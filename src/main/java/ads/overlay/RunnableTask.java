/*
 * Defers one of thirty small actions as a single Runnable: each constructor picks a `kind` and
 * stores its two parameters in `target` and `argument`, and `run()` switches on `kind`, casts both
 * fields back and performs that action. The actions span ad views, media playback and measurement
 * start-up. Examples are setting a window background, queueing JavaScript bridge work, reporting
 * player errors and track metadata, scanning a view tree for visible text, bootstrapping an ad
 * WebView with a timeout, delivering a future's outcome to a listener, merging playback-info
 * updates, and initialising measurement services with consent. All three fields are final, so an
 * instance always runs the same action with the same inputs. `toString()` gives a custom
 * description only for the future-listener kind.
 */
package ads.overlay;

import app.ads.SdkState;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.h1_2;
import com.google.android.gms.internal.ads.zzbuc;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.bridge.ClickUrlProcessor;
import app.bridge.TaskHolder;

import app.util.LogUtils;
import app.util.ParseUtils;

import app.ads.AdLoader2;
import app.ads.AdLoader4;
import app.ads.AdLoader8;
import app.ads.AdOverlayController;
import app.ads.AdOwner;
import app.ads.AdParcelable;
import app.ads.AdSetupParams;
import app.ads.AdWebView;
import app.ads.AdWebView2;
import app.ads.ArrayTimeline;
import app.ads.BaseTimeline;
import app.ads.BaseWebViewClient;
import app.ads.CacheDispatcher;
import app.ads.CacheRequest;
import app.ads.ClientInfo;
import app.ads.CounterState;
import app.ads.DefaultPlayer;
import app.ads.DispatchTask6;
import app.ads.DispatchTask8;
import app.ads.EventSink3;
import app.ads.EventSinkView;
import app.ads.ExecutableFuture;
import app.ads.ExecutorTask;
import app.ads.TaskExecutor2;
import app.ads.FastFailureFuture;
import app.ads.FeatureFlags;
import app.ads.Flag;
import app.ads.JsBridgeMessenger;
import app.ads.LiteExtension;
import app.ads.Listener;
import app.ads.LoadMarker;
import app.ads.LoaderHolder;
import app.ads.Lockable;
import app.ads.Marker5;
import app.ads.MediaPeriodId;
import app.ads.MultiHolder;
import app.ads.MultiTypeTask;
import app.ads.ObjectPool;
import app.ads.PlaybackStateHolder;
import app.ads.SettableFuture;
import app.ads.ResultListener5;
import app.ads.ScriptCallback;
import app.ads.ServiceCallbacks;
import app.ads.Flags;
import app.ads.SourceTask;
import app.ads.StateTracker;
import app.ads.TaskHandler;
import app.ads.TaskRunnable2;
import app.ads.TaskSink;
import app.ads.TextChunkTracker;
import app.ads.TimelinePeriod;
import app.ads.TrackFormat;
import app.ads.DeviceUtils2;
import app.ads.VideoController;
import app.ads.ViewList;
import app.ads.VisibilityAwareView;
import app.ads.VisibilityCheckThread;
import app.ads.VisibilityHost;

import app.ads2.ClientUtil;
import app.ads2.ClearRunnable;
import app.ads2.TaskRunner;
import app.ads2.TouchGestureDialog;
import app.ads2.WorkItemRunnable;

import app.measurement2.AccountInfoCache;
import app.measurement2.AppMetadata;
import app.measurement2.AppMetadata2;
import app.measurement2.CompatibilityChecker;
import app.measurement2.ConfigFlag;
import app.measurement2.ConsentState;
import app.measurement2.DeepLinkRecorder;
import app.measurement2.EventManager;
import app.measurement2.EventProcessor;
import app.measurement2.EventRecord;
import app.measurement2.EventStore;
import app.measurement2.LogWriter;
import app.measurement2.ManifestConfig;
import app.measurement2.MeasurementServiceImpl;
import app.measurement2.Settings2;
import app.measurement2.UploadServiceManager;

import app.proto.ConfigSupplier;
import app.proto.FlagProvider;
import app.proto.InitParams;
import app.proto.ResponseCallback;

import app.scan.ScanResult;
import app.dynamic.Priority;
import app.holder.ValueHolder;
import app.launch.AdOverlayLauncher;
import app.wrappers.AppInstantChecker;

import ads.signals.ServiceContainer;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Every constructor sets a different `kind`, and each fills `target` and `argument` in its own
 * fixed order. `run()` depends on that pairing, casting each field back to the type its
 * constructor accepted. Swapping which field a constructor fills, or reusing a kind number, makes
 * `run()` throw `ClassCastException` or act on the wrong object.
 */
public final class RunnableTask implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * Holds one constructor parameter. For some kinds it is the object acted on (a loader, a
     * WebView, a player state holder); for others it is the data handed in (an overlay parcel, an
     * `IOException`, a `MediaPlayer`). Only `kind` fixes its meaning.
     */
    public final Object target;
    /**
     * Holds the other constructor parameter, usually the collaborator that receives the result,
     * such as an executor, listener, dispatcher or service. In kind 15 it may be null, and whether
     * it is null is exactly the flag that case records.
     */
    public final Object argument;

    /**
     * Kind 19. `run()` calls `loadUrl` directly, and Android requires WebView calls on the
     * WebView's own UI thread, so this task has to be run there.
     */
    public RunnableTask(WebView view, String url) {
        kind = 19;
        target = view;
        argument = url;
    }

    /**
     * Only kind 20 gets a custom description: a `TaskHandler` named after this class, with the
     * result listener appended as an extra entry. Every other kind falls back to
     * `Object.toString()`, which gives the class name plus a hash code.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 20:
                TaskHandler helper = new TaskHandler(RunnableTask.class.getSimpleName(), 16);
                ResultListener5 resultListener = (ResultListener5) argument;
                ValueHolder valueHolder = new ValueHolder(19);
                ((ValueHolder) helper.target).next = valueHolder;
                helper.target = valueHolder;
                valueHolder.value = resultListener;
                return helper.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Each case reads its inputs from `target` and `argument` and returns. Kind 29, set only by
     * the `UploadServiceManager` constructor, is the one kind handled by the `default` branch.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CachedBitmapLoader cachedBitmapLoader = (CachedBitmapLoader) target;
                // The drawable becomes the background of the window of the activity that owns the
                // loader. It replaces any previous background.
                cachedBitmapLoader.owner.activity.getWindow().setBackgroundDrawable((Drawable) argument);
                return;
            case 1:
                TouchGestureDialog doubleClickMonitor = (TouchGestureDialog) target;
                TaskExecutor2 executor = (TaskExecutor2) argument;
                // Calling `getClass()` here only forces an early `NullPointerException` if the
                // monitor is null. The same pattern appears in several later cases.
                doubleClickMonitor.getClass();
                ServiceContainer serviceContainer = ServiceContainer.INSTANCE;
                // The shared task runner decides, from the monitor's context and its two text
                // values, whether the work may run now. If not, the same three values are handed
                // to `schedule` and nothing is executed. Only when `canRun` succeeds does a
                // `ClearRunnable` go to the supplied executor.
                if (!serviceContainer.taskRunner.canRun(doubleClickMonitor.context, doubleClickMonitor.lastText, doubleClickMonitor.middleText)) {
                    serviceContainer.taskRunner.schedule(doubleClickMonitor.context, doubleClickMonitor.lastText, doubleClickMonitor.middleText);
                    return;
                } else {
                    executor.execute(new ClearRunnable(doubleClickMonitor, 1));
                    return;
                }
            case 2:
                ClickUrlProcessor clickUrlProcessor = (ClickUrlProcessor) target;
                JsBridgeMessenger[] messengers = (JsBridgeMessenger[]) argument;
                clickUrlProcessor.getClass();
                // Only the first array element is used. An empty array throws
                // `ArrayIndexOutOfBoundsException`, and a null first element makes the task do
                // nothing.
                JsBridgeMessenger messenger = messengers[0];
                if (messenger != null) {
                    ObjectPool objectPool = clickUrlProcessor.vnProvider;
                    ExecutableFuture pendingFuture = h1_2.a(messenger);
                    // The pending deque is shared with other users of the pool, so the insertion
                    // happens under the pool's monitor. `addFirst` puts the newest future at the
                    // head, ahead of anything already pending.
                    synchronized (objectPool) {
                        objectPool.pending.addFirst(pendingFuture);
                    }
                    return;
                }
                return;
            case 3:
                int sdkInt = DeviceUtils2.sdkVersion;
                return;
            case 4:
                synchronized ((StateTracker) target) {}
                return;
            case 5:
                IOException loadError = (IOException) target;
                // The loader's callback must be a `DefaultPlayer`. The error goes to that player's
                // listener, if one is set.
                DefaultPlayer defaultPlayer = (DefaultPlayer) ((LoaderHolder) argument).callback;
                Listener playerListener = defaultPlayer.listener;
                if (playerListener != null) {
                    // The player config decides severity. With `fatalErrors` on, the load failure
                    // is reported through `onError`; otherwise the same exception goes to
                    // `onWarning`. A null listener means the error is silently dropped.
                    if (defaultPlayer.config.fatalErrors) {
                        playerListener.onError(r2.a_2.a(""), loadError);
                        return;
                    } else {
                        playerListener.onWarning(r2.a_2.a(""), loadError);
                        return;
                    }
                }
                return;
            case 6:
                Marker5 marker = (Marker5) ((MultiHolder) argument).extra;
                TrackFormat trackFormat = (TrackFormat) target;
                // The extra stored in the `MultiHolder` has to be a `DefaultPlayer`. Its `viewRef`
                // yields the event sink, which may be null, and the report is skipped in that
                // case.
                EventSink3 eventSink = (EventSinkView) ((DefaultPlayer) marker).viewRef.get();
                Flag<Boolean> reportFlag = Flags.flagSetting108;
                // All three conditions must hold before any metadata is built: the feature flag is
                // on, a sink exists and a format was supplied. Otherwise the task returns without
                // side effects.
                if (FeatureFlags.instance.store.get(reportFlag).booleanValue() && eventSink != null && trackFormat != null) {
                    HashMap playerInfo = new HashMap<>();
                    playerInfo.put(r2.a_2.a(""), String.valueOf(trackFormat.frameRate));
                    playerInfo.put(r2.a_2.a(""), String.valueOf(trackFormat.bitrate));
                    int frameWidth = trackFormat.width;
                    int frameHeight = trackFormat.height;
                    // The size entry is width, a fixed separator and height. For example, a 1920
                    // by 1080 track yields "1920", the separator, then "1080". Capacity 23 is only
                    // the builder's initial size; it grows if the text is longer.
                    StringBuilder sizeBuilder = new StringBuilder(23);
                    sizeBuilder.append(frameWidth);
                    sizeBuilder.append(r2.a_2.a(""));
                    sizeBuilder.append(frameHeight);
                    playerInfo.put(r2.a_2.a(""), sizeBuilder.toString());
                    // `label`, `mimeType` and `codecs` go in as they are, so a null field becomes
                    // a null map value, which `HashMap` accepts.
                    playerInfo.put(r2.a_2.a(""), trackFormat.label);
                    playerInfo.put(r2.a_2.a(""), trackFormat.mimeType);
                    playerInfo.put(r2.a_2.a(""), trackFormat.codecs);
                    eventSink.onReport(r2.a_2.a(""), playerInfo);
                    return;
                }
                return;
            case 7:
                VisibilityCheckThread visibilityCheckThread = (VisibilityCheckThread) argument;
                View view = (View) target;
                visibilityCheckThread.getClass();
                try {
                    // A new tracker is built for every run from the thread's interval and limit
                    // settings. Its counts therefore start from zero and reflect this view alone.
                    TextChunkTracker tracker = new TextChunkTracker(visibilityCheckThread.foregroundIntervalMs, visibilityCheckThread.backgroundIntervalMs, visibilityCheckThread.screenOffIntervalMs, visibilityCheckThread.idleIntervalMs, visibilityCheckThread.textMaxLength, visibilityCheckThread.viewMinVisible, visibilityCheckThread.maxDepth, visibilityCheckThread.checkScreenOn);
                    Context context = ServiceContainer.INSTANCE.scheduler.getContext();
                    // The exclusion check runs only when a context is available and an
                    // `excludedClass` value is configured. The tag key is a resource id looked up
                    // by a flag-supplied name in the app's own package, and a view whose tag
                    // equals `excludedClass` is skipped entirely.
                    if (context != null && !TextUtils.isEmpty(visibilityCheckThread.excludedClass)) {
                        Resources resources = context.getResources();
                        Flag<String> textFlag = Flags.textSetting40;
                        String tag = (String) view.getTag(resources.getIdentifier(FeatureFlags.instance.store.get(textFlag), r2.a_2.a(""), context.getPackageName()));
                        if (tag != null && tag.equals(visibilityCheckThread.excludedClass)) {
                            return;
                        }
                    }
                    // `scanViewTree` fills the tracker while walking the view. `updateScore` then
                    // has to run before `totalLength` and list membership are checked below.
                    ScanResult scanResult = visibilityCheckThread.scanViewTree(view, tracker);
                    tracker.updateScore();
                    // The result is queued only when the scan found something. If both scan
                    // counters are 0, or the second counter is 0 and the tracker saw no text,
                    // nothing is added.
                    if (scanResult.first != 0 || scanResult.second != 0) {
                        if (scanResult.second != 0 || tracker.totalLength != 0) {
                            // With the second counter at 0, the tracker is added only if no
                            // `equals`-matching tracker is already listed; the membership test
                            // holds the list's monitor. A non-zero second counter skips that test
                            // and always adds. Example: a result of (3, 0) with 40 characters of
                            // text adds only when no matching tracker is present.
                            if (scanResult.second == 0) {
                                ViewList viewList = visibilityCheckThread.lock;
                                boolean alreadyQueued = false;
                                synchronized (viewList.monitor) {
                                    if (((List) viewList.items).contains(tracker)) {
                                        alreadyQueued = true;
                                    }
                                }
                                if (alreadyQueued) {
                                    return;
                                }
                            }
                            visibilityCheckThread.lock.add(tracker);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception scanError) {
                    LogUtils.logErrorThrowable(r2.a_2.a(""), scanError);
                    SdkState reporter = ServiceContainer.INSTANCE.cache;
                    String scanSource = r2.a_2.a("");
                    reporter.reportException(scanError, scanSource);
                    return;
                }
            case 8:
                ((AdWebView2) target).webView.load((String) argument);
                return;
            case 9:
                AdSetupParams adSetupParams = (AdSetupParams) target;
                TaskSink taskSink = (TaskSink) argument;
                adSetupParams.getClass();
                AdWebView2 adWebView2;
                // Creating the WebView can throw anything, including `Error`s, so `Throwable` is
                // caught. Failure is logged, reported, and signalled once through
                // `taskSink.onFailure()`, and none of the wiring below happens.
                try {
                    Context setupContext = adSetupParams.context;
                    ClientInfo clientInfo = adSetupParams.clientInfo;
                    adWebView2 = new AdWebView2(setupContext, clientInfo);
                } catch (Throwable createError) {
                    LogUtils.logErrorThrowable(r2.a_2.a(""), createError);
                    SdkState reporter2 = ServiceContainer.INSTANCE.cache;
                    String createSource = r2.a_2.a("");
                    reporter2.reportException(createError, createSource);
                    taskSink.onFailure();
                    return;
                }
                // The `AdLoader4`, wrapped in a `MultiTypeTask`, becomes the load callback of the
                // WebView's client. It therefore has to be attached before any content is loaded
                // below.
                AdLoader4 adLoader4 = new AdLoader4(adSetupParams, taskSink, adWebView2);
                LiteExtension loaderState = adWebView2.webView.getLoaderState();
                MultiTypeTask multiTypeTask = new MultiTypeTask(adLoader4);
                ((BaseWebViewClient) loaderState).loadCallback = multiTypeTask;
                SourceTask sourceTask = new SourceTask(adSetupParams, taskSink, adWebView2);
                String loadedEvent = r2.a_2.a("");
                // Each call passes an event name and a `ScriptCallback` binding the web view to a
                // `SourceTask`. The first `SourceTask` is tied to the task sink.
                adWebView2.webView.removeJavascriptCallback(loadedEvent, new ScriptCallback(adWebView2, sourceTask));
                // The holder is created empty, handed to the second `SourceTask`, and only then
                // filled with that same task, so the task can reach itself through
                // `taskHolder.value`.
                TaskHolder taskHolder = new TaskHolder(2);
                SourceTask sourceTask2 = new SourceTask(adSetupParams, adWebView2, taskHolder);
                taskHolder.value = sourceTask2;
                String disposeEvent = r2.a_2.a("");
                adWebView2.webView.removeJavascriptCallback(disposeEvent, new ScriptCallback(adWebView2, sourceTask2));
                // The content's form decides how it is loaded. Content with a certain suffix is
                // formatted into a script run by `TaskRunnable2`; content with a certain prefix
                // goes to `TaskRunner`; anything else goes to `DispatchTask6`. All three run on
                // the main thread.
                if (adSetupParams.content.endsWith(r2.a_2.a(""))) {
                    Object[] formatArgs = {adSetupParams.content};
                    String script = String.format(r2.a_2.a(""), formatArgs);
                    AdWebView2.runOnMainThread(new TaskRunnable2(adWebView2, script));
                } else if (adSetupParams.content.startsWith(r2.a_2.a(""))) {
                    AdWebView2.runOnMainThread(new TaskRunner(adWebView2, adSetupParams.content));
                } else {
                    AdWebView2.runOnMainThread(new DispatchTask6(adWebView2, adSetupParams.content));
                }
                // An `ExecutorTask` with mode 1 is posted to run 60000 ms (60 seconds) later on
                // the main handler. It receives the same params, sink and web view, whatever the
                // load outcome.
                ClientUtil.mainHandler.postDelayed(new ExecutorTask(adSetupParams, taskSink, adWebView2, 1), 60000L);
                return;
            case 10:
                try {
                    ((ServiceCallbacks) ((MultiTypeTask) argument).payload).setRepeatMode(ParseUtils.toCode((Priority) target));
                    return;
                } catch (RemoteException remoteError) {
                    LogUtils.logCaughtWarning(r2.a_2.a(""), remoteError);
                    return;
                }
            case 11:
                AdOverlayLauncher launcher = ServiceContainer.INSTANCE.overlayLauncher;
                // The overlay is shown with the host's `a` value, the parcel, and `true`. The
                // static method is called on the class itself, not through `launcher`.
                AdOverlayLauncher.show(((zzbuc) argument).a, (AdOverlayInfoParcel) target, true);
                return;
            case 12:
                VisibilityHost visibilityHost = (VisibilityHost) argument;
                MediaPlayer mediaPlayer = (MediaPlayer) target;
                Map<Integer, String> stateLabels = VisibilityHost.STATE_LABELS;
                Flag<Boolean> metadataFlag = Flags.flagSetting108;
                // Track metadata is gathered only when the flag is on, the host has an event sink,
                // a player was given and the device runs API 19 or later. The listener refresh
                // after this block runs in every case.
                if (FeatureFlags.instance.store.get(metadataFlag).booleanValue() && visibilityHost.eventSink != null && mediaPlayer != null && Build.VERSION.SDK_INT >= 19) {
                    MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                    if (trackInfo != null) {
                        HashMap trackMetadata = new HashMap<>();
                        int length = trackInfo.length;
                        for (int trackIndex = 0; trackIndex < length; trackIndex++) {
                            MediaPlayer.TrackInfo info = trackInfo[trackIndex];
                            if (info != null) {
                                int trackType = info.getTrackType();
                                // `TrackInfo` type 1 is `MEDIA_TRACK_TYPE_VIDEO` and type 2 is
                                // `MEDIA_TRACK_TYPE_AUDIO`. Other track types, and tracks whose
                                // format is null, add nothing.
                                if (trackType != 1) {
                                    if (trackType == 2) {
                                        MediaFormat audioFormat = info.getFormat();
                                        if (audioFormat != null) {
                                            if (audioFormat.containsKey(r2.a_2.a(""))) {
                                                trackMetadata.put(r2.a_2.a(""), audioFormat.getString(r2.a_2.a("")));
                                            }
                                            // Some keys are read only on API 30 or later, both for
                                            // audio here and for video below.
                                            if (Build.VERSION.SDK_INT >= 30 && audioFormat.containsKey(r2.a_2.a(""))) {
                                                trackMetadata.put(r2.a_2.a(""), audioFormat.getString(r2.a_2.a("")));
                                            }
                                        }
                                    }
                                } else {
                                    MediaFormat videoFormat = info.getFormat();
                                    if (videoFormat != null) {
                                        if (videoFormat.containsKey(r2.a_2.a(""))) {
                                            // The frame rate may be stored as either a float or an
                                            // integer. `getFloat` throws `ClassCastException` for
                                            // an integer value, so the fallback reads it with
                                            // `getInteger`.
                                            try {
                                                trackMetadata.put(r2.a_2.a(""), String.valueOf(videoFormat.getFloat(r2.a_2.a(""))));
                                            } catch (ClassCastException castError) {
                                                trackMetadata.put(r2.a_2.a(""), String.valueOf(videoFormat.getInteger(r2.a_2.a(""))));
                                            }
                                        }
                                        if (videoFormat.containsKey(r2.a_2.a(""))) {
                                            // Besides being reported, the bitrate is stored on the
                                            // host itself. With several video tracks, both the
                                            // host field and the map end up with the last track's
                                            // value, because `put` replaces earlier entries.
                                            visibilityHost.bitrate = videoFormat.getInteger(r2.a_2.a(""));
                                            trackMetadata.put(r2.a_2.a(""), String.valueOf(visibilityHost.bitrate));
                                        }
                                        if (videoFormat.containsKey(r2.a_2.a("")) && videoFormat.containsKey(r2.a_2.a(""))) {
                                            int trackWidth = videoFormat.getInteger(r2.a_2.a(""));
                                            int trackHeight = videoFormat.getInteger(r2.a_2.a(""));
                                            StringBuilder resolutionBuilder = new StringBuilder(23);
                                            resolutionBuilder.append(trackWidth);
                                            resolutionBuilder.append(r2.a_2.a(""));
                                            resolutionBuilder.append(trackHeight);
                                            trackMetadata.put(r2.a_2.a(""), resolutionBuilder.toString());
                                        }
                                        if (videoFormat.containsKey(r2.a_2.a(""))) {
                                            trackMetadata.put(r2.a_2.a(""), videoFormat.getString(r2.a_2.a("")));
                                        }
                                        if (Build.VERSION.SDK_INT >= 30 && videoFormat.containsKey(r2.a_2.a(""))) {
                                            trackMetadata.put(r2.a_2.a(""), videoFormat.getString(r2.a_2.a("")));
                                        }
                                    }
                                }
                            }
                        }
                        // The report is sent only if at least one track contributed a value. An
                        // empty map, for example a player with only text tracks, sends nothing.
                        if (!trackMetadata.isEmpty()) {
                            visibilityHost.eventSink.onReport(r2.a_2.a(""), trackMetadata);
                        }
                    }
                }
                DispatchTask8 trackListener = ((VisibilityHost) argument).listener;
                if (trackListener != null) {
                    ((VisibilityAwareView) trackListener).refresh();
                    return;
                }
                return;
            case 13:
                VideoController videoController = (VideoController) target;
                Map reportedMetadata = (Map) argument;
                // The map is forwarded unchanged to the controller's ad config under a fixed event
                // name.
                videoController.adConfig.onReport(r2.a_2.a(""), reportedMetadata);
                return;
            case 14:
                ((AdWebView) target).sendMessage(r2.a_2.a(""), (JSONObject) argument);
                return;
            case 15:
                AdOverlayController adOverlayController = (AdOverlayController) target;
                // Whether a container was supplied is recorded as a boolean, not the container
                // itself.
                boolean hasContainer = ((ViewGroup) argument) != null;
                // Nothing is recorded when the holder has no container. Modes 1 and 2 record the
                // mode number as text under the ad's id, so mode 2 records "2". Mode 6 records two
                // fixed labels. Any other mode records nothing.
                if (adOverlayController.viewHolder.getContainer() != null) {
                    if (!(adOverlayController.viewHolder.getMode() == 2 || adOverlayController.viewHolder.getMode() == 1)) {
                        if (adOverlayController.viewHolder.getMode() == 6) {
                            adOverlayController.sdkConfig.record(adOverlayController.adSettings.id, r2.a_2.a(""), hasContainer);
                            adOverlayController.sdkConfig.record(adOverlayController.adSettings.id, r2.a_2.a(""), hasContainer);
                            return;
                        }
                        return;
                    }
                    adOverlayController.sdkConfig.record(adOverlayController.adSettings.id, String.valueOf(adOverlayController.viewHolder.getMode()), hasContainer);
                    return;
                }
                return;
            case 16:
                AdOwner adOwner = (AdOwner) target;
                SettableFuture resultFuture = (SettableFuture) argument;
                // No work happens on the current thread. A `TaskRunnable2` carrying the owner and
                // the future is queued on the owner's own executor.
                adOwner.executor.execute(new TaskRunnable2(adOwner, resultFuture));
                return;
            case 17:
                TaskHandler taskHandler = (TaskHandler) target;
                AdParcelable adParcelable = (AdParcelable) argument;
                ((AdLoader2) taskHandler.target).loaderFactory.handle(adParcelable);
                return;
            case 18:
                TaskHandler taskHandler2 = (TaskHandler) target;
                AdParcelable adParcelable2 = (AdParcelable) argument;
                ((AdLoader8) taskHandler2.target).eventHandler.handle(adParcelable2);
                return;
            case 19:
                ((WebView) target).loadUrl((String) argument);
                return;
            case 20:
                Future future = (Future) target;
                ResultListener5 listener2 = (ResultListener5) argument;
                // A `FastFailureFuture` that already holds a failure reports it immediately,
                // without asking the future for a value. A null failure falls through to the
                // normal path.
                if (future instanceof FastFailureFuture) {
                    Throwable failure = ((FastFailureFuture) future).tryGetFailure();
                    if (failure != null) {
                        listener2.onFailure(failure);
                        return;
                    }
                }
                // The outcome is read through `h1_2.p`. An `ExecutionException` is unwrapped so
                // the listener gets the underlying cause. `RuntimeException`s and `Error`s are
                // passed on as they are.
                Object futureValue;
                try {
                    futureValue = h1_2.p(future);
                } catch (ExecutionException executionException) {
                    listener2.onFailure(executionException.getCause());
                    return;
                } catch (RuntimeException | Error failureCause) {
                    listener2.onFailure(failureCause);
                    return;
                }
                // `onSuccess` is called outside the `try`, so an exception thrown by the listener
                // itself propagates instead of being turned into an `onFailure` call.
                listener2.onSuccess(futureValue);
                return;
            case 21:
                PlaybackStateHolder playbackStateHolder = (PlaybackStateHolder) target;
                CounterState counterState = (CounterState) argument;
                boolean positionChanged = true;
                // Each update lowers the pending-operation count by its own count, and the merged
                // update is applied only when the count reaches 0. For example, 3 pending minus a
                // count of 1 leaves 2, so only the reason fields are stored and the task returns.
                int remaining = playbackStateHolder.pendingOperations -= counterState.count;
                // A paused update supplies the discontinuity reason and marks a discontinuity. A
                // closed update supplies the play-when-ready reason. Both are kept on the holder
                // until the count reaches 0.
                if (counterState.paused) {
                    playbackStateHolder.discontinuityReason = counterState.retries;
                    playbackStateHolder.hasDiscontinuity = true;
                }
                if (counterState.closed) {
                    playbackStateHolder.playWhenReadyReason = counterState.limit;
                }
                if (remaining == 0) {
                    BaseTimeline timeline = counterState.listener.timeline;
                    // When the timeline goes from non-empty to empty, the masking window index
                    // resets to -1 and the masking position to 0.
                    if (!playbackStateHolder.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        playbackStateHolder.maskingWindowIndex = -1;
                        playbackStateHolder.maskingPositionMs = 0L;
                    }
                    // A non-empty timeline must be an `ArrayTimeline`. Its child timelines are
                    // copied by index onto the source holders, so the child at index 0 goes to
                    // holder 0, and so on.
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((ArrayTimeline) timeline).timelines);
                        com.google.android.gms.internal.ads.c_2.c(timelines.size() == playbackStateHolder.sourceHolders.size());
                        for (int holderIndex = 0; holderIndex < timelines.size(); holderIndex++) {
                            playbackStateHolder.sourceHolders.get(holderIndex).timeline = (BaseTimeline) timelines.get(holderIndex);
                        }
                    }
                    boolean hadDiscontinuity = playbackStateHolder.hasDiscontinuity;
                    // This is `Long.MIN_VALUE + 1`, the position passed on when no new position is
                    // reported.
                    long positionMs = -9223372036854775807L;
                    if (hadDiscontinuity) {
                        // A discontinuity counts as a position change unless both the period id
                        // and the start position match the current playback info.
                        if (counterState.listener.periodId.equals(playbackStateHolder.playbackInfo.periodId) && counterState.listener.startPositionUs == playbackStateHolder.playbackInfo.positionUs) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            // For a changed position in a non-empty timeline whose period is not
                            // an ad, the period is resolved against the timeline before its start
                            // position is used. Otherwise the start position is taken directly.
                            if (!timeline.isEmpty() && !counterState.listener.periodId.isAd()) {
                                TimelinePeriod timelinePeriod = counterState.listener;
                                MediaPeriodId periodId = timelinePeriod.periodId;
                                positionMs = timelinePeriod.startPositionUs;
                                playbackStateHolder.resolvePeriod(timeline, periodId, positionMs);
                            } else {
                                positionMs = counterState.listener.startPositionUs;
                            }
                        }
                    } else {
                        positionMs = -9223372036854775807L;
                        positionChanged = false;
                    }
                    // The flag is cleared before `updatePlaybackInfo`, so the next batch of
                    // updates starts without a discontinuity.
                    playbackStateHolder.hasDiscontinuity = false;
                    playbackStateHolder.updatePlaybackInfo(counterState.listener, 1, playbackStateHolder.playWhenReadyReason, false, positionChanged, playbackStateHolder.discontinuityReason, positionMs, -1);
                    return;
                }
                return;
            case 22:
                synchronized ((Lockable) argument) {}
                int sdkVersion = DeviceUtils2.sdkVersion;
                return;
            case 23:
                try {
                    ((CacheDispatcher) argument).networkQueue.put((CacheRequest) target);
                    return;
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    return;
                }
            case 24:
                com.google.android.gms.measurement.internal.d_2 measurementService = (com.google.android.gms.measurement.internal.d_2) argument;
                AppMetadata2 appMetadata2 = (AppMetadata2) target;
                measurementService.d().f();
                measurementService.g.measurement.getClass();
                r2.a_2.a("");
                // `AccountInfoCache`, `appIdHolder`, `EventStore` and `UploadServiceManager` are
                // each created, initialised and stored on the service in this order before the
                // checks that follow.
                AccountInfoCache accountInfoCache = new AccountInfoCache(measurementService);
                accountInfoCache.initialize();
                measurementService.v = accountInfoCache;
                com.google.android.gms.measurement.internal.a_2 appIdHolder = new com.google.android.gms.measurement.internal.a_2(measurementService, appMetadata2.firstOpenTime);
                appIdHolder.h();
                measurementService.w = appIdHolder;
                EventStore eventStore = new EventStore(measurementService);
                eventStore.initialize();
                measurementService.t = eventStore;
                UploadServiceManager uploadManager = new UploadServiceManager(measurementService);
                uploadManager.initialize();
                measurementService.u = uploadManager;
                measurementService.l.l();
                measurementService.h.l();
                measurementService.x = new CompatibilityChecker(measurementService);
                com.google.android.gms.measurement.internal.a_2 idHolder = measurementService.w;
                // If `b` is already set, this throws, so the start-up sequence can run at most
                // once per holder. Otherwise the shared `G` counter is incremented and `b` is set.
                if (idHolder.b) {
                    throw new IllegalStateException(r2.a_2.a(""));
                }
                idHolder.j();
                idHolder.a.G.incrementAndGet();
                idHolder.b = true;
                LogWriter infoLog = measurementService.D().info;
                measurementService.g.checkVersion();
                infoLog.log(r2.a_2.a(""), 42004L);
                measurementService.D().info.log(r2.a_2.a(""));
                String launchAppId = appIdHolder.k();
                // This logging branch runs only when the service's `b` string is empty.
                if (TextUtils.isEmpty(measurementService.b)) {
                    if (measurementService.s().G(launchAppId)) {
                        measurementService.D().info.log(r2.a_2.a(""));
                    } else {
                        LogWriter debugHintLog = measurementService.D().info;
                        String appIdText = String.valueOf(launchAppId);
                        String hintPrefix = r2.a_2.a("");
                        debugHintLog.log(appIdText.length() != 0 ? hintPrefix.concat(appIdText) : new String(hintPrefix));
                    }
                }
                measurementService.D().error.log(r2.a_2.a(""));
                // After the start-up logs, `F` is compared with the `G` counter that was just
                // incremented, and both values are logged as an error when they differ. `y` is
                // then set to true.
                if (measurementService.F != measurementService.G.get()) {
                    measurementService.D().error.log(r2.a_2.a(""), measurementService.F, measurementService.G.get());
                }
                measurementService.y = true;
                com.google.android.gms.measurement.internal.d_2 service = (com.google.android.gms.measurement.internal.d_2) argument;
                InitParams initParams = ((AppMetadata2) target).config;
                service.d().f();
                ConsentState storedConsent = service.o().q();
                com.google.android.gms.measurement.internal.c_2 consentPrefs = service.o();
                com.google.android.gms.measurement.internal.d_2 prefsOwner = consentPrefs.a;
                consentPrefs.f();
                // The stored consent source defaults to 100 when nothing is saved.
                int storedSource = consentPrefs.m().getInt(r2.a_2.a(""), 100);
                ManifestConfig manifestConfig = service.g;
                com.google.android.gms.measurement.internal.d_2 configOwner = manifestConfig.measurement;
                Boolean adStorage = manifestConfig.getBooleanSetting(r2.a_2.a(""));
                ManifestConfig manifestConfig2 = service.g;
                com.google.android.gms.measurement.internal.d_2 configOwner2 = manifestConfig2.measurement;
                Boolean analyticsStorage = manifestConfig2.getBooleanSetting(r2.a_2.a(""));
                ConsentState initConsent;
                int consentSource = 30;
                // Consent comes from the manifest settings, with source -10, only if at least one
                // of the two is non-null and `o().p(-10)` returns true.
                if (adStorage == null && analyticsStorage == null || !service.o().p(-10)) {
                    // Without manifest consent, a non-empty `l()` id combined with a stored source
                    // of 0, 10, 30 or 40 resets the stored consent to `UNSET` with source -10, and
                    // no further consent is applied.
                    if (!TextUtils.isEmpty(service.a().l())
                            && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30 || storedSource == 30 || storedSource == 40)) {
                        service.r().setConsent(ConsentState.UNSET, -10, service.H);
                        initConsent = null;
                        consentSource = 100;
                    } else {
                        ConfigSupplier.INSTANCE.get().value();
                        // Otherwise the init parameters' consent string is parsed, but only when
                        // the check flag is off or the `l()` id is empty, a string was supplied,
                        // and `o().p(30)` returns true. A parsed `UNSET` counts as no consent.
                        if ((!service.g.isEnabled(null, Settings2.initConsentCheck) || TextUtils.isEmpty(service.a().l())) && initParams != null && initParams.consentString != null
                                && service.o().p(30)) {
                            initConsent = ConsentState.parseInitConsent(initParams.consentString);
                            if (initConsent.equals(ConsentState.UNSET)) {
                                initConsent = null;
                                consentSource = 100;
                            }
                        } else {
                            initConsent = null;
                            consentSource = 100;
                        }
                    }
                } else {
                    initConsent = new ConsentState(adStorage, analyticsStorage);
                    consentSource = -10;
                }
                // Any consent chosen above is stored with its source and replaces the previously
                // stored consent. `applyConsent` then receives either that choice or the stored
                // value.
                if (initConsent != null) {
                    service.r().setConsent(initConsent, consentSource, service.H);
                    storedConsent = initConsent;
                }
                service.r().applyConsent(storedConsent);
                // The `e` value is written with `H` only when it still reads 0, so an earlier
                // value is never overwritten here.
                if (service.o().e.a() == 0L) {
                    service.D().verbose.log(r2.a_2.a(""), service.H);
                    service.o().e.b(service.H);
                }
                DeepLinkRecorder deepLinkRecorder = service.r().deepLinkRecorder;
                if (deepLinkRecorder.isEnabled() && deepLinkRecorder.hasPending()) {
                    deepLinkRecorder.measurement.o().u.b(null);
                }
                if (!service.j()) {
                    if (service.h()) {
                        if (!service.s().C(r2.a_2.a(""))) {
                            service.D().error.log(r2.a_2.a(""));
                        }
                        if (!service.s().C(r2.a_2.a(""))) {
                            service.D().error.log(r2.a_2.a(""));
                        }
                        if (!AppInstantChecker.forContext(service.a).isInstantApp() && !service.g.isTestEnvironment()) {
                            if (!com.google.android.gms.measurement.internal.f_2.X(service.a)) {
                                service.D().error.log(r2.a_2.a(""));
                            }
                            if (!com.google.android.gms.measurement.internal.f_2.B(service.a)) {
                                service.D().error.log(r2.a_2.a(""));
                            }
                        }
                        service.D().error.log(r2.a_2.a(""));
                    }
                } else {
                    // The labelled block lets the id comparison be skipped by breaking out when
                    // both the `l()` id and the `l` field are empty.
                    checkAppId: {
                        if (TextUtils.isEmpty(service.a().l())) {
                            com.google.android.gms.measurement.internal.a_2 idInfo = service.a();
                            idInfo.g();
                            if (TextUtils.isEmpty(idInfo.l)) {
                                break checkAppId;
                            }
                        }
                        com.google.android.gms.measurement.internal.f_2 measurementUtils = service.s();
                        String currentAppId = service.a().l();
                        com.google.android.gms.measurement.internal.c_2 appIdPrefs = service.o();
                        appIdPrefs.f();
                        String storedAppId = appIdPrefs.m().getString(r2.a_2.a(""), null);
                        com.google.android.gms.measurement.internal.a_2 idInfo2 = service.a();
                        idInfo2.g();
                        String currentAdmobId = idInfo2.l;
                        com.google.android.gms.measurement.internal.c_2 admobPrefs = service.o();
                        admobPrefs.f();
                        // If `n` reports that the current ids differ from the stored ones, all
                        // stored preferences are cleared. The enabled setting is read before
                        // clearing and written back afterwards, so only that one value survives
                        // the reset.
                        if (measurementUtils.n(currentAppId, storedAppId, currentAdmobId, admobPrefs.m().getString(r2.a_2.a(""), null))) {
                            service.D().info.log(r2.a_2.a(""));
                            com.google.android.gms.measurement.internal.c_2 resetPrefs = service.o();
                            resetPrefs.f();
                            Boolean enabledSetting = resetPrefs.o();
                            SharedPreferences.Editor clearEditor = resetPrefs.m().edit();
                            clearEditor.clear();
                            clearEditor.apply();
                            if (enabledSetting != null) {
                                resetPrefs.n(enabledSetting);
                            }
                            service.u().j();
                            service.u.reset();
                            service.u.disconnect();
                            service.o().e.b(service.H);
                            service.o().g.b(null);
                        }
                        // Whether or not a reset happened, the current ids are written back to the
                        // preferences, so the next comparison uses these values.
                        com.google.android.gms.measurement.internal.c_2 newAppIdPrefs = service.o();
                        String newAppId = service.a().l();
                        newAppIdPrefs.f();
                        SharedPreferences.Editor appIdEditor = newAppIdPrefs.m().edit();
                        appIdEditor.putString(r2.a_2.a(""), newAppId);
                        appIdEditor.apply();
                        com.google.android.gms.measurement.internal.c_2 newAdmobPrefs = service.o();
                        com.google.android.gms.measurement.internal.a_2 idInfo3 = service.a();
                        idInfo3.g();
                        String newAdmobId = idInfo3.l;
                        newAdmobPrefs.f();
                        SharedPreferences.Editor admobEditor = newAdmobPrefs.m().edit();
                        admobEditor.putString(r2.a_2.a(""), newAdmobId);
                        admobEditor.apply();
                    }
                    if (!service.o().q().allowsAnalytics()) {
                        service.o().g.b(null);
                    }
                    EventManager eventManager = service.r();
                    String cachedValue = service.o().g.a();
                    // Whatever `g` holds after the consent check is copied into the event
                    // manager's `cachedId`.
                    eventManager.cachedId.set(cachedValue);
                    FlagProvider.isEnabled();
                    if (service.g.isEnabled(null, Settings2.classLoadCheck)) {
                        com.google.android.gms.measurement.internal.e_2 classCheck = service.s();
                        // When the class-load check is enabled and the named class cannot be
                        // loaded, a non-empty `t` value is cleared after a warning.
                        try {
                            classCheck.a.a.getClassLoader().loadClass(r2.a_2.a(""));
                        } catch (ClassNotFoundException missingClass) {
                            if (!TextUtils.isEmpty(service.o().t.a())) {
                                service.D().warn.log(r2.a_2.a(""));
                                service.o().t.b(null);
                            }
                        }
                    }
                    // With both ids empty, start-up ends early after setting `n` to true, the same
                    // final step the normal path reaches at its end.
                    if (TextUtils.isEmpty(service.a().l())) {
                        com.google.android.gms.measurement.internal.a_2 idInfo4 = service.a();
                        idInfo4.g();
                        if (TextUtils.isEmpty(idInfo4.l)) {
                            service.o().n.b(true);
                            return;
                        }
                    }
                    boolean measurementEnabled = service.h();
                    SharedPreferences sharedPrefs = service.o().c;
                    // The enabled default is written only when no key is stored yet (or no
                    // preferences exist) and no override is configured. The value written is the
                    // negation of `h()`.
                    if ((sharedPrefs == null ? true : !sharedPrefs.contains(r2.a_2.a("")))
                            && !service.g.hasEnabledOverride()) {
                        service.o().r(!measurementEnabled);
                    }
                    if (measurementEnabled) {
                        service.r().enableTracking();
                    }
                    service.p().d.a();
                    service.y().requestValue(new AtomicReference<>());
                    UploadServiceManager bundleUploader = service.y();
                    Bundle bundle = service.o().w.a();
                    bundleUploader.checkOnWorkerThread();
                    bundleUploader.checkInitialized();
                    AppMetadata bundleMetadata = bundleUploader.createUploadMetadata(false);
                    // The stored bundle is uploaded through a `WorkItemRunnable` queued on the
                    // upload manager. Thread and initialisation checks run first, and fresh
                    // metadata is created for it.
                    bundleUploader.enqueueTask(new WorkItemRunnable(bundleUploader, bundleMetadata, bundle));
                }
                service.o().n.b(true);
                return;
            case 25:
                ((MeasurementServiceImpl) argument).appContext.ensureInitialized();
                EventProcessor eventProcessor = ((MeasurementServiceImpl) argument).appContext;
                AppMetadata appMetadata = (AppMetadata) target;
                eventProcessor.getTaskRunner().f();
                eventProcessor.checkReady();
                // An empty app id throws `IllegalArgumentException` here, before any consent is
                // read or written.
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appMetadata.appId);
                ConsentState newConsent = ConsentState.parse(appMetadata.variant);
                ConsentState oldConsent = eventProcessor.getCachedEntry(appMetadata.appId);
                eventProcessor.getLogger().verbose.log(r2.a_2.a(""), appMetadata.appId, newConsent);
                // The new consent replaces the cached entry before the comparison. App data is
                // cleared only when the new consent is more restrictive than the old one; a
                // relaxed or equal consent just updates the cache.
                eventProcessor.putCachedEntry(appMetadata.appId, newConsent);
                if (newConsent.isMoreRestrictiveThan(oldConsent)) {
                    eventProcessor.clearAppData(appMetadata);
                    return;
                }
                return;
            case 26:
                UploadServiceManager callbackUploader = ((AppMeasurementDynamiteService) argument).f.y();
                ResponseCallback responseCallback = (ResponseCallback) target;
                // Both checks run before any metadata is created. The callback then travels with
                // the launch metadata inside a `WorkItemRunnable` queued on the upload manager.
                callbackUploader.checkOnWorkerThread();
                callbackUploader.checkInitialized();
                AppMetadata launchMetadata = callbackUploader.createUploadMetadata(false);
                callbackUploader.enqueueTask(new WorkItemRunnable(callbackUploader, launchMetadata, responseCallback));
                return;
            case 27:
                // `notify()` requires holding the reference's monitor, which this block provides;
                // without it the call throws `IllegalMonitorStateException`.
                synchronized ((AtomicReference) target) {
                    try {
                        AtomicReference idReference = (AtomicReference) target;
                        EventManager idManager = (EventManager) argument;
                        ManifestConfig idConfig = idManager.measurement.g;
                        String idAppId = idManager.measurement.a().k();
                        ConfigFlag idFlag = Settings2.defaultOverride;
                        // Without an app id, the flag's default is stored. Otherwise the setting
                        // for that app id, looked up under the flag's key, is resolved and stored.
                        idReference.set(idAppId == null ? (String) idFlag.resolve(null) : (String) idFlag.resolve(idConfig.settingsProvider.getSetting(idAppId, idFlag.key)));
                    } finally {
                        // Wakes threads waiting for the value.
                        ((AtomicReference) target).notify();
                    }
                }
                return;
            case 28:
                ((EventManager) argument).setMeasurementEnabled((Boolean) target, true);
                return;
            default:
                UploadServiceManager launchUploader = (UploadServiceManager) argument;
                EventRecord eventRecord = launchUploader.service;
                // Without a connected `EventRecord`, the launch is logged as an error and skipped.
                if (eventRecord == null) {
                    launchUploader.measurement.D().error.log(r2.a_2.a(""));
                    return;
                }
                try {
                    // A null metadata object throws `NullPointerException` before the launch is
                    // sent.
                    com.google.android.gms.common.internal.Preconditions.checkNotNull((AppMetadata) target);
                    eventRecord.onAppLaunch((AppMetadata) target);
                    ((UploadServiceManager) argument).startTimers();
                    return;
                } catch (RemoteException sendError) {
                    ((UploadServiceManager) argument).measurement.D().error.log(r2.a_2.a(""), sendError);
                    return;
                }
        }
    }

    public RunnableTask(androidx.appcompat.widget.z_2 widget, StateTracker stateTracker) {
        kind = 4;
        argument = widget;
        target = stateTracker;
    }

    public RunnableTask(ValueHolder valueHolder, String value) {
        kind = 3;
        target = valueHolder;
        argument = value;
    }

    /**
     * Kind 11. The parcel goes to `target` and the overlay host to `argument`, the reverse of the
     * parameter order.
     */
    public RunnableTask(zzbuc overlayHost, AdOverlayInfoParcel parcel) {
        kind = 11;
        argument = overlayHost;
        target = parcel;
    }

    public RunnableTask(AppMeasurementDynamiteService service, ResponseCallback callback) {
        kind = 26;
        argument = service;
        target = callback;
    }

    /**
     * Kind 24, the measurement start-up. `run()` casts `argument` back to the measurement service
     * twice and reads `config` from the `AppMetadata2` in `target`.
     */
    public RunnableTask(com.google.android.gms.measurement.internal.d_2 measurementService, AppMetadata2 appMetadata2) {
        kind = 24;
        argument = measurementService;
        target = appMetadata2;
    }

    public RunnableTask(ClickUrlProcessor clickUrlProcessor, JsBridgeMessenger[] messengers) {
        kind = 2;
        target = clickUrlProcessor;
        argument = messengers;
    }

    /**
     * Kind 20. The future goes to `target` and the listener to `argument`; `toString()` also reads
     * the listener from `argument`.
     */
    public RunnableTask(Future future, ResultListener5 resultListener) {
        kind = 20;
        target = future;
        argument = resultListener;
    }

    /**
     * Kind 5. The `IOException` is kept in `target` and the loader holder in `argument`.
     */
    public RunnableTask(LoaderHolder loaderHolder, IOException error) {
        kind = 5;
        argument = loaderHolder;
        target = error;
    }

    /**
     * Kind 7. The view to scan goes to `target` and the checking thread, which supplies every
     * tracker setting, to `argument`.
     */
    public RunnableTask(VisibilityCheckThread visibilityCheckThread, View view) {
        kind = 7;
        argument = visibilityCheckThread;
        target = view;
    }

    public RunnableTask(AdWebView2 adWebView2, String url) {
        kind = 8;
        target = adWebView2;
        argument = url;
    }

    /**
     * Kind 9. The setup params go to `target` and the sink that receives the failure signal to
     * `argument`.
     */
    public RunnableTask(AdSetupParams adSetupParams, TaskSink taskSink) {
        kind = 9;
        target = adSetupParams;
        argument = taskSink;
    }

    /**
     * Kind 12. The player goes to `target` and the host, which also supplies the listener
     * refreshed afterwards, to `argument`.
     */
    public RunnableTask(VisibilityHost visibilityHost, MediaPlayer player) {
        kind = 12;
        argument = visibilityHost;
        target = player;
    }

    public RunnableTask(AdWebView adWebView, JSONObject message) {
        kind = 14;
        target = adWebView;
        argument = message;
    }

    public RunnableTask(VideoController videoController, Map metadata) {
        kind = 13;
        target = videoController;
        argument = metadata;
    }

    /**
     * Kind 6. The track format goes to `target`; the holder's `extra` must be a `DefaultPlayer`
     * for `run()` to succeed.
     */
    public RunnableTask(MultiHolder holder, TrackFormat trackFormat) {
        kind = 6;
        argument = holder;
        target = trackFormat;
    }

    public RunnableTask(MultiHolder holder, Lockable lockable) {
        kind = 22;
        target = holder;
        argument = lockable;
    }

    /**
     * Kind 15. The container may be null; only whether it is null affects the recorded value.
     */
    public RunnableTask(AdOverlayController adOverlayController, ViewGroup container) {
        kind = 15;
        target = adOverlayController;
        argument = container;
    }

    public RunnableTask(AdOwner adOwner, SettableFuture resultFuture) {
        kind = 16;
        target = adOwner;
        argument = resultFuture;
    }

    /**
     * Kind 10. The priority is stored in `target` and the task whose payload receives it in
     * `argument`.
     */
    public RunnableTask(MultiTypeTask task, Priority priority) {
        kind = 10;
        argument = task;
        target = priority;
    }

    public RunnableTask(TaskHandler taskHandler, AdParcelable adParcelable) {
        kind = 17;
        target = taskHandler;
        argument = adParcelable;
    }

    public RunnableTask(TaskHandler taskHandler, AdParcelable adParcelable, LoadMarker marker) {
        kind = 18;
        target = taskHandler;
        argument = adParcelable;
    }

    /**
     * Kind 21. Each instance carries one partial playback update, and only the instance that
     * brings the pending count to 0 applies the merged result.
     */
    public RunnableTask(PlaybackStateHolder playbackStateHolder, CounterState counterState) {
        kind = 21;
        target = playbackStateHolder;
        argument = counterState;
    }

    /**
     * Kind 23. The request goes to `target` and the dispatcher whose network queue receives it to
     * `argument`.
     */
    public RunnableTask(CacheDispatcher dispatcher, CacheRequest request) {
        kind = 23;
        argument = dispatcher;
        target = request;
    }

    /**
     * Kind 0. The loader goes to `target` and the drawable to `argument`, the reverse of kind 23's
     * layout.
     */
    public RunnableTask(CachedBitmapLoader cachedBitmapLoader, Drawable drawable) {
        kind = 0;
        target = cachedBitmapLoader;
        argument = drawable;
    }

    /**
     * Kind 25. The metadata in `target` must carry a non-empty app id, and its `variant` is parsed
     * as the new consent.
     */
    public RunnableTask(MeasurementServiceImpl serviceImpl, AppMetadata appMetadata) {
        kind = 25;
        argument = serviceImpl;
        target = appMetadata;
    }

    /**
     * Kind 28. Overload resolution picks this constructor over kind 27 by the static type of the
     * second parameter.
     */
    public RunnableTask(EventManager eventManager, Boolean enabled) {
        kind = 28;
        argument = eventManager;
        target = enabled;
    }

    /**
     * Kind 27. The reference is both the result slot and the monitor that waiting threads use.
     */
    public RunnableTask(EventManager eventManager, AtomicReference reference) {
        kind = 27;
        argument = eventManager;
        target = reference;
    }

    /**
     * Kind 29, the only kind that reaches `run()`'s `default` branch. The upload manager goes to
     * `argument` and the metadata to `target`.
     */
    public RunnableTask(UploadServiceManager uploadManager, AppMetadata appMetadata) {
        kind = 29;
        argument = uploadManager;
        target = appMetadata;
    }

    /**
     * Kind 1. The monitor goes to `target` and the executor, which receives the `ClearRunnable`
     * only when the runner allows it, to `argument`.
     */
    public RunnableTask(TouchGestureDialog doubleClickMonitor, TaskExecutor2 executor) {
        kind = 1;
        target = doubleClickMonitor;
        argument = executor;
    }
}
