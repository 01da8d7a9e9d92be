/*
 * Places a native ad's view inside a caller-supplied parent and keeps an ad tracker told of that
 * view's visibility. attachAndReport checks state, moves the view into the parent, registers this
 * object for layout and scroll callbacks and reports the outcome through a StatusListener. Each
 * later layout or scroll callback calls dispatchVisibility. destroy stops the tracker and clears
 * the shared fields, after which any attach attempt reports code 2.
 */
package app.ads;

import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import java.util.Collections;

import app.util.LogUtils;
import text.Strings;
import dynamic.ObjectWrapper;
import dynamic.IObjectWrapper;

/**
 * Attaches an ad view to a parent view and reports its visibility on layout
 * and scroll changes.
 */
public final class AdViewAttacher extends ServiceStub6 implements ViewTreeObserver.OnGlobalLayoutListener,
        ViewTreeObserver.OnScrollChangedListener, Marker8 {
    public NativeAdTracker adListener;
    public View adView;
    public VideoControllerInterface videoController;
    /**
     * Set by destroy and never cleared, so an instance cannot be attached again once destroyed.
     */
    public boolean destroyed;
    /**
     * Never reset, not even by destroy, so a second attach on the same instance reports code 1.
     */
    public boolean attached;

    public AdViewAttacher(NativeAdTracker adListener, NativeAdData nativeAdData) {
        adView = nativeAdData.getAdvertiserView();
        videoController = nativeAdData.getAdInterface();
        this.adListener = adListener;
        destroyed = false;
        attached = false;
        if (nativeAdData.getStarRatingView() != null) {
            nativeAdData.getStarRatingView().setContentListener(this);
        }
    }

    /**
     * Logs a RemoteException instead of throwing it, so callers can return straight after
     * reporting.
     */
    public static final void reportCode(StatusListener listener, int code) {
        try {
            listener.onProgress(code);
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.decode(""), e);
        }
    }

    public final void attachAndReport(IObjectWrapper wrappedParent, StatusListener listener) {
        // Preconditions.checkMainThread throws unless this runs on the main thread, as the method
        // changes the view tree.
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.decode(""));
        if (destroyed) {
            LogUtils.logError(Strings.decode(""));
            reportCode(listener, 2);
            return;
        }
        // Code 0 means the view or the video controller is missing; the view is checked first when
        // choosing which decoded reason to log.
        if (adView == null || videoController == null) {
            String reason = adView == null ? Strings.decode("") : Strings.decode("");
            String prefix = Strings.decode("");
            LogUtils.logError(reason.length() != 0 ? prefix.concat(reason) : new String(prefix));
            reportCode(listener, 0);
            return;
        }
        if (attached) {
            LogUtils.logError(Strings.decode(""));
            reportCode(listener, 1);
            return;
        }
        // Set before any view work, so if a later step throws, the instance still counts as
        // attached.
        attached = true;
        // A view that already has a parent cannot be added to another, so it is taken out of any
        // old parent first.
        detachFromParent();
        ViewGroup viewGroup = (ViewGroup) ObjectWrapper.unwrap(wrappedParent);
        // -1 is MATCH_PARENT for both width and height, so the ad fills the parent.
        viewGroup.addView(adView, new ViewGroup.LayoutParams(-1, -1));
        ViewRegistrar.attachLayoutListener(adView, this);
        ViewRegistrar.attachScrollListener(adView, this);
        // Reports visibility once right away instead of waiting for the first layout or scroll
        // callback.
        dispatchVisibility();
        try {
            listener.onComplete();
        } catch (RemoteException e2) {
            LogUtils.logCaughtWarning(Strings.decode(""), e2);
        }
    }

    public final void destroy() {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.decode(""));
        // This must come before adView is nulled, because detachFromParent reads that field.
        detachFromParent();
        if (adListener != null) {
            adListener.stop();
        }
        adListener = null;
        adView = null;
        videoController = null;
        destroyed = true;
    }

    public final void detachFromParent() {
        View view = adView;
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adView);
        }
    }

    /**
     * Does nothing once destroy has cleared the tracker or the view; otherwise passes the view,
     * two empty maps and its current visibility to recordImpression.
     */
    public final void dispatchVisibility() {
        NativeAdTracker nativeAdTracker = adListener;
        if (nativeAdTracker == null) {
            return;
        }
        View view = adView;
        if (view == null) {
            return;
        }
        nativeAdTracker.recordImpression(view, Collections.emptyMap(), Collections.emptyMap(), NativeAdTracker.isViewVisible(adView));
    }

    @Override
    public final void onGlobalLayout() {
        dispatchVisibility();
    }

    @Override
    public final void onScrollChanged() {
        dispatchVisibility();
    }
}
