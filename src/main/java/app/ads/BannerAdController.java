/*
 * Controls one banner ad slot. It keeps the slot's size and ad unit id, stores caller listeners
 * and options in the loader's request config or in the event listener, and starts loads through
 * the loader. The constructor hands the controller to the loader's h. zza later re-requests the
 * stored request when x5.i1_2.r accepts the container's parent view, and otherwise calls h.E0 with
 * 60. loadedAd and requestConfig are guarded by the controller's monitor, so most accessors are
 * synchronized, and most entry points first assert they run on the main thread.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Collections;

import javax.annotation.concurrent.GuardedBy;

import app.ads.ac0;
import app.ads.ak;
import app.ads.by;
import app.ads.dc0;
import app.ads.e11;
import app.ads.ek;
import app.ads.el;
import app.ads.ex0;
import app.ads.gk;
import app.ads.gl;
import app.ads.gx0;
import app.ads.ij;
import app.ads.im;
import app.ads.jl;
import app.ads.kd0;
import app.ads.kk;
import app.ads.lj;
import app.ads.mi;
import app.ads.nk;
import app.ads.nl;
import app.ads.oj;
import app.ads.on;
import app.ads.qi;
import app.ads.qz;
import app.ads.rj;
import app.ads.rm;
import app.ads.se0;
import app.ads.sr1;
import app.ads.tg0;
import app.ads.wm;
import app.ads.x21;
import app.ads.xd;
import app.ads.xi;
import app.ads.zx;
import app.ads.StringDecoder;

public final class BannerAdController extends ak implements tg0 {

    public final e11 adLoader;

    public final ex0 eventListener;

    public qi adSize;

    public final String adUnitId;

    /**
     * The loader's own config object rather than a copy, so writes here change what the loader
     * uses for later requests.
     */
    @GuardedBy("this")
    public final x21 requestConfig;

    public final Context context;

    /**
     * Read by every method that works on the ad; each checks for null first and then does nothing
     * or returns a fallback.
     */
    @GuardedBy("this")
    public dc0 loadedAd;

    public BannerAdController(Context context, qi adSize, String adUnitId, e11 adLoader, ex0 eventListener) {
        this.context = context;
        this.adLoader = adLoader;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.eventListener = eventListener;
        this.requestConfig = adLoader.i_4;
        // Hands this controller, with the loader's b, to the loader's h before any request is
        // made.
        adLoader.h.u0(this, adLoader.b);
    }

    @Override
    public final gk A() {
        ex0 listener = this.eventListener;
        gk state;
        // The read holds the listener's monitor, while the setter B1 writes g without it.
        synchronized (listener) {
            state = listener.g.get();
        }
        return state;
    }

    @Override
    public final void B1(gk state) {
        Preconditions.checkMainThread(StringDecoder.decode(""));
        ex0 listener = this.eventListener;
        // g is stored and s set to true before n() runs, so n() sees both.
        listener.g.set(state);
        listener.s.set(true);
        listener.n();
    }

    @Override
    public final synchronized jl E() {
        Preconditions.checkMainThread(StringDecoder.decode(""));
        dc0 ad = this.loadedAd;
        if (ad != null) {
            return ad.e();
        }
        return null;
    }

    @Override
    public final synchronized void E2(im options) {
        Preconditions.checkMainThread(StringDecoder.decode(""));
        this.requestConfig.d = options;
    }

    @Override
    public final synchronized boolean F() {
        return this.adLoader.a();
    }

    @Override
    public final synchronized void F0(kk listener) {
        Preconditions.checkMainThread(StringDecoder.decode(""));
        this.requestConfig.r = listener;
    }

    @Override
    public final synchronized void N1(on listener) {
        Preconditions.checkMainThread(StringDecoder.decode(""));
        this.adLoader.g = listener;
    }

    /**
     * Writes the given size into the config, but p comes from the z flag of the stored adSize, not
     * of the argument. For example, when zza passes a loaded ad's size, p is still taken from the
     * field.
     */
    public final synchronized void updateAdSize(qi size) {
        x21 config = this.requestConfig;
        config.b = size;
        config.p = this.adSize.z;
    }

    public final synchronized boolean requestAd(mi request) throws RemoteException {
        Preconditions.checkMainThread(StringDecoder.decode(""));
        x5.i1_2 util = v5.p_2.B.c;
        // When x5.i1_2.i(context) holds and the request carries no E, the load is refused. A
        // message is logged, the listener gets W with what b0.i_2.m builds from code 4, and false
        // is returned without the loader seeing the request.
        if (x5.i1_2.i(this.context) && request.E == null) {
            i.l_2.o(StringDecoder.decode(""));
            ex0 listener = this.eventListener;
            if (listener != null) {
                listener.W(b0.i_2.m(4, null, null));
            }
            return false;
        }
        // Otherwise the request's r goes to sr1.g first. Then the loader runs the request for this
        // ad unit with an ac0 callback bound to this controller, and its return value becomes the
        // result.
        sr1.g(this.context, request.r);
        return this.adLoader.b(request, this.adUnitId, null, new ac0(this));
    }

    @Override
    public final void W2(ek listener) {
        Preconditions.checkMainThread(StringDecoder.decode(""));
    }

    /**
     * Re-applies the stored size to the config before each load, so a size set through n3 is used.
     */
    @Override
    public final synchronized boolean X(mi request) throws RemoteException {
        updateAdSize(this.adSize);
        return requestAd(request);
    }

    @Override
    public final synchronized void Z0(boolean enabled) {
        Preconditions.checkMainThread(StringDecoder.decode(""));
        this.requestConfig.e = enabled;
    }

    @Override
    public final dynamic.IObjectWrapper a() {
        Preconditions.checkMainThread(StringDecoder.decode(""));
        ViewGroup container = this.adLoader.f;
        return new dynamic.ObjectWrapper<>(container);
    }

    @Override
    public final synchronized void c() {
        Preconditions.checkMainThread(StringDecoder.decode(""));
        kd0 ad = this.loadedAd;
        if (ad != null) {
            ad.b();
        }
    }

    @Override
    public final synchronized void d() {
        Preconditions.checkMainThread(StringDecoder.decode(""));
        kd0 ad = this.loadedAd;
        if (ad != null) {
            ad.c.E0(null);
        }
    }

    @Override
    public final synchronized void e() {
        Preconditions.checkMainThread(StringDecoder.decode(""));
        kd0 ad = this.loadedAd;
        if (ad != null) {
            ad.c.L0(null);
        }
    }

    @Override
    public final Bundle i() {
        Preconditions.checkMainThread(StringDecoder.decode(""));
        return new Bundle();
    }

    @Override
    public final synchronized void l() {
        Preconditions.checkMainThread(StringDecoder.decode(""));
        dc0 ad = this.loadedAd;
        if (ad != null) {
            ad.i();
        }
    }

    /**
     * With a loaded ad, the size is derived from that ad's f() through z2.j_2.b; without one, it
     * is the size last written to the config.
     */
    @Override
    public final synchronized qi n() {
        Preconditions.checkMainThread(StringDecoder.decode(""));
        dc0 ad = this.loadedAd;
        if (ad != null) {
            return z2.j_2.b(this.context, Collections.singletonList(ad.f()));
        }
        return this.requestConfig.b;
    }

    /**
     * Updates both the config and the field, and with a loaded ad also calls d with the loader's
     * container and the new size, so later loads and the ad already shown both use it.
     */
    @Override
    public final synchronized void n3(qi size) {
        Preconditions.checkMainThread(StringDecoder.decode(""));
        this.requestConfig.b = size;
        this.adSize = size;
        dc0 ad = this.loadedAd;
        if (ad != null) {
            ad.d(this.adLoader.f, size);
        }
    }

    /**
     * Returns the ad's f only when the wm.p4 flag read through ij.d.c is true; otherwise returns
     * null, even with a loaded ad.
     */
    @Override
    public final synchronized gl p() {
        rm<Boolean> flag = wm.p4;
        if (!ij.d.c.a(flag).booleanValue()) {
            return null;
        }
        kd0 ad = this.loadedAd;
        if (ad == null) {
            return null;
        }
        return ad.f;
    }

    @Override
    public final void p2(el listener) {
        Preconditions.checkMainThread(StringDecoder.decode(""));
        this.eventListener.o.set(listener);
    }

    /**
     * q and v give the same result: the f string of the loaded ad's f, or null when either is
     * missing.
     */
    @Override
    public final synchronized String q() {
        kd0 ad = this.loadedAd;
        if (ad != null) {
            se0 info = ad.f;
            if (info != null) {
                return info.f;
            }
        }
        return null;
    }

    @Override
    public final void u1(oj listener) {
        Preconditions.checkMainThread(StringDecoder.decode(""));
        this.eventListener.f.set(listener);
    }

    @Override
    public final synchronized String v() {
        kd0 ad = this.loadedAd;
        if (ad != null) {
            se0 info = ad.f;
            if (info != null) {
                return info.f;
            }
        }
        return null;
    }

    @Override
    public final oj y() {
        return this.eventListener.k();
    }

    @Override
    public final void z0(lj listener) {
        Preconditions.checkMainThread(StringDecoder.decode(""));
        gx0 holder = this.adLoader.e;
        synchronized (holder) {
            holder.f = listener;
        }
    }

    /**
     * Refresh step. The container must have a View parent that x5.i1_2.r accepts, given that view,
     * a PowerManager looked up through the application context (null when there is none) and
     * x5.i1_2.y of the view's context.
     */
    @Override
    public final synchronized void zza() {
        ViewParent parent = this.adLoader.f.getParent();
        boolean canRefresh;
        if (!(parent instanceof View)) {
            canRefresh = false;
        } else {
            View view = (View) parent;
            x5.i1_2 util = v5.p_2.B.c;
            Context viewContext = view.getContext();
            Context applicationContext = viewContext.getApplicationContext();
            canRefresh = x5.i1_2.r(view,
                    applicationContext != null
                    ? (PowerManager) applicationContext.getSystemService(StringDecoder.decode("")) : null,
                    x5.i1_2.y(viewContext));
        }
        if (canRefresh) {
            qi currentSize = this.requestConfig.b;
            dc0 ad = this.loadedAd;
            // the loaded ad's own size is used when the config asks for it
            updateAdSize(ad != null && ad.g() != null && this.requestConfig.p ? z2.j_2.b(this.context, Collections.singletonList(this.loadedAd.g())) : currentSize);
            try {
                // Reloads with the config's stored request a. A RemoteException is only logged,
                // and the return skips the h.E0 call below.
                requestAd(this.requestConfig.a);
            } catch (RemoteException e) {
                i.l_2.r(StringDecoder.decode(""));
            }
            return;
        }
        // Reached when the container has no View parent or the check fails; h.E0 is then called
        // with 60 instead of loading.
        this.adLoader.h.E0(60);
    }

    /**
     * The methods from here on ignore their arguments, apart from r, which returns the ad unit id,
     * and z2, which reports false.
     */
    @Override
    public final void H3(dynamic.IObjectWrapper wrapper) {
    }

    @Override
    public final void K0(nk listener) {
    }

    @Override
    public final void L0(by listener, String str) {
    }

    @Override
    public final void N3(zx listener) {
    }

    @Override
    public final void e1(qz listener) {
    }

    @Override
    public final void h2(String str) {
    }

    @Override
    public final void k() {
    }

    @Override
    public final void n0(boolean z10) {
    }

    @Override
    public final void p0(nl config) {
    }

    @Override
    public final void q2(xd listener) {
    }

    @Override
    public final synchronized String r() {
        return this.adUnitId;
    }

    @Override
    public final void u0(xi listener) {
    }

    @Override
    public final void y1(String str) {
    }

    @Override
    public final void z1(mi request, rj listener) {
    }

    @Override
    public final boolean z2() {
        return false;
    }
}
