/*
 * Puts a native ad's view into a host container and, separately, adds an overlay view to an
 * Activity's window. The constructor only stores collaborators, taking videoOptions from the
 * session's adOptions. showOverlay passes a chain of early exits before asking overlayFactory for
 * a view and handing it to the WindowManager. attachAdView picks one of the holder's views,
 * detaches it from any old parent and centers it in the container.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.concurrent.Executor;

import adutil.SdkConfig;
import app.ads2.ViewInfoUtils;
import app.util.LogUtils;
import app.ads.StringDecoder;

public final class AdOverlayController {
    public final AdSession2 adSettings;
    public final ParcelableAdOptions videoOptions;
    public final NativeAdData viewHolder;

    public final NativeAdViewFactory clickHandler;

    public final ContentHolder renderer;
    public final SdkConfig sdkConfig;
    public final ViewFactory viewFactory;
    public final OverlayFactory overlayFactory;
    public final Executor backgroundExecutor;
    public final Executor uiExecutor;

    public AdOverlayController(SdkConfig config, AdSession2 settings, ViewFactory viewFact, NativeAdData holder, NativeAdViewFactory clickHandlerArg, OverlayFactory overlayFact, Executor bgExecutor, Executor uiExec, ContentHolder rendererArg) {
        sdkConfig = config;
        adSettings = settings;
        videoOptions = settings.adOptions;
        viewFactory = viewFact;
        viewHolder = holder;
        clickHandler = clickHandlerArg;
        overlayFactory = overlayFact;
        backgroundExecutor = bgExecutor;

        uiExecutor = uiExec;
        renderer = rendererArg;
    }

    /**
     * RelativeLayout rule ids 9 and 11 align to the parent's left and right edges, 10 and 12 to
     * its top and bottom, so 0 gives top-left, 2 bottom-right, 3 bottom-left, and 1 or any other
     * value top-right.
     */
    public static void applyLayoutRules(RelativeLayout.LayoutParams params, int position) {
        switch (position) {
            case 0:
                params.addRule(10);
                params.addRule(9);
                break;
            case 2:
                params.addRule(12);
                params.addRule(11);
                break;
            case 3:
                params.addRule(12);
                params.addRule(9);
                break;
            default:
                params.addRule(10);
                params.addRule(11);
                break;
        }
    }

    public final void showOverlay(AdOverlayView adOverlayView) {
        if (adOverlayView == null) {
            return;
        }

        View adView = adOverlayView.getAdView();
        Context context = adView.getContext();

        // Goes on only when isPackageExcluded returns true for the view factory's overlay config,
        // and returns silently otherwise.
        if (!ViewInfoUtils.isPackageExcluded(context, viewFactory.overlayConfig)) return;
        // Only an Activity context reaches the window step; any other context is logged at debug
        // level and skipped.
        if (!(context instanceof Activity)) {
            LogUtils.logDebug(StringDecoder.decode(""));
            return;
        }

        if (overlayFactory == null || adOverlayView.getOverlayLayout() == null) {
            return;
        }

        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));

            FrameLayout overlayLayout = adOverlayView.getOverlayLayout();
            View view = overlayFactory.createOverlayView(overlayLayout, windowManager);

            WindowManager.LayoutParams params = ViewInfoUtils.createOverlayLayoutParams();
            windowManager.addView(view, params);
        } catch (AdException e) {
            LogUtils.logVerboseThrowable(StringDecoder.decode(""), e);
        }
    }

    /**
     * Returns false and leaves the container untouched when the chosen view is null; otherwise it
     * clears the container and adds the view.
     */
    public final boolean attachAdView(ViewGroup container, boolean forceNew) {
        View adView = null;
        if (forceNew) {
            adView = viewHolder.getAdvertiserView();
        } else {
            NativeAdData holder = viewHolder;
            // headlineView is read under the holder's monitor; the forceNew path calls
            // getAdvertiserView without taking that monitor here.
            synchronized (holder) {
                adView = holder.headlineView;
            }
        }

        if (adView == null) {
            return false;
        }

        container.removeAllViews();
        // A View can have only one parent, so it is first removed from any ViewGroup still holding
        // it.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT and 17 is Gravity.CENTER: the flag decides
        // whether the ad fills the container or keeps its own size, centered either way.
        ViewGroup.LayoutParams layoutParams = FeatureFlags.instance.store.get(Flags.FILL_PARENT_LAYOUT).booleanValue() ? new FrameLayout.LayoutParams(-1, -1, 17) : new FrameLayout.LayoutParams(-2, -2, 17);

        container.addView(adView, layoutParams);
        return true;
    }
}
