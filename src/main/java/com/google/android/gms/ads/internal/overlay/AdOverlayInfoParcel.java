package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import ads.overlay.AdOverlayInfoParcelCreator;
import ads.overlay.NavigationRequest;
import ads.overlay.OverlayHost;
import ads.overlay.OverlayListener;
import ads.signals.AdOptionsParcel;
import app.ads.AdSession3;
import app.ads.AdWebView;
import app.ads.MessageListener2;
import app.ads.Notifier;
import app.ads.PropertyListener;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;
import text.Strings;

/**
 * What the overlay activity is to show and whom it tells: the ad's web view, its listeners (carried as binders
 * across the intent), the overlay type, orientation, content and options. Field names are the ones the overlay
 * reads ({@link ads.overlay.OverlayActivityController}).
 */
public final class AdOverlayInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdOverlayInfoParcel> CREATOR = new AdOverlayInfoParcelCreator();
    /** What a click opens, for the launcher type. */
    public final NavigationRequest f;
    /** Told of a click. */
    public final Notifier g;
    /** Told when the overlay is created, paused, resumed, stopped and closed. */
    public final OverlayListener o;
    /** The ad's web view. */
    public final AdWebView p;
    public final PropertyListener q;
    /** Base URL of {@link #t}. */
    public final String r;
    public final boolean s;
    /** HTML to load into a new web view. */
    public final String t;
    public final OverlayHost u;
    /** Requested screen orientation. */
    public final int v;
    /** Overlay type: 1 show the web view, 2 expand with a placeholder, 3 load into a new web view, 4 launch, 5 custom. */
    public final int w;
    /** URL to load into a new web view. */
    public final String x;
    public final AdSession3 y;
    public final String z;
    public final AdOptionsParcel A;
    public final MessageListener2 B;
    public final String C;
    public final IBinder D;
    public final IBinder E;
    public final IBinder F;
    public final IBinder G;
    public final String H;
    public final String I;

    public AdOverlayInfoParcel(NavigationRequest f, IBinder g, IBinder o, IBinder p, IBinder q, String r, boolean s, String t, IBinder u, int v, int w, String x, AdSession3 y, String z, AdOptionsParcel A, IBinder B, String C, IBinder D, IBinder E, IBinder F, IBinder G, String H, String I) {
        this.f = f;
        this.g = (Notifier) unwrap(g);
        this.o = (OverlayListener) unwrap(o);
        this.p = (AdWebView) unwrap(p);
        this.q = (PropertyListener) unwrap(q);
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = (OverlayHost) unwrap(u);
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = (MessageListener2) unwrap(B);
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
    }

    /** Shows the given web view (type 1). */
    public AdOverlayInfoParcel(OverlayListener listener, AdWebView webView, AdSession3 versionInfo) {
        this(null, null, listener, webView, null, null, false, null, null, -1, 1, null, versionInfo, null, null, null, null, null, null, null, null, null, null);
    }

    /** Shows the given web view (type 1) with the overlay options. */
    public AdOverlayInfoParcel(OverlayListener listener, AdWebView webView, int orientation, AdSession3 versionInfo, String layoutTag, AdOptionsParcel options, String baseUrl, String html, String extra) {
        this(null, null, listener, webView, null, baseUrl, false, html, null, orientation, 1, null, versionInfo, layoutTag, options, null, null, null, null, null, null, null, extra);
    }

    /** Launches what a click opens (type 4). */
    public AdOverlayInfoParcel(NavigationRequest navigation, Notifier clickListener, OverlayListener listener, OverlayHost host, AdSession3 versionInfo, AdWebView webView) {
        this(navigation, clickListener, listener, webView, null, null, false, null, host, -1, 4, null, versionInfo, null, null, null, null, null, null, null, null, null, null);
    }

    private AdOverlayInfoParcel(NavigationRequest f, Notifier g, OverlayListener o, AdWebView p, PropertyListener q, String r, boolean s, String t, OverlayHost u, int v, int w, String x, AdSession3 y, String z, AdOptionsParcel A, MessageListener2 B, String C, IBinder D, IBinder E, IBinder F, IBinder G, String H, String I) {
        this.f = f;
        this.g = g;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
    }

    private static Object unwrap(IBinder binder) {
        return binder == null ? null : ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(binder));
    }

    private static IBinder wrap(Object listener) {
        return listener == null ? null : new ObjectWrapper<>(listener).asBinder();
    }

    /** Puts the parcel into the intent that starts the overlay activity. */
    public static void a(Intent intent, AdOverlayInfoParcel parcel) {
        Bundle bundle = new Bundle(1);
        bundle.putParcelable(Strings.get(""), parcel);
        intent.putExtra(Strings.get(""), bundle);
    }

    /** The parcel of the intent that started the overlay activity, or null. */
    public static AdOverlayInfoParcel c(Intent intent) {
        try {
            Bundle bundle = intent.getBundleExtra(Strings.get(""));
            if (bundle == null) {
                return null;
            }
            bundle.setClassLoader(AdOverlayInfoParcel.class.getClassLoader());
            return bundle.getParcelable(Strings.get(""));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 2, this.f, flags, false);
        ParcelWriter.writeBinder(parcel, 3, wrap(this.g), false);
        ParcelWriter.writeBinder(parcel, 4, wrap(this.o), false);
        ParcelWriter.writeBinder(parcel, 5, wrap(this.p), false);
        ParcelWriter.writeBinder(parcel, 6, wrap(this.q), false);
        ParcelWriter.writeString(parcel, 7, this.r, false);
        parcel.writeInt(262152);
        parcel.writeInt(this.s ? 1 : 0);
        ParcelWriter.writeString(parcel, 9, this.t, false);
        ParcelWriter.writeBinder(parcel, 10, wrap(this.u), false);
        parcel.writeInt(262155);
        parcel.writeInt(this.v);
        parcel.writeInt(262156);
        parcel.writeInt(this.w);
        ParcelWriter.writeString(parcel, 13, this.x, false);
        ParcelWriter.writeParcelable(parcel, 14, this.y, flags, false);
        ParcelWriter.writeString(parcel, 16, this.z, false);
        ParcelWriter.writeParcelable(parcel, 17, this.A, flags, false);
        ParcelWriter.writeBinder(parcel, 18, wrap(this.B), false);
        ParcelWriter.writeString(parcel, 19, this.C, false);
        ParcelWriter.writeBinder(parcel, 20, this.D, false);
        ParcelWriter.writeBinder(parcel, 21, this.E, false);
        ParcelWriter.writeBinder(parcel, 22, this.F, false);
        ParcelWriter.writeBinder(parcel, 23, this.G, false);
        ParcelWriter.writeString(parcel, 24, this.H, false);
        ParcelWriter.writeString(parcel, 25, this.I, false);
        ParcelWriter.endHeader(parcel, start);
    }
}
