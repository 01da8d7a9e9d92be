/*
 * Acts as a native ad listener that forwards the host's view events to one backend: a local
 * delegate, or failing that one of two remote binder proxies, tried delegate first, then the v1
 * proxy, then the v2 proxy. registerClickTracking checks the listed asset views against allowed
 * class names, stores the result in trackingEnabled and sends the resolved view maps to the
 * backend. prepareTracking and reportVisibleView first query a remote proxy with a reply
 * transaction and send a one-way call only when the reply is zero, then notify listeners. onActive
 * flips viewAttached, which decides whether the two impression callbacks call reportVisibleView.
 * Every RemoteException is logged and swallowed, so no caller sees a binder failure.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

import app.ads2.ClientUtil;
import app.ads2.JsonUtils;
import ads.signals.ServiceContainer;
import app.ads.StringDecoder;
import app.util.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ParametersAreNonnullByDefault
public final class NativeAdTracker2 implements NativeAdListener {
    public final ListenerSet5 hostAdapter;
    public final AdInfoService2 nativeDelegate;
    public final SecondaryClientProxy remoteV2Proxy;
    public final ClientProxy remoteV1Proxy;
    public final ListenerDispatcher eventLogger;
    /**
     * Set only by onActive and never cleared here; it gates both impression callbacks.
     */
    public boolean viewAttached = false;
    public final AdSession3 deviceInfo;
    public final AdConfig2 adConfig;
    public final AdSession2 trackingInfo;
    public final Context context;
    /**
     * Holds the pipeline's own success result, so a failed initialization is tried again on the
     * next prepareTracking call.
     */
    public boolean initialized = false;
    /**
     * Starts true and is overwritten by the class check in registerClickTracking; while it is
     * false, prepareTracking does nothing beyond initialization.
     */
    public boolean trackingEnabled = true;

    public NativeAdTracker2(ClientProxy remoteV1Proxy, SecondaryClientProxy remoteV2Proxy, AdInfoService2 nativeDelegate, ListenerDispatcher eventLogger, ListenerSet5 hostAdapter, Context context, AdConfig2 adConfig, AdSession3 deviceInfo, AdSession2 trackingInfo) {
        this.remoteV1Proxy = remoteV1Proxy;
        this.remoteV2Proxy = remoteV2Proxy;
        this.nativeDelegate = nativeDelegate;
        this.eventLogger = eventLogger;
        this.hostAdapter = hostAdapter;
        this.context = context;
        this.adConfig = adConfig;
        this.deviceInfo = deviceInfo;
        this.trackingInfo = trackingInfo;
    }

    /**
     * Builds a plain map of the views that are still alive, dropping entries whose view has been
     * collected; a null map yields an empty map. It locks the source map so iteration does not
     * overlap other code that synchronizes on it. Each value must be a non-null reference, because
     * get() is called on it directly.
     */
    public static final HashMap<String, View> resolveViews(Map<String, WeakReference<View>> map) {
        View view;
        HashMap<String, View> map2 = new HashMap<>();
        if (map == null) {
            return map2;
        }
        synchronized (map) {
            for (Map.Entry<String, WeakReference<View>> entry : map.entrySet()) {
                if ((view = entry.getValue().get()) != null) {
                    map2.put(entry.getKey(), view);
                }
            }
        }
        return map2;
    }

    /**
     * The lifecycle callbacks left empty in this class have no effect on its state.
     */
    @Override // app.ads.NativeAdListener
    public final void onStart() {
    }

    @Override // app.ads.NativeAdListener
    public final void onPause() {
    }

    @Override // app.ads.NativeAdListener
    public final void onActive() {
        this.viewAttached = true;
    }

    @Override // app.ads.NativeAdListener
    public final void onMessage(String str) {
    }

    @Override // app.ads.NativeAdListener
    public final void onClose() {
    }

    @Override // app.ads.NativeAdListener
    public final void prepareTracking(View view, Map<String, WeakReference<View>> map, Map<String, WeakReference<View>> map2) {
        boolean booleanValue;
        try {
            if (!this.initialized) {
                // Passes the device id, config JSON text and tracking id; runs before the
                // trackingEnabled check, so it happens even when tracking is disabled.
                this.initialized = ServiceContainer.INSTANCE.pipeline.initialize(this.context, this.deviceInfo.id, this.adConfig.configData.toString(), this.trackingInfo.id);
            }
            if (this.trackingEnabled) {
                AdInfoService2 delegate = this.nativeDelegate;
                // The delegate handles tracking only when it exists and does not report an
                // override; otherwise the remote proxies are asked in order.
                if (delegate == null || delegate.isTrackingOverridden()) {
                    RemoteProxy proxy = this.remoteV1Proxy;
                    if (proxy != null) {
                        // The int is read before recycle because the parcel must not be touched
                        // once it returns to the pool. A zero reply leads to one-way call 10 and a
                        // single listener dispatch; a non-zero reply, or a missing v1 proxy, moves
                        // on to v2.
                        Parcel reply = proxy.sendForReply(13, proxy.obtainRequest());
                        ClassLoader classLoader = ParcelHelper.classLoader;
                        booleanValue = reply.readInt() != 0;
                        reply.recycle();
                        if (!booleanValue) {
                            RemoteProxy proxy2 = this.remoteV1Proxy;
                            proxy2.sendOneway(10, proxy2.obtainRequest());
                            this.eventLogger.dispatchOnce();
                            return;
                        }
                    }
                    RemoteProxy proxy3 = this.remoteV2Proxy;
                    if (proxy3 != null) {
                        // Same pattern on v2 with query 11 and one-way call 8; a non-zero reply
                        // ends the call with nothing sent.
                        Parcel reply2 = proxy3.sendForReply(11, proxy3.obtainRequest());
                        ClassLoader classLoader2 = ParcelHelper.classLoader;
                        booleanValue = reply2.readInt() != 0;
                        reply2.recycle();
                        if (!booleanValue) {
                            RemoteProxy proxy4 = this.remoteV2Proxy;
                            proxy4.sendOneway(8, proxy4.obtainRequest());
                            this.eventLogger.dispatchOnce();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Delegate path: tracking starts locally and listeners are notified once, with no
                // remote query.
                this.nativeDelegate.startTracking();
                this.eventLogger.dispatchOnce();
            }
        } catch (RemoteException e) {
            // The warning is logged and any remaining steps of this call are skipped.
            LogUtils.logWarningThrowable(StringDecoder.decode(""), e);
        }
    }

    @Override // app.ads.NativeAdListener
    public final void onImpression(View view, View view2, Map<String, WeakReference<View>> map, Map<String, WeakReference<View>> map2, boolean z) {
        // Reports the view when it is not yet attached or the config is disabled. reportImpression
        // does the reverse: it reports only when the view is attached and the config is enabled.
        if (!this.viewAttached || !this.adConfig.enabled) {
            reportVisibleView(view);
        }
    }

    @Override // app.ads.NativeAdListener
    public final void reportImpression(View view, Map<String, WeakReference<View>> map, Map<String, WeakReference<View>> map2, boolean z) {
        // Each of the two refusals logs its own warning instead of reporting.
        if (!this.viewAttached) {
            LogUtils.logWarning(StringDecoder.decode(""));
        } else if (this.adConfig.enabled) {
            reportVisibleView(view);
        } else {
            LogUtils.logWarning(StringDecoder.decode(""));
        }
    }

    @Override // app.ads.NativeAdListener
    public final void recordClick(View view, Map<String, WeakReference<View>> map) {
        try {
            // Only the first available backend receives the click: the delegate, else v1 with code
            // 16, else v2 with code 14. With none of them present, nothing happens.
            dynamic.ObjectWrapper wrap = new dynamic.ObjectWrapper<>(view);
            AdInfoService2 delegate = this.nativeDelegate;
            if (delegate != null) {
                delegate.recordClick(wrap);
                return;
            }
            RemoteProxy proxy = this.remoteV1Proxy;
            if (proxy != null) {
                Parcel request = proxy.obtainRequest();
                ParcelHelper.writeInterface(request, wrap);
                proxy.sendOneway(16, request);
                return;
            }
            RemoteProxy proxy2 = this.remoteV2Proxy;
            if (proxy2 != null) {
                Parcel request2 = proxy2.obtainRequest();
                ParcelHelper.writeInterface(request2, wrap);
                proxy2.sendOneway(14, request2);
            }
        } catch (RemoteException e) {
            LogUtils.logWarningThrowable(StringDecoder.decode(""), e);
        }
    }

    @Override // app.ads.NativeAdListener
    public final void registerClickTracking(View view, Map<String, WeakReference<View>> map, Map<String, WeakReference<View>> map2, View.OnTouchListener onTouchListener, View.OnClickListener onClickListener) {
        boolean z;
        try {
            dynamic.ObjectWrapper wrap = new dynamic.ObjectWrapper<>(view);
            Flag<Boolean> key3 = Flags.flagSetting100;
            z = true;
            // The class check runs only when this flag is on and the config lists at least one
            // asset key; otherwise z stays true and tracking stays enabled.
            if (FeatureFlags.instance.store.get(key3).booleanValue() && this.adConfig.assetClassNames.length() != 0) {
                // Null maps become empty here so that putAll works; resolveViews later returns an
                // empty result for either form.
                if (map == null) {
                    map = new HashMap();
                }
                if (map2 == null) {
                    map2 = new HashMap();
                }
                // Merges both view maps so each asset key is looked up across them. On a duplicate
                // key the entry from map2 wins because it is added last.
                HashMap<String, WeakReference<View>> hashMap2 = new HashMap<>();
                hashMap2.putAll(map);
                hashMap2.putAll(map2);
                Iterator<String> keys = this.adConfig.assetClassNames.keys();
                // Tracking stays enabled only if every listed asset view is an instance of one of its allowed classes
                while (true) {
                    if (!keys.hasNext()) {
                        break;
                    }
                    String next = keys.next();
                    JSONArray optJSONArray = this.adConfig.assetClassNames.optJSONArray(next);
                    // A key whose value is not a JSON array is skipped and does not count as a
                    // failure.
                    if (optJSONArray == null) {
                        continue;
                    }
                    WeakReference<View> weakReference = hashMap2.get(next);
                    Object obj2 = weakReference == null ? null : weakReference.get();
                    // A listed asset with no live view disables tracking and ends the scan.
                    if (obj2 == null) {
                        z = false;
                        break;
                    }
                    Class<?> obj = obj2.getClass();
                    Flag<Boolean> key32 = Flags.flagSetting101;
                    // For one particular key, and only while the second flag is on, the class
                    // checked is that of the backend's wrapped content rather than the view's. The
                    // backend is chosen in the same delegate, v1, v2 order.
                    if (FeatureFlags.instance.store.get(key32).booleanValue() && next.equals(StringDecoder.decode(""))) {
                        Object obj3 = null;
                        try {
                            dynamic.IObjectWrapper wrappedContent;
                            if (this.nativeDelegate != null) {
                                wrappedContent = this.nativeDelegate.getWrappedContent();
                            } else if (this.remoteV1Proxy != null) {
                                wrappedContent = this.remoteV1Proxy.getWrappedContent();
                            } else if (this.remoteV2Proxy != null) {
                                wrappedContent = this.remoteV2Proxy.getWrappedContent();
                            } else {
                                wrappedContent = null;
                            }
                            if (wrappedContent != null) {
                                try {
                                    obj3 = dynamic.ObjectWrapper.unwrap(wrappedContent);
                                } catch (IllegalArgumentException unused) {
                                }
                            }
                        } catch (RemoteException unused2) {
                        }
                        // A remote failure, a failed unwrap or a missing backend all leave obj3
                        // null, which disables tracking.
                        if (obj3 == null) {
                            z = false;
                            break;
                        }
                        obj = obj3.getClass();
                    }
                    // Each allowed name is loaded without static initialization through the app's
                    // class loader. The asset passes if any loaded class is the object's class or
                    // a supertype of it; names that fail to load are ignored. For example, allowed
                    // ["android.view.ViewGroup"] and a FrameLayout view give isAssignableFrom
                    // true, so the asset matches.
                    boolean matched = false;
                    try {
                        ArrayList<String> arrayList = new ArrayList<>();
                        JsonUtils.toStringList(optJSONArray, arrayList);
                        ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
                        ClassLoader classLoader = this.context.getClassLoader();
                        Iterator<String> it = arrayList.iterator();
                        while (it.hasNext()) {
                            String next2 = it.next();
                            try {
                                if (Class.forName(next2, false, classLoader).isAssignableFrom(obj)) {
                                    matched = true;
                                    break;
                                }
                            } catch (Throwable unused3) {
                            }
                        }
                    } catch (JSONException unused4) {
                        // A JSON error while reading the names skips this key, so the asset is
                        // treated as passing.
                        continue;
                    }
                    // None of the allowed classes matched, so tracking is disabled.
                    if (!matched) {
                        z = false;
                        break;
                    }
                }
            }
            // Stored before any view is sent, so the result stands even if the remote calls below
            // throw.
            this.trackingEnabled = z;
            HashMap resolveViews = resolveViews(map);
            HashMap resolveViews2 = resolveViews(map2);
            // The views go only to the first available backend. A remote proxy gets code 22
            // carrying the ad view and both resolved maps, then a second one-way call with only
            // the ad view: 12 on v1, 10 on v2.
            AdInfoService2 delegate = this.nativeDelegate;
            if (delegate != null) {
                delegate.trackViews(wrap, new dynamic.ObjectWrapper<>(resolveViews), new dynamic.ObjectWrapper<>(resolveViews2));
                return;
            }
            RemoteProxy proxy = this.remoteV1Proxy;
            if (proxy != null) {
                dynamic.ObjectWrapper objectWrapper = new dynamic.ObjectWrapper<>(resolveViews);
                dynamic.ObjectWrapper objectWrapper2 = new dynamic.ObjectWrapper<>(resolveViews2);
                Parcel request = proxy.obtainRequest();
                ParcelHelper.writeInterface(request, wrap);
                ParcelHelper.writeInterface(request, objectWrapper);
                ParcelHelper.writeInterface(request, objectWrapper2);
                proxy.sendOneway(22, request);
                RemoteProxy proxy2 = this.remoteV1Proxy;
                Parcel request2 = proxy2.obtainRequest();
                ParcelHelper.writeInterface(request2, wrap);
                proxy2.sendOneway(12, request2);
                return;
            }
            RemoteProxy proxy3 = this.remoteV2Proxy;
            if (proxy3 != null) {
                dynamic.ObjectWrapper objectWrapper3 = new dynamic.ObjectWrapper<>(resolveViews);
                dynamic.ObjectWrapper objectWrapper4 = new dynamic.ObjectWrapper<>(resolveViews2);
                Parcel request3 = proxy3.obtainRequest();
                ParcelHelper.writeInterface(request3, wrap);
                ParcelHelper.writeInterface(request3, objectWrapper3);
                ParcelHelper.writeInterface(request3, objectWrapper4);
                proxy3.sendOneway(22, request3);
                RemoteProxy proxy4 = this.remoteV2Proxy;
                Parcel request4 = proxy4.obtainRequest();
                ParcelHelper.writeInterface(request4, wrap);
                proxy4.sendOneway(10, request4);
            }
        } catch (RemoteException e) {
            LogUtils.logWarningThrowable(StringDecoder.decode(""), e);
        }
    }

    @Override // app.ads.NativeAdListener
    public final void onTouch(View view, MotionEvent motionEvent, View view2) {
    }

    @Override // app.ads.NativeAdListener
    public final void onAdReady(ServiceInterface3 ping3HolderInterface) {
        // Only logs a warning; the interface passed in is not used.
        LogUtils.logWarning(StringDecoder.decode(""));
    }

    @Override // app.ads.NativeAdListener
    public final boolean isEnabled() {
        // The same flag that decides whether the impression callbacks report the view.
        return this.adConfig.enabled;
    }

    @Override // app.ads.NativeAdListener
    public final void onCustomClick(CallbackService customClickInterface) {
        LogUtils.logWarning(StringDecoder.decode(""));
    }

    @Override // app.ads.NativeAdListener
    public final void onFailure() {
        throw null;
    }

    @Override // app.ads.NativeAdListener
    public final void onCue(CallbackInterface cueListener) {
    }

    @Override // app.ads.NativeAdListener
    public final boolean handleEvent(Bundle bundle) {
        // No bundle event is handled here, so callers always get false.
        return false;
    }

    @Override // app.ads.NativeAdListener
    public final void restoreState(Bundle bundle) {
    }

    @Override // app.ads.NativeAdListener
    public final void onRestore(Bundle bundle) {
    }

    @Override // app.ads.NativeAdListener
    public final void onRecycle(View view) {
    }

    @Override // app.ads.NativeAdListener
    public final void onDestroy() {
    }

    @Override // app.ads.NativeAdListener
    public final JSONObject collectSignals(View view, Map<String, WeakReference<View>> map, Map<String, WeakReference<View>> map2) {
        // No signals are collected, so callers always get null from this tracker.
        return null;
    }

    /**
     * Follows the same order as prepareTracking with different codes. It queries v1 with 14 and,
     * on a zero reply, sends the wrapped view with one-way call 11. A non-zero reply or missing v1
     * moves on to v2, which is queried with 12 and sent 9. Any non-zero v2 reply, or having no v2,
     * ends without a send.
     */
    public final void reportVisibleView(View view) {
        boolean booleanValue;
        try {
            AdInfoService2 delegate = this.nativeDelegate;
            if (delegate == null || delegate.isViewReportingOverridden()) {
                RemoteProxy proxy = this.remoteV1Proxy;
                if (proxy != null) {
                    Parcel reply = proxy.sendForReply(14, proxy.obtainRequest());
                    ClassLoader classLoader = ParcelHelper.classLoader;
                    booleanValue = reply.readInt() != 0;
                    reply.recycle();
                    if (!booleanValue) {
                        RemoteProxy proxy2 = this.remoteV1Proxy;
                        dynamic.ObjectWrapper wrap = new dynamic.ObjectWrapper<>(view);
                        Parcel request = proxy2.obtainRequest();
                        ParcelHelper.writeInterface(request, wrap);
                        proxy2.sendOneway(11, request);
                        // Host listeners are notified only after the one-way send, never after a
                        // non-zero reply.
                        this.hostAdapter.dispatch(Notifier::onAdSwipeGestureClicked);
                        return;
                    }
                }
                RemoteProxy proxy3 = this.remoteV2Proxy;
                if (proxy3 != null) {
                    Parcel reply2 = proxy3.sendForReply(12, proxy3.obtainRequest());
                    ClassLoader classLoader2 = ParcelHelper.classLoader;
                    booleanValue = reply2.readInt() != 0;
                    reply2.recycle();
                    if (!booleanValue) {
                        RemoteProxy proxy4 = this.remoteV2Proxy;
                        dynamic.ObjectWrapper wrap2 = new dynamic.ObjectWrapper<>(view);
                        Parcel request2 = proxy4.obtainRequest();
                        ParcelHelper.writeInterface(request2, wrap2);
                        proxy4.sendOneway(9, request2);
                        this.hostAdapter.dispatch(Notifier::onAdSwipeGestureClicked);
                        return;
                    }
                    return;
                }
                return;
            }
            // Delegate path: the view is reported locally and host listeners are notified in the
            // same way as after a remote send.
            this.nativeDelegate.reportView(new dynamic.ObjectWrapper<>(view));
            this.hostAdapter.dispatch(Notifier::onAdSwipeGestureClicked);
        } catch (RemoteException e) {
            // The failure is logged and neither the send nor the notification that would follow
            // takes place.
            LogUtils.logWarningThrowable(StringDecoder.decode(""), e);
        }
    }
}
