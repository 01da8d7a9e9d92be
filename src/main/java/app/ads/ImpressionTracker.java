/*
 * Tracks a native ad's registered views, touches, clicks and impressions, and sends each event as
 * a JSON payload through the JsBridgeMessenger's requestJson call. onTouch records the latest
 * relative touch point, the ACTION_DOWN point and their times; sendSignals later reads these to
 * build gesture info and elapsed-time fields. trackImpression only sends once markReady has set
 * ready and the config's tracking flag is on. postPing builds a separate payload with screen size,
 * registers bridge listeners on each call, and reports the impression through the service pipeline
 * until a report succeeds. The payload-building methods first check that they run on the main
 * thread.
 */
package app.ads;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.ClientUtil;
import app.ads2.ViewInfoUtils;
import app.time.Clock;
import common.PlatformCheck;
import ads.overlay.RunnableTask;
import ads.signals.ServiceContainer;
import app.ads.StringDecoder;
import app.support.BinaryHelpers;
import app.util.LogUtils;

@ParametersAreNonnullByDefault
public final class ImpressionTracker implements NativeAdListener {
    public final ListenerSet5 listenerSet;
    public final NativeAdData adData;
    public final AdSession3 adSession;
    public final AdConfig2 adConfig;
    /**
     * True between the first setClickListeners and unregisterViews, so the ad view is handed to
     * viewTracker only once per registration.
     */
    public boolean attached;
    public final TaskDispatcher requestSender;
    public final Context context;
    public final AdSession2 configSource;
    /**
     * Clock time of the last ACTION_DOWN; zero until one arrives, so early timings equal the raw
     * clock reading.
     */
    public long downTime;
    public final JsBridgeMessenger messenger;
    public final JSONObject config;
    /**
     * Receives onFinished from notifyListener; may stay null, in which case nothing is notified.
     */
    public CallbackService listener;
    public final ConfigSnapshot signalHolder;
    /**
     * Set only by markReady; trackImpression drops events while this is false.
     */
    public boolean ready;
    public final UrlInterceptorChain urlInterceptorChain;
    /**
     * Latched true once the pipeline accepts an impression report, so postPing stops reporting
     * after that.
     */
    public boolean reported;
    /**
     * Makes onSuccess act at most once; later calls return immediately.
     */
    public boolean successHandled;
    public final ListenerDispatcher listenerDispatcher;
    public final ViewCache visibilityState;
    public long lastTouchTime;
    public final ClickHandler clickHandler;
    public Point downPoint;
    /**
     * Last touch position relative to the view passed to onTouch, not raw screen coordinates.
     */
    public Point touchPoint;
    public final Clock clock;
    public final ViewTracker viewTracker;

    /**
     * Starts not ready, with both points at the origin and both times zero. So a sendSignals
     * before any touch, with the clock at 1000000, reports 1000000 for both elapsed times.
     */
    public ImpressionTracker(Context context, ConfigSnapshot configSnapshot, JSONObject config, JsBridgeMessenger jsBridgeMessenger, NativeAdData adObject, UrlInterceptorChain urlInterceptorChain, ListenerDispatcher listenerDispatcher, ListenerSet5 nativeMediaViewService, AdConfig2 adConfig2, AdSession3 adSession3, AdSession2 configSource2, ViewCache viewCache, ClickHandler clickHandler, Clock clock, ViewTracker viewTracker, TaskDispatcher requestSender) {
        this.ready = false;
        this.touchPoint = new Point();
        this.downPoint = new Point();
        this.downTime = 0L;
        this.lastTouchTime = 0L;
        this.context = context;
        this.signalHolder = configSnapshot;
        this.config = config;
        this.messenger = jsBridgeMessenger;
        this.adData = adObject;
        this.urlInterceptorChain = urlInterceptorChain;
        this.listenerDispatcher = listenerDispatcher;
        this.listenerSet = nativeMediaViewService;
        this.adConfig = adConfig2;
        this.adSession = adSession3;
        this.configSource = configSource2;
        this.visibilityState = viewCache;
        this.clickHandler = clickHandler;
        this.clock = clock;
        this.viewTracker = viewTracker;
        this.requestSender = requestSender;
    }

    @Override
    public final void onTouch(View view, MotionEvent motionEvent, View view2) {
        // Converted to coordinates relative to view2 before being stored, so the copied event
        // below carries the same relative point.
        this.touchPoint = ViewInfoUtils.getRelativeTouchPoint(motionEvent, view2);
        long time = this.clock.currentTimeMillis();
        this.lastTouchTime = time;
        // Action 0 is ACTION_DOWN; only the press start updates downTime and downPoint, while
        // every event updates lastTouchTime.
        if (motionEvent.getAction() == 0) {
            this.downTime = time;
            this.downPoint = this.touchPoint;
        }
        // A copy is moved to the relative point so the caller's event stays unchanged; recycle
        // returns the copy to the pool once the signals object has consumed it.
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        Point p = this.touchPoint;
        obtain.setLocation(p.x, p.y);
        this.urlInterceptorChain.signals.onTouchEvent(obtain);
        obtain.recycle();
    }

    @Override
    public final void onSuccess(ServiceInterface3 service) {
        try {
            if (this.successHandled) {
                return;
            }
            // A non-null service takes precedence and its version is dispatched; the ad icon's
            // value is used only when service is null and an icon exists.
            if (service != null || this.adData.getIcon() == null) {
                this.successHandled = true;
                this.requestSender.dispatch(service.getVersion());
                notifyListener();
                return;
            }
            this.successHandled = true;
            this.requestSender.dispatch(this.adData.getIcon().icon);
            notifyListener();
        } catch (RemoteException e) {
            // A RemoteException here leaves successHandled already set, so onSuccess is not
            // retried.
            LogUtils.logCaughtWarning(StringDecoder.decode(""), e);
        }
    }

    @Override
    public final void setClickListeners(View view, Map<String, WeakReference<View>> map, Map<String, WeakReference<View>> map2, View.OnTouchListener onTouchListener, View.OnClickListener onClickListener) {
        // Fresh points keep gestures from an earlier registration out of later gesture info.
        this.touchPoint = new Point();
        this.downPoint = new Point();
        if (!this.attached) {
            this.viewTracker.trackView(view);
            this.attached = true;
        }
        view.setOnTouchListener(onTouchListener);
        view.setClickable(true);
        view.setOnClickListener(onClickListener);
        ViewCache viewCache = this.visibilityState;
        viewCache.owner = new WeakReference<>(this);
        // The version check gates touch listeners on the mapped child views; the root ad view
        // always gets one.
        boolean isAtLeastVersion = ViewInfoUtils.isAtLeastVersion(this.adSession.version);
        if (map != null) {
            for (Map.Entry<String, WeakReference<View>> entry : map.entrySet()) {
                // Views whose weak reference has been cleared are skipped.
                View view2 = entry.getValue().get();
                if (view2 != null) {
                    if (isAtLeastVersion) {
                        view2.setOnTouchListener(onTouchListener);
                    }
                    view2.setClickable(true);
                    view2.setOnClickListener(onClickListener);
                }
            }
        }
        // The second map holds views that get touch listeners when allowed but are explicitly made
        // non-clickable.
        if (map2 != null) {
            for (Map.Entry<String, WeakReference<View>> entry2 : map2.entrySet()) {
                View view3 = entry2.getValue().get();
                if (view3 != null) {
                    if (isAtLeastVersion) {
                        view3.setOnTouchListener(onTouchListener);
                    }
                    view3.setClickable(false);
                }
            }
        }
    }

    @Override
    public final void unregisterViews(View ad, Map<String, WeakReference<View>> clickableViews) {
        this.touchPoint = new Point();
        this.downPoint = new Point();
        if (ad != null) {
            ViewTracker tracker = this.viewTracker;
            // Locks the tracker while removing it from the entry's observers and then dropping the
            // entry; an untracked ad is left alone.
            synchronized (tracker) {
                if (tracker.trackedViews.containsKey(ad)) {
                    tracker.trackedViews.get(ad).observers.remove(tracker);
                    tracker.trackedViews.remove(ad);
                }
            }
        }
        // Cleared even when ad is null, so the next setClickListeners hands the view to the
        // tracker again.
        this.attached = false;
    }

    @Override
    public final boolean isEnabled() {
        return isTracking();
    }

    @Override
    public final void sendClickSignals(View view, View view2, Map<String, WeakReference<View>> map, Map<String, WeakReference<View>> map2, boolean z) {
        JSONObject trackedViewsInfo = ViewInfoUtils.getTrackedViewsInfo(this.context, map, map2, view2);
        JSONObject viewInfo = ViewInfoUtils.getViewInfo(this.context, view2);
        JSONObject positionInfo = ViewInfoUtils.getPositionInfo(view2);
        JSONObject keyguardInfo = ViewInfoUtils.getKeyguardInfo(this.context, view2);
        // Computed from the originally clicked view before the flag below may swap which view is
        // passed on.
        String viewName = findViewName(view, map);
        JSONObject gestureInfo = ViewInfoUtils.getGestureInfo(viewName, this.context, this.downPoint, this.touchPoint);
        Flag<Boolean> key = Flags.flagSetting141;
        // When this flag is on, click signals are gathered for view2 instead of the clicked view.
        if (FeatureFlags.instance.store.get(key).booleanValue()) {
            view = view2;
        }
        sendSignals(view, viewInfo, trackedViewsInfo, positionInfo, keyguardInfo, viewName, gestureInfo, null, z, false);
    }

    @Override
    public final void sendEvent(String event) {
        // Only the view-name slot carries the event string; every other part of the payload is
        // left null.
        sendSignals(null, null, null, null, null, event, null, null, false, false);
    }

    @Override
    public final JSONObject collectViewInfo(View ad, Map<String, WeakReference<View>> map, Map<String, WeakReference<View>> map2) {
        JSONObject trackedViewsInfo = ViewInfoUtils.getTrackedViewsInfo(this.context, map, map2, ad);
        JSONObject viewInfo = ViewInfoUtils.getViewInfo(this.context, ad);
        JSONObject positionInfo = ViewInfoUtils.getPositionInfo(ad);
        JSONObject keyguardInfo = ViewInfoUtils.getKeyguardInfo(this.context, ad);
        // Returns null if the JSON cannot be built, so callers must handle a missing result.
        try {
            JSONObject result = new JSONObject();
            result.put(StringDecoder.decode(""), trackedViewsInfo);
            result.put(StringDecoder.decode(""), viewInfo);
            result.put(StringDecoder.decode(""), positionInfo);
            result.put(StringDecoder.decode(""), keyguardInfo);
            return result;
        } catch (JSONException e) {
            LogUtils.logErrorThrowable(StringDecoder.decode(""), e);
            return null;
        }
    }

    @Override
    public final void reportView(View ad, Map<String, WeakReference<View>> clickableViews, Map<String, WeakReference<View>> unclickableViews) {
        JSONObject trackedViewsInfo = ViewInfoUtils.getTrackedViewsInfo(this.context, clickableViews, unclickableViews, ad);
        JSONObject viewInfo = ViewInfoUtils.getViewInfo(this.context, ad);
        JSONObject positionInfo = ViewInfoUtils.getPositionInfo(ad);
        JSONObject keyguardInfo = ViewInfoUtils.getKeyguardInfo(this.context, ad);
        Flag<Boolean> key = Flags.flagSetting140;
        String str = null;
        // View signals are collected only under this flag, the same flag postPing checks before
        // adding them; any failure is logged and leaves str null.
        if (FeatureFlags.instance.store.get(key).booleanValue()) {
            try {
                str = this.urlInterceptorChain.signals.getViewSignals(this.context, ad, null);
            } catch (Exception e) {
                LogUtils.logError(StringDecoder.decode(""));
            }
        }
        postPing(viewInfo, trackedViewsInfo, positionInfo, keyguardInfo, str, null, ViewInfoUtils.isPackageExcluded(this.context, this.adConfig));
    }

    @Override
    public final void registerNavigation(View view) {
        // Navigation registration is refused unless the config enables it.
        if (!this.config.optBoolean(StringDecoder.decode(""), false)) {
            LogUtils.logWarning(StringDecoder.decode(""));
            return;
        }
        ClickHandler handler = this.clickHandler;
        if (view == null) {
            return;
        }
        // The ClickHandler itself is the listener; it keeps only a weak reference to the view.
        view.setOnClickListener(handler);
        view.setClickable(true);
        handler.navigationView = new WeakReference<>(view);
    }

    @Override
    public final void onTouchPoint(Bundle bundle) {
        if (bundle == null) {
            LogUtils.logDebug(StringDecoder.decode(""));
        } else if (!hasFlag(StringDecoder.decode(""))) {
            LogUtils.logError(StringDecoder.decode(""));
        } else {
            float f = bundle.getFloat(StringDecoder.decode(""));
            float f2 = bundle.getFloat(StringDecoder.decode(""));
            // The float coordinates are truncated toward zero by the int cast, so 12.9 becomes 12
            // and -0.5 becomes 0.
            this.urlInterceptorChain.signals.recordTouch((int) f, (int) f2, bundle.getInt(StringDecoder.decode("")));
        }
    }

    @Override
    public final void destroy() {
        // Even with every argument empty, postPing still sends the config and screen size, adds
        // bridge listeners and may report the impression.
        postPing(null, null, null, null, null, null, false);
    }

    @Override
    public final boolean handleClickBundle(Bundle bundle) {
        if (!hasFlag(StringDecoder.decode(""))) {
            LogUtils.logError(StringDecoder.decode(""));
            return false;
        }
        // The result is postPing's return value, which is false only when the payload JSON could
        // not be built.
        return postPing(null, null, null, null, null, ServiceContainer.INSTANCE.deviceInfo.bundleToJsonSafely(bundle), false);
    }

    @Override
    public final void restoreState(Bundle bundle) {
        if (bundle == null) {
            LogUtils.logDebug(StringDecoder.decode(""));
        } else if (!hasFlag(StringDecoder.decode(""))) {
            LogUtils.logError(StringDecoder.decode(""));
        } else {
            // The nested bundle is optional; when it is absent the view name is null, while the
            // whole outer bundle is still sent as extras.
            Bundle bundle2 = bundle.getBundle(StringDecoder.decode(""));
            sendSignals(null, null, null, null, null, bundle2 != null ? bundle2.getString(StringDecoder.decode("")) : null, null, ServiceContainer.INSTANCE.deviceInfo.bundleToJsonSafely(bundle), false, false);
        }
    }

    @Override
    public final void sendPendingNotification() {
        if (!this.config.optBoolean(StringDecoder.decode(""), false)) {
            return;
        }
        ClickHandler handler = this.clickHandler;
        // Nothing happens unless both a callback and a click target are present on the handler.
        if (handler.callback == null || handler.clickTarget == null) {
            return;
        }
        // Reset runs before the callback, so handler state is cleared even when notifyFinished
        // throws.
        handler.reset();
        try {
            handler.callback.notifyFinished();
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(StringDecoder.decode(""), e);
        }
    }

    @Override
    public final void trackImpression(View ad, Map<String, WeakReference<View>> clickableViews, Map<String, WeakReference<View>> unclickableViews, boolean isHover) {
        // Both checks must pass: markReady must have been called and the config must enable
        // tracking.
        if (!this.ready) {
            LogUtils.logDebug(StringDecoder.decode(""));
        } else if (!isTracking()) {
            LogUtils.logDebug(StringDecoder.decode(""));
        } else {
            JSONObject trackedViewsInfo = ViewInfoUtils.getTrackedViewsInfo(this.context, clickableViews, unclickableViews, ad);
            JSONObject viewInfo = ViewInfoUtils.getViewInfo(this.context, ad);
            JSONObject positionInfo = ViewInfoUtils.getPositionInfo(ad);
            JSONObject keyguardInfo = ViewInfoUtils.getKeyguardInfo(this.context, ad);
            // With a null view the map search is skipped, so the name always comes from the ad
            // type.
            String viewName = findViewName(null, clickableViews);
            // The last argument marks this payload as coming from an impression, which adds an
            // extra state field in sendSignals.
            sendSignals(ad, viewInfo, trackedViewsInfo, positionInfo, keyguardInfo, viewName, ViewInfoUtils.getGestureInfo(viewName, this.context, this.downPoint, this.touchPoint), null, isHover, true);
        }
    }

    @Override
    public final void notifyListener() {
        try {
            // Reads the field once so a concurrent setListener cannot swap it between the null
            // check and the call.
            CallbackService nativeListener = this.listener;
            if (nativeListener != null) {
                nativeListener.onFinished();
            }
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(StringDecoder.decode(""), e);
        }
    }

    @Override
    public final void sendConfigRequest() {
        // checkMainThread throws IllegalStateException when called off the main thread, so no
        // request is sent.
        com.google.android.gms.common.internal.Preconditions.checkMainThread(StringDecoder.decode(""));
        try {
            JSONObject request = new JSONObject();
            request.put(StringDecoder.decode(""), this.config);
            BinaryHelpers.attachNamedCallback(this.messenger.requestJson(StringDecoder.decode(""), request), StringDecoder.decode(""));
        } catch (JSONException e) {
            LogUtils.logErrorThrowable("", e);
        }
    }

    @Override
    public final void setNativeListener(CallbackInterface callback) {
        if (!this.config.optBoolean(StringDecoder.decode(""), false)) {
            LogUtils.logWarning(StringDecoder.decode(""));
            return;
        }
        ClickHandler handler = this.clickHandler;
        handler.callback = callback;
        // Any previous handler is removed from the bridge before the new one is added, keeping one
        // click callback registered at a time.
        ParameterizedHandler<Object> previousHandler = handler.callbackHandler;
        if (previousHandler != null) {
            handler.bridge.removeHandler(StringDecoder.decode(""), previousHandler);
        }
        handler.callbackHandler = new ClickCallbackHandler(handler, callback);
        handler.bridge.addHandler(StringDecoder.decode(""), handler.callbackHandler);
    }

    /**
     * The search runs only when both the view and the map are present; the first entry whose
     * referent equals the view supplies the key.
     */
    public final String findViewName(View view, Map<String, WeakReference<View>> map) {
        if (map != null && view != null) {
            for (Map.Entry<String, WeakReference<View>> entry : map.entrySet()) {
                if (view.equals(entry.getValue().get())) {
                    return entry.getKey();
                }
            }
        }
        // Not one of the registered views: fall back to a name derived from the ad type.
        int type = this.adData.getType();
        // Ad types 1, 2 and 6 each map to a fixed name; any other type yields null, which
        // sendSignals then leaves out of the state object.
        if (type != 1) {
            if (type == 2) {
                return StringDecoder.decode("");
            }
            if (type != 6) {
                return null;
            }
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    public final boolean isTracking() {
        // A missing key counts as false.
        return this.config.optBoolean(StringDecoder.decode(""), false);
    }

    public final boolean postPing(JSONObject viewInfo, JSONObject trackedViewsInfo, JSONObject positionInfo, JSONObject keyguardInfo, String viewSignals, JSONObject extras, boolean packageExcluded) {
        // Same main-thread requirement as sendConfigRequest; the check runs before any payload is
        // built.
        com.google.android.gms.common.internal.Preconditions.checkMainThread(StringDecoder.decode(""));
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), this.config);
            payload.put(StringDecoder.decode(""), trackedViewsInfo);
            payload.put(StringDecoder.decode(""), viewInfo);
            payload.put(StringDecoder.decode(""), positionInfo);
            payload.put(StringDecoder.decode(""), keyguardInfo);
            payload.put(StringDecoder.decode(""), extras);
            Flag<Boolean> key = Flags.flagSetting140;
            if (FeatureFlags.instance.store.get(key).booleanValue()) {
                // Null values passed to JSONObject.put remove the key, so a null viewSignals or
                // extras argument leaves that entry out of the payload.
                payload.put(StringDecoder.decode(""), viewSignals);
            }
            payload.put(StringDecoder.decode(""), packageExcluded);
            String screenKey = StringDecoder.decode("");
            Context context = this.context;
            JSONObject screenSize = new JSONObject();
            ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
            // Screen width and height are converted from pixels to dp; if that JSON fails, the
            // screen entry becomes null and is left out while the rest of the payload is still
            // sent.
            DisplayMetrics displayMetrics = ClientUtil.getDisplayMetrics((WindowManager) context.getSystemService(StringDecoder.decode("")));
            try {
                screenSize.put(StringDecoder.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, displayMetrics.widthPixels));
                screenSize.put(StringDecoder.decode(""), AdIdentifiers.instance.sessionStore.pxToDpCached(context, displayMetrics.heightPixels));
            } catch (JSONException e) {
                screenSize = null;
            }
            payload.put(screenKey, screenSize);
            Flag<Boolean> handlerKey = Flags.flagSetting315;
            JsBridgeMessenger bridge = this.messenger;
            // The flag chooses which handler class is registered; both paths add new listener
            // objects on every postPing call.
            if (FeatureFlags.instance.store.get(handlerKey).booleanValue()) {
                GmsgHandler gmsgHandler = new GmsgHandler(this);
                bridge.addListener(StringDecoder.decode(""), gmsgHandler);
            } else {
                DefaultGmsgHandler defaultHandler = new DefaultGmsgHandler(this);
                bridge.addListener(StringDecoder.decode(""), defaultHandler);
            }
            MessageHandler messageHandler = new MessageHandler(this);
            bridge.addListener(StringDecoder.decode(""), (ParameterizedHandler) messageHandler);
            BinaryHelpers.attachNamedCallback(this.messenger.requestJson(StringDecoder.decode(""), payload), StringDecoder.decode(""));
        } catch (JSONException e2) {
            LogUtils.logErrorThrowable(StringDecoder.decode(""), e2);
            // On a JSON failure nothing is sent and the impression is not reported.
            return false;
        }
        if (!this.reported) {
            // reported takes the pipeline's result, so a failed report is retried on the next
            // postPing; the method still returns true either way.
            this.reported = ServiceContainer.INSTANCE.pipeline.reportImpression(this.context, this.adSession.sessionInfo, this.adConfig.adFormat.toString(), this.configSource.adUnitId);
        }
        return true;
    }

    public final void sendSignals(View ad, JSONObject viewInfo, JSONObject trackedViewsInfo, JSONObject positionInfo, JSONObject keyguardInfo, String viewName, JSONObject gestureInfo, JSONObject extras, boolean isHover, boolean fromImpression) {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(StringDecoder.decode(""));
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), this.config);
            payload.put(StringDecoder.decode(""), trackedViewsInfo);
            payload.put(StringDecoder.decode(""), viewInfo);
            payload.put(StringDecoder.decode(""), gestureInfo);
            payload.put(StringDecoder.decode(""), positionInfo);
            payload.put(StringDecoder.decode(""), keyguardInfo);
            // True when signalHolder finds a service for the advertiser name; the same value is
            // stored in the state object as well.
            payload.put(StringDecoder.decode(""), this.signalHolder.findService(this.adData.getAdvertiserName()) != null);
            payload.put(StringDecoder.decode(""), extras);
            JSONObject state = new JSONObject();
            state.put(StringDecoder.decode(""), viewName);
            state.put(StringDecoder.decode(""), this.adData.getType());
            state.put(StringDecoder.decode(""), isHover);
            ParcelableAdOptions adOptions = this.configSource.adOptions;
            state.put(StringDecoder.decode(""), adOptions != null && adOptions.useSandbox);
            // True only when the icon list is non-empty and a primary icon exists.
            state.put(StringDecoder.decode(""), !this.adData.getIcons().isEmpty() && this.adData.getIcon() != null);
            // Set only when a click callback is registered and the config enables it.
            if (this.clickHandler.callback != null && this.config.optBoolean(StringDecoder.decode(""), false)) {
                state.put(StringDecoder.decode(""), true);
            }
            state.put(StringDecoder.decode(""), this.clock.currentTimeMillis());
            // Mirrors the trackImpression gate so the receiver can tell whether impressions are
            // being tracked.
            if (this.ready && isTracking()) {
                state.put(StringDecoder.decode(""), true);
            }
            if (fromImpression) {
                state.put(StringDecoder.decode(""), true);
            }
            state.put(StringDecoder.decode(""), this.signalHolder.findService(this.adData.getAdvertiserName()) != null);
            String clickSignalsKey = StringDecoder.decode("");
            String clickSignals = null;
            try {
                // A missing nested config object is replaced by an empty one, so optString returns
                // its default instead of failing.
                JSONObject optJSONObject = this.config.optJSONObject(StringDecoder.decode(""));
                if (optJSONObject == null) {
                    optJSONObject = new JSONObject();
                }
                clickSignals = this.urlInterceptorChain.signals.getClickSignals(this.context, optJSONObject.optString(StringDecoder.decode("")), ad);
            } catch (Exception e) {
                LogUtils.logErrorThrowable(StringDecoder.decode(""), e);
            }
            state.put(clickSignalsKey, clickSignals);
            Flag<Boolean> key = Flags.flagSetting179;
            FeatureFlags flags = FeatureFlags.instance;
            if (flags.store.get(key).booleanValue()) {
                state.put(StringDecoder.decode(""), true);
            }
            Flag<Boolean> key2 = Flags.flagSetting319;
            // These two flags add their fields only when PlatformCheck also reports support.
            if (flags.store.get(key2).booleanValue() && PlatformCheck.isSupported()) {
                state.put(StringDecoder.decode(""), true);
            }
            Flag<Boolean> key3 = Flags.flagSetting320;
            if (flags.store.get(key3).booleanValue() && PlatformCheck.isSupported()) {
                state.put(StringDecoder.decode(""), true);
            }
            payload.put(StringDecoder.decode(""), state);
            JSONObject timings = new JSONObject();
            long now = this.clock.currentTimeMillis();
            // Elapsed times since the last press and the last touch; with now=5000, downTime=4200
            // and lastTouchTime=4900 they are 800 and 100.
            timings.put(StringDecoder.decode(""), now - this.downTime);
            timings.put(StringDecoder.decode(""), now - this.lastTouchTime);
            payload.put(StringDecoder.decode(""), timings);
            BinaryHelpers.attachNamedCallback(this.messenger.requestJson(StringDecoder.decode(""), payload), StringDecoder.decode(""));
        } catch (JSONException e2) {
            LogUtils.logErrorThrowable(StringDecoder.decode(""), e2);
        }
    }

    @Override
    public final void cancelPending() {
        final JsBridgeMessenger bridge = this.messenger;
        // Holding the bridge lock, a pending web-view future gets a result handler that runs on
        // the bridge executor.
        synchronized (bridge) {
            final ExecutableFuture<AdWebView> pendingWebViewFuture = bridge.webViewFuture;
            if (pendingWebViewFuture != null) {
                pendingWebViewFuture.addListener(new RunnableTask(pendingWebViewFuture, new ResultHandler(3)), bridge.executor);
                // The future reference is cleared so repeated calls do nothing until a new future
                // is stored.
                bridge.webViewFuture = null;
            }
        }
    }

    public final boolean hasFlag(String key) {
        // Reads a nested config object; a missing object or key returns false.
        JSONObject optJSONObject = this.config.optJSONObject(StringDecoder.decode(""));
        return optJSONObject != null && optJSONObject.optBoolean(key, false);
    }

    @Override
    public final void markReady() {
        // Once set, ready is never cleared by this class.
        this.ready = true;
    }

    @Override
    public final void setListener(CallbackService nativeListener) {
        // Replaces any earlier listener; passing null stops notifications.
        this.listener = nativeListener;
    }
}
