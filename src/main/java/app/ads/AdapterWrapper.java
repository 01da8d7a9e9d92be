/*
 * Adapts a mediation adapter from the older mediation API, together with its network extras, to
 * the jv interface, so a remote caller can request and show interstitials, request banners, fetch
 * the banner view and destroy the adapter. Each working call first checks that the adapter
 * implements the needed mediation interface. It then unwraps the Activity, turns the JSON string
 * into typed server parameters and passes along a request converted by i.f_2.i. A wrong adapter
 * type, or any Throwable from the adapter, is logged and reaches the caller only as a bare
 * RemoteException.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.google.ads.mediation.MediationBannerAdapter;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationServerParameters;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import app.ads.ft;
import app.ads.gj;
import app.ads.jl;
import app.ads.jt;
import app.ads.jv;
import app.ads.mi;
import app.ads.nv;
import app.ads.nw0;
import app.ads.pv;
import app.ads.qi;
import app.ads.qp;
import app.ads.rv;
import app.ads.s20;
import app.ads.sv;
import app.ads.vo;
import app.ads.vv;
import app.ads.vz;
import app.ads.yw;
import app.ads.StringDecoder;
import app.util.LogUtils;

/**
 * NETWORK_EXTRAS is passed unchanged to every request. SERVER_PARAMETERS is the type the adapter
 * reports through getServerParametersType, and a fresh instance is built on each request.
 */
public final class AdapterWrapper<NETWORK_EXTRAS extends a5.e_2, SERVER_PARAMETERS extends MediationServerParameters> extends jv {

    /**
     * Its runtime class decides which of the banner and interstitial paths work; the two
     * instanceof checks are independent, so one adapter can serve both.
     */
    public final a5.b_2<NETWORK_EXTRAS, SERVER_PARAMETERS> adapter;

    /**
     * Handed as is to requestInterstitialAd and requestBannerAd; the wrapper never checks it for
     * null.
     */
    public final NETWORK_EXTRAS networkExtras;

    public AdapterWrapper(a5.b_2<NETWORK_EXTRAS, SERVER_PARAMETERS> adapter, NETWORK_EXTRAS networkExtras) {
        this.adapter = adapter;
        this.networkExtras = networkExtras;
    }

    /**
     * True when the request's r flag is set; otherwise the result of s20.e() decides, so a false
     * flag can still yield true.
     */
    public static final boolean isTestRequest(mi request) {
        if (!request.r) {
            s20 clientUtil = gj.f.a;
            if (!s20.e()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void G2(dynamic.IObjectWrapper wrapper, mi request, String str, String str2, nv callbacks) throws RemoteException {
        a5.b_2<NETWORK_EXTRAS, SERVER_PARAMETERS> adapter = this.adapter;
        // The cast below relies on this check. The warning carries the adapter's canonical class
        // name, which String.valueOf renders as "null" for anonymous or local classes.
        if (!(adapter instanceof MediationInterstitialAdapter)) {
            String strValueOf = String.valueOf(adapter.getClass().getCanonicalName());
            String message = StringDecoder.decode("");
            LogUtils.logWarning(strValueOf.length() != 0 ? message.concat(strValueOf) : new String(message));
            throw new RemoteException();
        }
        LogUtils.logDebug(StringDecoder.decode(""));
        // The Activity cast, the server parameter parse and the adapter call share this try. A
        // wrapper that holds no Activity, or bad JSON, therefore ends as the same RemoteException
        // as an adapter failure.
        try {
            ((MediationInterstitialAdapter) this.adapter).requestInterstitialAd(new nw0(callbacks), (Activity) dynamic.ObjectWrapper.unwrap(wrapper), parseServerParameters(str), i.f_2.i(request, isTestRequest(request)), this.networkExtras);
        } catch (Throwable th) {
            LogUtils.logErrorThrowable("", th);
            throw new RemoteException();
        }
    }

    @Override
    public final void H1(dynamic.IObjectWrapper wrapper, mi request, String str, nv callbacks) throws RemoteException {
        // Same as G2 with no second string, so every check and error mapping of G2 applies.
        G2(wrapper, request, str, null, callbacks);
    }

    /**
     * Builds the adapter's typed server parameters from a flat JSON object, mapping each top-level
     * key to getString of its value. For example, {"id":"a1"} loads a map holding id to a1, and a
     * null string loads an empty map. Returns null when the adapter reports no parameters type.
     * Malformed JSON, a type without an accessible no-argument constructor, or a failing load are
     * logged and rethrown as RemoteException.
     */
    public final SERVER_PARAMETERS parseServerParameters(String str) throws RemoteException {
        try {
            HashMap<String, String> map;
            if (str != null) {
                JSONObject string = new JSONObject(str);
                map = new HashMap<>(string.length());
                Iterator<String> itKeys = string.keys();
                while (itKeys.hasNext()) {
                    String next = itKeys.next();
                    map.put(next, string.getString(next));
                }
            } else {
                map = new HashMap<>(0);
            }
            Class<SERVER_PARAMETERS> serverParametersType = this.adapter.getServerParametersType();
            SERVER_PARAMETERS serverParameters = null;
            if (serverParametersType != null) {
                serverParameters = serverParametersType.newInstance();
                serverParameters.load(map);
            }
            return serverParameters;
        } catch (Throwable th) {
            LogUtils.logErrorThrowable("", th);
            throw new RemoteException();
        }
    }

    @Override
    public final dynamic.IObjectWrapper d() throws RemoteException {
        a5.b_2<NETWORK_EXTRAS, SERVER_PARAMETERS> adapter = this.adapter;
        // Only a MediationBannerAdapter has a banner view; any other adapter gets the same warning
        // and RemoteException as in G2.
        if (!(adapter instanceof MediationBannerAdapter)) {
            String strValueOf = String.valueOf(adapter.getClass().getCanonicalName());
            String message = StringDecoder.decode("");
            LogUtils.logWarning(strValueOf.length() != 0 ? message.concat(strValueOf) : new String(message));
            throw new RemoteException();
        }
        try {
            View bannerView = ((MediationBannerAdapter) adapter).getBannerView();
            // Wraps whatever getBannerView returns, with no check on it.
            return new dynamic.ObjectWrapper<>(bannerView);
        } catch (Throwable th) {
            LogUtils.logErrorThrowable("", th);
            throw new RemoteException();
        }
    }

    /**
     * Shows the interstitial requested through G2. Only the type check runs here; whether a load
     * has finished is left to the adapter.
     */
    @Override
    public final void f() throws RemoteException {
        a5.b_2<NETWORK_EXTRAS, SERVER_PARAMETERS> adapter = this.adapter;
        if (!(adapter instanceof MediationInterstitialAdapter)) {
            String strValueOf = String.valueOf(adapter.getClass().getCanonicalName());
            String message = StringDecoder.decode("");
            LogUtils.logWarning(strValueOf.length() != 0 ? message.concat(strValueOf) : new String(message));
            throw new RemoteException();
        }
        LogUtils.logDebug(StringDecoder.decode(""));
        try {
            ((MediationInterstitialAdapter) this.adapter).showInterstitial();
        } catch (Throwable th) {
            LogUtils.logErrorThrowable("", th);
            throw new RemoteException();
        }
    }

    @Override
    public final void i2(dynamic.IObjectWrapper wrapper, qi adSize, mi request, String str, String str2, nv callbacks) throws RemoteException {
        a5.b_2<NETWORK_EXTRAS, SERVER_PARAMETERS> adapter = this.adapter;
        if (!(adapter instanceof MediationBannerAdapter)) {
            String strValueOf = String.valueOf(adapter.getClass().getCanonicalName());
            String message = StringDecoder.decode("");
            LogUtils.logWarning(strValueOf.length() != 0 ? message.concat(strValueOf) : new String(message));
            throw new RemoteException();
        }
        LogUtils.logDebug(StringDecoder.decode(""));
        try {
            MediationBannerAdapter bannerAdapter = (MediationBannerAdapter) this.adapter;
            nw0 listener = new nw0(callbacks);
            Activity activity = (Activity) dynamic.ObjectWrapper.unwrap(wrapper);
            SERVER_PARAMETERS serverParameters = parseServerParameters(str);
            // The six presets are tried in this order. The first whose a.a equals adSize.q and
            // whose a.b equals adSize.g is passed on as that very instance.
            z4.c_2[] presetSizes = {z4.c_2.b, z4.c_2.c, z4.c_2.d, z4.c_2.e, z4.c_2.f, z4.c_2.g};
            // a preset with the same width and height is used, else a custom size is built
            z4.c_2 bannerSize = null;
            for (z4.c_2 presetSize : presetSizes) {
                if (presetSize.a.a == adSize.q && presetSize.a.b == adSize.g) {
                    bannerSize = presetSize;
                    break;
                }
            }
            if (bannerSize == null) {
                // When no preset's pair equals adSize.q and adSize.g, a new size is built from q,
                // g and f of the requested size.
                bannerSize = new z4.c_2(new ads.AdSize(adSize.q, adSize.g, adSize.f));
            }
            bannerAdapter.requestBannerAd(listener, activity, serverParameters, bannerSize, i.f_2.i(request, isTestRequest(request)), this.networkExtras);
        } catch (Throwable th) {
            LogUtils.logErrorThrowable("", th);
            throw new RemoteException();
        }
    }

    /**
     * A Throwable from destroy reaches the caller only as a RemoteException, and the adapter
     * reference is kept afterwards.
     */
    @Override
    public final void j() throws RemoteException {
        try {
            this.adapter.destroy();
        } catch (Throwable th) {
            LogUtils.logErrorThrowable("", th);
            throw new RemoteException();
        }
    }

    /**
     * k and l always fail, so callers get a RemoteException rather than a silent no-op.
     */
    @Override
    public final void k() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void l() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void o3(dynamic.IObjectWrapper wrapper, qi adSize, mi request, String str, nv callbacks) throws RemoteException {
        i2(wrapper, adSize, request, str, null, callbacks);
    }

    /**
     * p, q and r each return a new empty Bundle on every call, so nothing a caller puts in one is
     * kept.
     */
    @Override
    public final Bundle p() {
        return new Bundle();
    }

    @Override
    public final Bundle q() {
        return new Bundle();
    }

    @Override
    public final Bundle r() {
        return new Bundle();
    }

    /**
     * This method and those below are no-ops or fixed answers. Void methods ignore their arguments
     * and call no callback, getters return null, m reports true and R reports false.
     */
    @Override
    public final void A1(dynamic.IObjectWrapper wrapper, mi request, String str, vz listener, String str2) {
    }

    @Override
    public final yw C() {
        return null;
    }

    @Override
    public final void F3(dynamic.IObjectWrapper wrapper, mi request, String str, String str2, nv callbacks, vo options, List<String> list) {
    }

    @Override
    public final sv G() {
        return null;
    }

    @Override
    public final void G0(dynamic.IObjectWrapper wrapper, mi request, String str, nv callbacks) {
    }

    @Override
    public final pv K() {
        return null;
    }

    @Override
    public final vv L() {
        return null;
    }

    @Override
    public final void M0(dynamic.IObjectWrapper wrapper) {
    }

    @Override
    public final rv O() {
        return null;
    }

    @Override
    public final yw P() {
        return null;
    }

    @Override
    public final boolean R() {
        return false;
    }

    @Override
    public final void S(dynamic.IObjectWrapper wrapper) {
    }

    @Override
    public final void S2(dynamic.IObjectWrapper wrapper) {
    }

    @Override
    public final void Z2(dynamic.IObjectWrapper wrapper, vz listener, List<String> list) {
    }

    @Override
    public final void c3(mi request, String str, String str2) {
    }

    @Override
    public final void i0(boolean z10) {
    }

    @Override
    public final boolean m() {
        return true;
    }

    @Override
    public final void o() {
    }

    @Override
    public final void q3(dynamic.IObjectWrapper wrapper, ft config, List<jt> list) {
    }

    @Override
    public final void t0(dynamic.IObjectWrapper wrapper, qi adSize, mi request, String str, String str2, nv callbacks) {
    }

    @Override
    public final qp w() {
        return null;
    }

    @Override
    public final void x1(mi request, String str) {
    }

    @Override
    public final void x3(dynamic.IObjectWrapper wrapper, mi request, String str, nv callbacks) {
    }

    @Override
    public final jl z() {
        return null;
    }
}
