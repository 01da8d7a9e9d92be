/*
 * Runnable that carries one payload and a task type set by whichever constructor built it. run()
 * switches on that type, casts the payload back to the matching class and performs one short
 * action on it. Most cases touch only objects reachable from their own payload, plus shared
 * singletons such as ServiceContainer.INSTANCE and FeatureFlags.instance. Several cases catch
 * RemoteException or JSONException and log them, so a failing callback does not propagate out of
 * run() to the executor. Type numbers without a dedicated case, including 24 from the EventManager
 * constructor, fall to the default branch.
 */
package app.ads2;

import android.content.Context;
import app.ads.DeviceUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdEventRelay;
import app.ads.AdIdentifiers;
import app.ads.AdLoader4;
import app.ads.AdSessionState;
import app.ads.AdViewAttacher;
import app.ads.AdServiceCallback;
import app.ads.AsyncHolder;
import app.ads.Batcher;
import app.ads.BaseWebViewClient;
import app.ads.BufferHolder;
import app.ads.ConnectionCallbacks2;
import app.ads.Deferred;
import app.ads.ExecutorHolder3;
import app.ads.Extractor;
import app.ads.FeatureFlags;
import app.ads.Gate;
import app.ads.ItemListener;
import app.ads.ItemsCallback;
import app.ads.ItemsHolder;
import app.ads.MediaController;
import app.ads.MultiHolder;
import app.ads.NativeAdTracker;
import app.ads.NavigationHandler;
import app.ads.OverlayAdLoader;
import app.ads.ParamsBuilder3;
import app.ads.RemoteConfigCache;
import app.ads.ServiceBridge2;
import app.ads.ServiceHolder;
import app.ads.Flags;
import app.ads.TaskHandler;
import app.ads.DeviceUtils2;
import app.ads.VisibilityAwareView;
import app.ads.VisibilityHost;
import app.ads.VisibilityListener;
import app.ads.ViewTraverser;
import app.ads.SampleQueue2;
import app.ads.ListenerHolder;
import ads.signals.ServiceContainer;
import app.util.LogUtils;
import app.measurement2.DeepLinkRecorder;
import app.measurement2.EventManager;
import ads.overlay.OverlayActivityController;
import app.overlay.PendingTask;
import errors.AdErrors;
import app.tasks.TaskArgs;
import app.util.Strings;

public final class DispatchTask implements Runnable {
    /**
     * Chosen only by the constructor and never changed afterwards; run() relies on it matching the
     * payload's real class, because each case casts without checking.
     */
    public final int taskType;
    /**
     * Typed as Object because its class depends on taskType; run() casts it back to that class.
     */
    public final Object payload;

    public DispatchTask(TouchGestureDialog g) {
        this.taskType = 0;
        this.payload = g;
    }

    public DispatchTask(EventManager eventManager) {
        this.taskType = 24;
        payload = eventManager;
    }

    public DispatchTask(TaskArgs g) {
        this.taskType = 16;
        this.payload = g;
    }

    public DispatchTask(TaskHandler g) {
        this.taskType = 19;
        this.payload = g;
    }

    public DispatchTask(ServiceBridge2 bridge) {
        this.taskType = 5;
        payload = bridge;
    }

    public DispatchTask(ViewTraverser a) {
        this.taskType = 22;
        payload = a;
    }

    public DispatchTask(BufferHolder g) {
        this.taskType = 2;
        this.payload = g;
    }

    public DispatchTask(ItemsHolder g) {
        this.taskType = 6;
        this.payload = g;
    }

    public DispatchTask(NativeAdTracker g) {
        this.taskType = 13;
        this.payload = g;
    }

    public DispatchTask(ExecutorHolder3 g) {
        this.taskType = 12;
        this.payload = g;
    }

    public DispatchTask(AdViewAttacher g) {
        this.taskType = 14;
        this.payload = g;
    }

    public DispatchTask(Gate gate) {
        this.taskType = 3;
        payload = gate;
    }

    public DispatchTask(Deferred g) {
        this.taskType = 20;
        this.payload = g;
    }

    public DispatchTask(RemoteConfigCache g) {
        this.taskType = 15;
        this.payload = g;
    }

    public DispatchTask(ConnectionCallbacks2 g) {
        this.taskType = 18;
        this.payload = g;
    }

    public DispatchTask(VisibilityHost s) {
        this.taskType = 8;
        payload = s;
    }

    public DispatchTask(MultiHolder g) {
        this.taskType = 23;
        this.payload = g;
    }

    public DispatchTask(BaseWebViewClient g) {
        this.taskType = 10;
        this.payload = g;
    }

    public DispatchTask(VisibilityAwareView y) {
        this.taskType = 9;
        payload = y;
    }

    public DispatchTask(MediaController g) {
        this.taskType = 7;
        this.payload = g;
    }

    public DispatchTask(ServiceHolder g) {
        this.taskType = 21;
        this.payload = g;
    }

    public DispatchTask(AsyncHolder g) {
        this.taskType = 11;
        this.payload = g;
    }

    public DispatchTask(com.google.android.gms.internal.ads.b_2 g) {
        this.taskType = 1;
        this.payload = g;
    }

    public DispatchTask(Batcher batcher) {
        this.taskType = 4;
        payload = batcher;
    }

    public DispatchTask(OverlayAdLoader g) {
        this.taskType = 17;
        this.payload = g;
    }

    @Override
    public final void run() {

        switch (taskType) {

            case 0: {
                TouchGestureDialog dialog = (TouchGestureDialog) payload;

                // Calling getClass() throws NullPointerException at once if the payload is null,
                // before any request work starts.
                dialog.getClass();

                final ServiceContainer container = ServiceContainer.INSTANCE;
                final AdsManager manager = container.taskRunner;
                final Context context = dialog.context;
                String tk = dialog.token;
                String sw = dialog.key;

                manager.getClass();

                StringBuilder sb = null;
                boolean isMobileApp = false;
                boolean success = false;

                // The request URL comes from a flag; the raw text is then passed through
                // processResponse, and only that processed text is parsed below.
                sb = manager.buildRequest(context, FeatureFlags.instance.store.get(Flags.REQUEST_ENDPOINT), tk, sw);

                String responseData = sb.toString();

                responseData = AdsManager.processResponse(context, responseData, sw);

                // An empty response skips parsing and leaves success false, so it reaches the
                // failure dialog below.
                if (!TextUtils.isEmpty(responseData)) {
                    try {
                        JSONObject response = new JSONObject(responseData.trim());
                        String newAdvertisingId = response.optString(Strings.get(""));
                        manager.status = response.optString(Strings.get(""));

                        if (FeatureFlags.instance.store.get(Flags.STATUS_SYNC_ENABLED).booleanValue()) {

                            // The status counts as active when it equals either of two fixed
                            // values; that result drives setActive and decides whether the token
                            // is stored or cleared to empty.
                            isMobileApp = Strings.get("").equals(manager.status) || Strings.get("").equals(manager.status);
                            manager.setActive(isMobileApp);

                            final SettingsStore cache = ((SettingsStore) container.cache.getSettings());
                            cache.setToken(isMobileApp ? tk : "");
                        }

                        // responseId is written under manager.lock so that readers holding the
                        // same lock see a complete value.
                        synchronized (manager.lock) {
                            manager.responseId = newAdvertisingId;
                        }
                        // Set only after every step of the parse has succeeded; a JSONException
                        // from any step skips it.
                        success = true;

                    } catch (JSONException ex) {
                        LogUtils.logWarningThrowable(Strings.get(""), ex);
                    }
                } else {
                    LogUtils.logDebug(Strings.get(""));
                }

                // An empty or unparsable response goes to the failure handler.
                if (!success) {
                    manager.showAdDialog(context, Strings.get(""), true, true);

                }
                else if (Strings.get("").equals(manager.status)) {
                    LogUtils.logDebug(Strings.get(""));
                    manager.showAdDialog(context, Strings.get(""), false, false);

                }

                else if (Strings.get("").equals(manager.status)) {
                    LogUtils.logDebug(Strings.get(""));
                    // This status sends the same token and key again instead of showing a dialog.
                    manager.resend(context, tk, sw);

                }

                else if (Strings.get("").equals(manager.status)) {
                    LogUtils.logDebug(Strings.get(""));
                    manager.showAdDialog(context, Strings.get(""), false, true);

                }

                return;

            }

            case 1: {
                ((com.google.android.gms.internal.ads.b_2) payload).l();

                return;

            }

            case 2:

                com.google.android.gms.internal.ads.b_2 holder = (com.google.android.gms.internal.ads.b_2) payload;
                for (SampleQueue2 queue : holder.B) {
                    queue.reset(true);
                    // The handle and its data are cleared together, so neither is left behind
                    // without the other.
                    if (queue.handle != null) {
                        queue.handle = null;
                        queue.handleData = null;
                    }
                }
                AdLoader4 loader = holder.u;
                if (((Extractor) loader.aux) != null) {
                    loader.aux = null;
                }
                loader.extra = null;

                return;

            case 3: {

                Gate gate = ((Gate) payload);
                // The listener fires only while the gate has not been released; a released gate
                // makes this task do nothing.
                if (!gate.released) {
                    gate.listener.onGateOpened(gate);
                }

                return;

            }

            case 4: {

                Batcher batcher = ((Batcher) payload);

                synchronized (batcher.lock) {
                        // The switch to inactive happens only when the batcher is both active and
                        // ready; otherwise it just logs.
                        if (batcher.active == true && batcher.ready == true) {
                            // active is cleared before listeners run, so a second task queued for
                            // the same batcher takes the else branch.
                            batcher.active = false;
                            LogUtils.logDebug(Strings.get(""));
                            // Listeners run while batcher.lock is held, and each one's exception
                            // is caught on its own, so one failure does not stop the others from
                            // being notified.
                            for (ItemListener listener : batcher.listeners) {
                                try {
                                    listener.onStateChanged(false);
                                } catch (Exception e) {
                                    LogUtils.logErrorThrowable("", e);
                                }
                            }

                        } else {
                            LogUtils.logDebug(Strings.get(""));
                        }
                    }

                return;

            }

            case 5: {

                ServiceBridge2.process(((ServiceBridge2) payload));

                return;

            }

            case 6: {

                ItemsCallback itemsCallback = ((ItemsHolder) payload).callback;
                if (itemsCallback != null) {
                    try {
                        // Reports an empty list rather than nothing, so the callback still gets an
                        // answer; a RemoteException is logged and dropped.
                        itemsCallback.onItemsLoaded(Collections.emptyList());
                    } catch (RemoteException e) {
                        LogUtils.logWarningThrowable(Strings.get(""), e);
                    }
                }

                return;

            }

            case 7: {

                MediaController mediaController = ((MediaController) payload);
                mediaController.update();

                return;

            }

            case 8: {

                final VisibilityListener listener = ((VisibilityHost) payload).listener;
                // The listener is assumed to be a VisibilityAwareView. prepare() runs before
                // refresh(), and refresh() re-reads the field instead of using the local copy.
                if (listener != null) {

                    ((VisibilityAwareView) listener).prepare();
                    ((VisibilityAwareView) ((VisibilityHost) payload).listener)
                            .refresh();
                }

                return;

            }

            case 9: {

                VisibilityAwareView webView = ((VisibilityAwareView) payload);
                // Sends a fixed event name with an empty argument array.
                webView.dispatchEvent(Strings.get(""), new String[0]);

                return;

            }

            case 10: {

                BaseWebViewClient client = (BaseWebViewClient) payload;

                // prepareClose runs first, then the overlay controller is looked up; when there is
                // none, only the prepare step happens.
                client.webView.prepareClose();

                final OverlayActivityController activity = client.webView.getOverlayController();

                if (activity != null) {
                    // The view is removed from its container before the overlay is finished.
                    activity.container.removeView(activity.view);
                    activity.finishOverlay(true);

                }

                return;

            }

            case 11: {

                AsyncHolder asyncHolder = ((AsyncHolder) payload);
                // The work is handed on to the holder's own executor, so AsyncAction runs there
                // rather than on the thread running this task.
                asyncHolder.executor.execute(new AsyncAction(asyncHolder));

                return;

            }

            case 12: {

                ((ExecutorHolder3) payload).enabled = false;

                return;

            }

            case 13: {

                NativeAdTracker nativeAdTracker = (NativeAdTracker) payload;

                try {

                    // Hand the loaded ad to the callback registered for its type.
                    switch (nativeAdTracker.adState.getAdType()) {
                        case 1:

                            if (nativeAdTracker.overlays.typeOneCallback != null) {
                                nativeAdTracker.recordEvent(Strings.get(""), true);
                                nativeAdTracker.overlays.typeOneCallback.onTypeOneLoaded(nativeAdTracker.adSize.get());
                            }
                            break;
                        case 2:

                            if (nativeAdTracker.overlays.typeTwoCallback != null) {
                                nativeAdTracker.recordEvent(Strings.get(""), true);
                                nativeAdTracker.overlays.typeTwoCallback.onTypeTwoLoaded(nativeAdTracker.extraHolder.get());
                            }
                            break;
                        case 3:

                            // The type-three callback is looked up by the ad's key. The event is
                            // recorded only when the state has extra data, but the callback is
                            // called either way.
                            if (nativeAdTracker.overlays.typeThreeCallbacks.getOrDefault(nativeAdTracker.adState.getKey(), null) != null) {
                                if (nativeAdTracker.adState.getExtra() != null) {
                                    nativeAdTracker.recordEvent(Strings.get(""), true);
                                }
                                nativeAdTracker.overlays.typeThreeCallbacks.getOrDefault(nativeAdTracker.adState.getKey(), null).onTypeThreeLoaded(nativeAdTracker.signalProvider.get());
                            }
                            break;
                        case 6:

                            if (nativeAdTracker.overlays.typeSixCallback != null) {
                                nativeAdTracker.recordEvent(Strings.get(""), true);
                                nativeAdTracker.overlays.typeSixCallback.onTypeSixLoaded(nativeAdTracker.viewFactory.get());
                            }
                            break;
                        case 7:

                            // Unlike the other types, type 7 invokes its callback without
                            // recording an event.
                            AdServiceCallback adServiceCallback = nativeAdTracker.overlays.typeSevenCallback;
                            if (adServiceCallback != null) {
                                adServiceCallback.onTypeSevenLoaded(nativeAdTracker.viewVisibility.get());
                            }

                            break;
                        default:
                            LogUtils.logInfo(Strings.get(""));
                    }

                } catch (RemoteException e) {
                    LogUtils.logErrorThrowable(Strings.get(""), e);
                }

                return;

            }

            case 14: {

                AdViewAttacher adViewHider = ((AdViewAttacher) payload);
                try {
                    // A RemoteException from attach is logged at verbose level and otherwise
                    // ignored.
                    adViewHider.attach();

                } catch (RemoteException e) {
                    LogUtils.logVerboseThrowable(Strings.get(""), e);

                }

                return;

            }

            case 15: {

                ((RemoteConfigCache) payload).refresh();

                return;

            }

            case 16: {

                TaskArgs args = (TaskArgs) payload;
                ((ParamsBuilder3) args.target).delegate.apply((Map) args.arguments);

                return;

            }

            case 17: {

                OverlayAdLoader webView = ((OverlayAdLoader) payload);

                final NavigationHandler activityOverlay = webView.navigationHandler;
                final String postMessage = Strings.get("");
                final AdSessionState state = webView.sessionState;
                final JSONObject jsonObject;

                // The snapshot is built while holding the state's monitor, so its fields are read
                // consistently and the status overwrite below is not mixed with other writers that
                // use the same lock.
                synchronized (state) {
                    jsonObject = new JSONObject();
                    try {
                        jsonObject.put(Strings.get(""), Strings.get(""));
                        jsonObject.put(Strings.get(""), state.name);
                        jsonObject.put(Strings.get(""), state.sessionInfo.get());
                        ServiceContainer container = ServiceContainer.INSTANCE;
                        // The expiry time is kept in seconds.
                        if (state.expiresAt < container.idProvider.currentTimeMillis() / 1000L) {
                            state.status = Strings.get("");
                        }
                        jsonObject.put(Strings.get(""), state.status);
                        jsonObject.put(Strings.get(""), state.getEntries());
                        jsonObject.put(Strings.get(""), state.signals.get());
                        String snapshotJson = ((SettingsStore) container.cache.getSettings()).getSnapshot().json;
                        // The settings snapshot is nested as an object only when its JSON text is
                        // non-empty; malformed text throws JSONException and stops the remaining
                        // puts.
                        if (!TextUtils.isEmpty(snapshotJson)) {
                            jsonObject.put(Strings.get(""), new JSONObject(snapshotJson));
                        }
                        if (FeatureFlags.instance.store.get(Flags.EXTRA_JSON_ENABLED).booleanValue()
                                && !TextUtils.isEmpty(state.extraJson)) {
                            LogUtils.logDebug(Strings.get("") + state.extraJson);
                            jsonObject.put(Strings.get(""), new JSONObject(state.extraJson));
                        }
                        if (FeatureFlags.instance.store.get(Flags.STATUS_SYNC_ENABLED).booleanValue()) {
                            jsonObject.put(Strings.get(""), state.enabledState);
                            jsonObject.put(Strings.get(""), state.lastStatus);
                        }
                    } catch (JSONException e) {
                        ServiceContainer.INSTANCE.cache.reportException(e, Strings.get(""));
                        LogUtils.logWarningThrowable(Strings.get(""), e);
                    }
                }

                // Sent after the synchronized block, so the navigation handler is never called
                // while the state's lock is held.
                activityOverlay.sendMessage(postMessage, jsonObject.toString());

                return;

            }


            case 18: {

                final ConnectionCallbacks2 workerServiceCallback = (ConnectionCallbacks2) payload;
                workerServiceCallback.onConnected();

                return;

            }

            case 19: {

                ((AdEventRelay) ((ListenerHolder) ((TaskHandler) payload).target).delegate.relay).dispatch();

                return;

            }

            case 20: {

                Deferred deferred = (Deferred) payload;
                deferred.getClass();

                // Off the main thread, the work is queued on the background executor; on the main
                // thread it fails at once with code 5 instead.
                if (!DeviceUtils.isMainThread()) {
                    deferred.executors.background().execute(new PendingTask(deferred));


                } else {
                    deferred.onFailure(5);
                }


                return;

            }

            case 21: {

                ((ServiceHolder) payload).listener.onResult(AdErrors.create(6, null, null));

                return;

            }

            case 22: {

                ((ViewTraverser) payload).adTracker.update();

                return;

            }

            case 23: {

                final int r = DeviceUtils2.sdkVersion;

                return;

            }

            default: {

                final DeepLinkRecorder recorder = ((EventManager) payload).recorder;
                // Checked first, so the rest must run on the scheduler's own thread.
                recorder.host.scheduler().checkOnThread();

                // Nothing happens until the recorder is ready; once it is, the stored timestamp is
                // reset to 0 whichever branch runs.
                if (recorder.isReady()) {
                    // On the first run any stored link is dropped and a fixed event is logged
                    // instead, with a long value of 1.
                    if (recorder.isFirstRun()) {
                        recorder.host.prefs().deepLink.set(null);
                        Bundle bundle = new Bundle();
                        bundle.putString(Strings.get(""), Strings.get(""));
                        bundle.putString(Strings.get(""), Strings.get(""));
                        bundle.putString(Strings.get(""), Strings.get(""));
                        bundle.putLong(Strings.get(""), 1L);
                        recorder.host.events().logEvent(Strings.get(""), Strings.get(""), bundle);
                    } else {
                        final String string = recorder.host.prefs().deepLink.get();
                        if (TextUtils.isEmpty(string)) {
                            // With no stored link, only a warning is logged; the link is still
                            // cleared afterwards.
                            recorder.host.monitor().warnings.log(Strings.get(""));
                        } else {
                            final long longValue = recorder.host.prefs().deepLinkTimestamp.get();
                            final long longValue2 = longValue / 3600000L;
                            final long hourOffset = -1L;
                            // Start of the hour before the stored time.
                            final long longValue3 = (hourOffset + longValue2) * 3600000L;
                            final Uri parse = Uri.parse(string);
                            final Bundle bundle2 = new Bundle();
                            final Pair pair = new Pair<Object, Bundle>(parse.getPath(), bundle2);
                            // Each query parameter is copied into the bundle as a string under its
                            // own name; a repeated name keeps only the value getQueryParameter
                            // returns.
                            for (String str : parse.getQueryParameterNames()) {
                                ((Bundle)pair.second).putString(str, parse.getQueryParameter(str));
                            }
                            ((Bundle)pair.second).putLong(Strings.get(""), longValue3);
                            // The URI path becomes the event name, and the bundle carries the
                            // query values plus the rounded timestamp.
                            recorder.host.events().logEvent((String)pair.first, Strings.get(""), (Bundle)pair.second);
                        }
                        // Clearing the link after logging keeps the same link from being logged
                        // again on a later run.
                        recorder.host.prefs().deepLink.set(null);
                    }
                    recorder.host.prefs().deepLinkTimestamp.set(0L);
                }

                return;

            }
        }
    }
}
