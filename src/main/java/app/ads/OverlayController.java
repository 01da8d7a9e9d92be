/*
 * Connects ad lifecycle callbacks to an AnalyticsBridge. onStart resolves a text value from the
 * bridge, through a bound service when one is available and otherwise through reflective calls. It
 * then appends a suffix that depends on the ad format and stores the result in resolvedSignal.
 * launchOverlay passes that value, with the anchor view's Activity, to the bridge. It does this
 * either by dispatching a DispatchTask or through a reflectively loaded method cached in the
 * bridge's methodCache, and then tells the listener the overlay state is true. onAdClosed sets
 * that state to false, and onMessage logs a reward. Calling onStart before launchOverlay is what
 * makes resolvedSignal available.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.i_2;

import java.lang.reflect.Method;

import javax.annotation.ParametersAreNonnullByDefault;

import app.util.LogUtils;

public final class OverlayController implements AdImpressionListener, AdCallback {
    public final AdEventNotifier listener;
    public final Context context;
    public final AnalyticsBridge helper;
    public final View anchorView;
    public final i_2 adFormat;
    /**
     * Null until onStart runs; while it is null, launchOverlay skips the bridge and only notifies
     * the listener.
     */
    public String resolvedSignal;

    /**
     * These four callbacks take no action.
     */
    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdLeftApp() {
    }

    @Override
    public final void launchOverlay() {
        View view = this.anchorView;
        // Without an anchor view or a resolved value the bridge is skipped, but the state
        // notification at the end still runs.
        if (view != null && this.resolvedSignal != null) {
            AnalyticsBridge helper = this.helper;
            // The context comes from the anchor view, not the constructor's context. It must be an
            // Activity because both launch paths pass it as one.
            Context context = view.getContext();
            String str = this.resolvedSignal;
            if (helper.isEnabled(context) && (context instanceof Activity)) {
                // Two routes: with the service available the value goes out as a dispatched task;
                // otherwise the bridge must first set up screenRef, and if that fails nothing is
                // launched.
                if (AnalyticsBridge.isServiceAvailable(context)) {
                    final String uri = str;
                    DispatchTask dispatchTask = new DispatchTask(context, uri);
                    helper.dispatch(Strings.StringDecoder.decode(""), dispatchTask);
                } else if (helper.ensureInstance(context, Strings.StringDecoder.decode(""), helper.screenRef, false)) {
                    String methodName = Strings.StringDecoder.decode("");
                    // Caches the looked-up Method by name so the class is loaded and searched only
                    // once. A failed lookup reports the failure and leaves m null.
                    Method m = helper.methodCache.get(methodName);
                    if (m == null) {
                        try {
                            m = context.getClassLoader().loadClass(Strings.StringDecoder.decode("")).getDeclaredMethod(methodName, Activity.class, String.class, String.class);
                            helper.methodCache.put(methodName, m);
                        } catch (Exception e) {
                            helper.reportFailure(methodName, false);
                            m = null;
                        }
                    }
                    // If the lookup failed, m is null and invoke throws NullPointerException. That
                    // exception is caught here and reported like any other invocation failure.
                    try {
                        m.invoke(helper.screenRef.get(), (Activity) context, str, context.getPackageName());
                    } catch (Exception e) {
                        helper.reportFailure(Strings.StringDecoder.decode(""), false);
                    }
                }
            }
        }
        // Runs whether or not a launch happened, so the listener always sees the opened state
        // after this call.
        this.listener.notifyState(true);
    }

    @Override
    @ParametersAreNonnullByDefault
    public final void onMessage(RemoteInterface2 sender, String name, String data) {
        // Nothing is logged when the bridge is disabled for this context.
        if (this.helper.isEnabled(this.context)) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                AnalyticsBridge helper = this.helper;
                Context context = this.context;
                // The sender must be a RewardData because its type and amount are read by cast;
                // any other sender throws ClassCastException, which this catch does not handle. A
                // RemoteException is only logged.
                helper.logReward(context, helper.getAppInstanceId(context), this.listener.adUnitId, ((RewardData) sender).type, ((RewardData) sender).amount);
            } catch (RemoteException e) {
                LogUtils.logWarningThrowable(Strings.StringDecoder.decode(""), e);
            }
        }
    }

    public OverlayController(AdEventNotifier dispatcher, Context context, AnalyticsBridge dispatcher2, View view, i_2 adFormat) {
        this.listener = dispatcher;
        this.context = context;
        this.helper = dispatcher2;
        this.anchorView = view;
        this.adFormat = adFormat;
    }

    /**
     * Resolves the value that launchOverlay uses. There are three cases: the bridge is disabled,
     * the service is available, or a reflective fallback is needed. Each failure or missing result
     * falls back to an empty string, so resolvedSignal is never null after this method returns.
     */
    @Override
    public final void onStart() {
        AnalyticsBridge dispatcher = this.helper;
        Context context = this.context;
        String metaText;
        if (!dispatcher.isEnabled(context)) {
            metaText = "";
        } else if (AnalyticsBridge.isServiceAvailable(context)) {
            String tag = Strings.StringDecoder.decode("");
            metaText = "";
            // Locking serviceRef keeps the null check and both adapter calls on the same adapter,
            // for code that holds the same lock.
            synchronized (dispatcher.serviceRef) {
                if (dispatcher.serviceRef.get() != null) {
                    try {
                        Writer2 adapter = dispatcher.serviceRef.get();
                        metaText = adapter.getName();
                        // Tries getName first, then getFallbackName, then an empty string, so a
                        // null from the adapter never reaches resolvedSignal.
                        if (metaText == null) {
                            metaText = adapter.getFallbackName();
                            if (metaText == null) {
                                metaText = "";
                            }
                        }
                    } catch (Exception e) {
                        dispatcher.reportFailure(tag, false);
                        metaText = "";
                    }
                }
            }
        } else {
            String contentUri = Strings.StringDecoder.decode("");
            // The reflective route needs instanceRef set up first; if ensureInstance returns false
            // the value stays empty.
            if (!dispatcher.ensureInstance(context, contentUri, dispatcher.instanceRef, true)) {
                metaText = "";
            } else {
                try {
                    // Uses a second reflective method when the first returns null. Any exception
                    // from lookup or invoke is reported and yields an empty string.
                    String str = (String) dispatcher.findMethod(context, Strings.StringDecoder.decode("")).invoke(dispatcher.instanceRef.get());
                    if (str == null) {
                        str = (String) dispatcher.findMethod(context, Strings.StringDecoder.decode("")).invoke(dispatcher.instanceRef.get());
                    }
                    if (str == null) {
                        str = "";
                    }
                    metaText = str;
                } catch (Exception e) {
                    dispatcher.reportFailure(Strings.StringDecoder.decode(""), false);
                    metaText = "";
                }
            }
        }
        this.resolvedSignal = metaText;
        // The suffix is chosen by whether adFormat is i_2.u. With an empty suffix the stored value
        // is a new copy of the prefix; otherwise the two are joined.
        String prefix = String.valueOf(metaText);
        String suffix = Strings.StringDecoder.decode(this.adFormat == i_2.u ? "" : "");
        this.resolvedSignal = suffix.length() != 0 ? prefix.concat(suffix) : new String(prefix);
    }

    @Override
    public final void onAdClosed() {
        this.listener.notifyState(false);
    }
}
