/*
 * Runs a full-screen ad overlay inside a host Activity and follows that Activity's lifecycle
 * callbacks. onSaveState reads the overlay info from the launch intent, builds the root layout,
 * and picks a setup path based on the info's w value. setupAdView then either reuses the source
 * web view or creates a new one and loads a URL or HTML. It also sets orientation and background
 * and adds a close button, except for type 5, which shows an opt-in dialog instead. Pause, stop
 * and destroy all lead to destroyIfFinishing, which runs teardown once, either immediately or
 * after a delay. teardown returns the web view to its original parent or to the application
 * context and reports closeState.
 */
package ads.overlay;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdSession3;
import app.ads.AdWebView;
import app.ads.AdWebViewImpl;
import ads.BaseWebViewClient;
import app.ads.Callback4;
import app.ads.WebViewOptions;
import app.ads.FeatureFlags;
import app.ads.LiteExtension;
import app.ads.MessageListener2;
import app.ads.NoFlagsBinder;
import app.ads.OfflineOptInHandler;
import app.ads.PropertyListener;
import app.ads.Flags;
import ads.WebViewConfig;
import app.ads.WebViewFactory2;

import app.ads2.ClientUtil;

import app.util.LogUtils;

import ads.signals.ServiceContainer;
import ads.signals.UrlReporter;

import text.Strings;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

public class OverlayActivityController extends NoFlagsBinder implements OverlayLifecycle {
    /**
     * Fully transparent color, used as the root background when transparentBackground is set.
     */
    public static final int TRANSPARENT = Color.argb(0, 0, 0, 0);
    public final Activity activity;
    public AdOverlayInfoParcel adOverlayInfo;
    public AdWebView adWebView;
    public boolean orientationRequested = false;
    public boolean hasSavedState = false;
    public boolean transparentBackground = false;
    public boolean orientationLocked = false;
    /**
     * Exit code reported through onOverlayClosing(closeState - 1) and setExitState. It is set to 1
     * on view creation or back press, 2 by onCloseRequested, 3 by close(), and 4 after a setup
     * failure or when the session version is above 7500000.
     */
    public int closeState = 1;
    /**
     * Guards the closeScheduled check and the posting of delayedCloseTask, so only one delayed
     * close can be scheduled at a time.
     */
    public final Object lock = new Object();
    /**
     * One-shot guard so that destroyIfFinishing acts only once, even though onPause, onStop2 and
     * onDestroy all call it.
     */
    public boolean destroyed = false;
    /**
     * One-shot guard for teardown, so the web view is never detached or returned twice.
     */
    public boolean dismissed = false;
    public boolean showIntro = true;
    public Runnable delayedCloseTask;
    public ViewPlaceholder placeholder;
    public CloseButtonView closeButton;
    public InterceptLayout rootLayout;
    public boolean closeScheduled;
    public boolean contentViewSet;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public FrameLayout customViewContainer;

    public OverlayActivityController(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCreateView() {
        this.closeState = 1;
    }

    @Override
    public void onSaveState(Bundle bundle) {
        // Requests FEATURE_NO_TITLE. Android only accepts this before setContentView, which is why
        // it runs before any setup.
        this.activity.requestWindowFeature(1);
        // A null bundle means this is a first launch rather than a recreation. In that case the
        // flag is false, and the creation callbacks below are allowed to fire.
        this.hasSavedState = bundle != null && bundle.getBoolean(Strings.decode(""), false);
        try {
            this.adOverlayInfo = AdOverlayInfoParcel.c(this.activity.getIntent());
            if (this.adOverlayInfo == null) {
                throw new OverlayException(Strings.decode(""));
            }
            if (this.adOverlayInfo.y.version > 7500000) closeState = 4;
            if (this.activity.getIntent() != null) showIntro = this.activity.getIntent().getBooleanExtra(Strings.decode(""), true);
            // When A is null, transparency depends only on w being 5. That makes the next
            // condition false, so A.bitmapId is read only when A is non-null.
            this.transparentBackground = this.adOverlayInfo.A != null ? this.adOverlayInfo.A.transparentBackground : this.adOverlayInfo.w == 5;
            if (this.transparentBackground && this.adOverlayInfo.w != 5 && this.adOverlayInfo.A.bitmapId != -1) {
                new CachedBitmapLoader(this).start();
            }
            if (bundle == null) {
                // These notifications run only on first creation, so recreating the Activity does
                // not report the same overlay twice.
                if (this.adOverlayInfo.o != null && this.showIntro) this.adOverlayInfo.o.onOverlayCreated();
                if (this.adOverlayInfo.w != 1 && this.adOverlayInfo.g != null)
                    this.adOverlayInfo.g.onAdSwipeGestureClicked();
            }
            this.rootLayout = new InterceptLayout(this.activity, this.adOverlayInfo.z, this.adOverlayInfo.y.interceptEnabled, this.adOverlayInfo.I);
            // A fixed id lets the framework save and restore the root layout's view state.
            this.rootLayout.setId(1000);
            ServiceContainer.INSTANCE.networkMonitor.registerActivity(this.activity);
            // Types 1 and 5 reuse the source web view. Type 2 reuses it too, but first records its
            // original position so teardown can put it back. Type 3 creates a fresh web view. Any
            // other value aborts setup.
            switch (this.adOverlayInfo.w) {
                case 1:
                    this.setupAdView(false);
                    return;
                case 2:
                    this.placeholder = new ViewPlaceholder(this.adOverlayInfo.p);
                    this.setupAdView(false);
                    return;
                case 3:
                    this.setupAdView(true);
                    return;
                case 5:
                    this.setupAdView(false);
                    return;
                default:
                    throw new OverlayException(Strings.decode(""));
            }
        } catch (OverlayException exception) {
            LogUtils.logWarning(exception.getMessage());
            // On any setup failure the exit code becomes 4 and the Activity finishes, and teardown
            // later reports that code.
            closeState = 4;
            this.activity.finish();
        }
    }

    @Override
    public final void onCloseRequested() {
        closeState = 2;
        activity.finish();
    }

    public final void destroyIfFinishing() {
        // Does nothing unless the Activity is actually finishing, so a pause that is not followed
        // by finish keeps the overlay alive.
        if (!this.activity.isFinishing() || this.destroyed) return;
        this.destroyed = true;
        if (this.adWebView != null) {
            this.adWebView.onOverlayClosing(this.closeState - 1);
            synchronized (this.lock) {
                // If the web view asks to delay closing, a DispatchTask is posted after
                // CLOSE_DELAY_MS and this method returns without calling teardown. The destroyed
                // flag stays set, so later calls do not post a second task.
                if (!this.closeScheduled && this.adWebView.shouldDelayClose()) {
                    this.delayedCloseTask = new DispatchTask(this);
                    ClientUtil.mainHandler.postDelayed(
                            this.delayedCloseTask,
                            ((Long) FeatureFlags.instance.store.get(Flags.CLOSE_DELAY_MS)).longValue());
                    return;
                }
            }
        }
        this.teardown();
    }

    @Override
    public final boolean isFinishing() {
        // Back handling resets closeState to 1. It returns true to allow the close, or false when
        // the back press is consumed by web view navigation or refused by the web view.
        this.closeState = 1;
        if (this.adWebView == null) return true;
        if (FeatureFlags.instance.store.get(Flags.BACK_NAVIGATES_WEBVIEW) && this.adWebView.canGoBack()) {
            this.adWebView.goBack();
            return false;
        }
        boolean canClose = this.adWebView.isCloseAllowed();
        // When the web view refuses to close, it receives an event instead, and the Activity stays
        // open.
        if (!canClose) this.adWebView.dispatchEvent(Strings.decode(""), Collections.emptyMap());
        return canClose;
    }

    @Override
    public final void onRestart() {
    }

    @Override
    public final void onStart() {
        // RESUME_ON_START decides whether the web view resumes here or in onResume. Exactly one of
        // the two calls onResume for a given flag value.
        if (FeatureFlags.instance.store.get(Flags.RESUME_ON_START)) {
            if (adWebView != null) {
                if (!adWebView.isDestroyed()) {
                    adWebView.onResume();
                    return;
                }
            }
            LogUtils.logWarning(Strings.decode(""));
        }
    }

    @Override
    public final void onResume() {
        if (this.adOverlayInfo != null && this.adOverlayInfo.o != null)
            adOverlayInfo.o.onResumeNotify();
        applyFullscreenFlags(this.activity.getResources().getConfiguration());
        if (!FeatureFlags.instance.store.get(Flags.RESUME_ON_START)) {
            if (adWebView != null) {
                if (!adWebView.isDestroyed()) {
                    adWebView.onResume();
                    return;
                }
            }
            LogUtils.logWarning(Strings.decode(""));
        }
    }

    @Override
    public final void onStop() {
        this.contentViewSet = true;
    }

    @Override
    public final void onStop2() {
        // Pausing here mirrors onStart. The pause is skipped when finishing with a placeholder,
        // because that web view goes back to its original parent still live.
        if (FeatureFlags.instance.store.get(Flags.RESUME_ON_START) && this.adWebView != null && (!this.activity.isFinishing() || this.placeholder == null)) this.adWebView.onPause();
        destroyIfFinishing();
    }

    @Override
    public final void onPause() {
        // A custom full-screen view is dismissed on pause so that the root layout and orientation
        // are restored before the Activity stops.
        hideCustomView();
        if (this.adOverlayInfo != null && this.adOverlayInfo.o != null)
            adOverlayInfo.o.onPauseNotify();
        if (!FeatureFlags.instance.store.get(Flags.RESUME_ON_START) && this.adWebView != null && (!this.activity.isFinishing() || this.placeholder == null)) this.adWebView.onPause();
        destroyIfFinishing();
    }

    @Override
    public final void onDestroy() {
        if (this.adWebView != null) {
            try {
                // A NullPointerException from the removal is swallowed so that destroyIfFinishing
                // still runs.
                this.rootLayout.removeView(this.adWebView.getView());
            } catch (final NullPointerException ignored) {
            }
        }
        destroyIfFinishing();
    }

    @Override
    public final void onFinish() {
        if (this.adOverlayInfo != null && this.adOverlayInfo.o != null) adOverlayInfo.o.onStopNotify();
    }

    @Override
    public final void onResult(Bundle bundle) {
        // Stores the flag that onSaveState reads back when the Activity is recreated.
        bundle.putBoolean(Strings.decode(""), this.hasSavedState);
    }

    @Override
    public final void onSessionChanged(IObjectWrapper wrapper) {
        // The wrapper holds a Configuration, and fullscreen flags are reapplied for it, for
        // example after a change into or out of multi-window mode.
        applyFullscreenFlags((Configuration) ObjectWrapper.unwrap(wrapper));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public final void teardown() {
        if (this.dismissed) {
            return;
        }

        dismissed = true;

        if (this.adWebView != null) {
            // The web view has to leave the overlay root first, because a view can belong to only
            // one parent when it is re-added elsewhere.
            this.rootLayout.removeView(this.adWebView.getView());
            if (this.placeholder != null) {
                this.adWebView.attachContext(this.placeholder.context);
                this.adWebView.setOverlayActive(false);
                // Puts the reused web view back at its original index, with its original layout
                // params, in the parent recorded during type 2 setup. Clearing placeholder
                // prevents a second restore.
                this.placeholder.parent.addView(this.adWebView.getView(), this.placeholder.index, this.placeholder.layoutParams);
                this.placeholder = null;
            } else if (this.activity.getApplicationContext() != null) {
                // When there is no placeholder, the web view is switched from the Activity to the
                // application context.
                this.adWebView.attachContext(this.activity.getApplicationContext());
            }
            this.adWebView = null;
        }

        if (this.adOverlayInfo != null && this.adOverlayInfo.o != null)
            this.adOverlayInfo.o.setExitState(closeState);

        if (this.adOverlayInfo != null && this.adOverlayInfo.p != null) {
            IObjectWrapper wrapper = this.adOverlayInfo.p.getWrapper();
            View root = this.adOverlayInfo.p.getView();

            if (wrapper != null && root != null) {
                // Re-registers the source web view's own view, replacing the rootLayout
                // registration made in setupAdView.
                ServiceContainer.INSTANCE.pipeline.registerView(wrapper, root);
            }
        }
    }

    public final void hideCustomView() {
        if (this.adOverlayInfo != null && this.orientationRequested)
            this.setOrientation(this.adOverlayInfo.v);

        if (this.customViewContainer != null) {
            // Puts the overlay root back as the content view before the custom view container is
            // emptied and released.
            this.activity.setContentView(this.rootLayout);
            contentViewSet = true;
            this.customViewContainer.removeAllViews();
            this.customViewContainer = null;
        }

        if (this.customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }

        orientationRequested = false;
    }

    public final void close() {
        closeState = 3;
        activity.finish();
        // Passing 0 and 0 suppresses the exit animation for type 5 overlays.
        if (this.adOverlayInfo != null && this.adOverlayInfo.w == 5) activity.overridePendingTransition(0, 0);
    }

    public final void addCloseButton(final boolean z) {
        int i = FeatureFlags.instance.store.get(Flags.CLOSE_BUTTON_PADDING);

        ButtonParams buttonParams = new ButtonParams();
        buttonParams.size = 50;
        // z true gives left padding and aligns the button to the parent's right edge (rule 11). z
        // false gives right padding and aligns it to the left edge (rule 9). With a padding flag
        // of 10 and z true, left is 10 and right is 0. Rule 10 pins the button to the top.
        buttonParams.paddingLeft = true != z ? 0 : i;
        buttonParams.paddingRight = true != z ? i : 0;
        buttonParams.paddingTop = i;
        this.closeButton = new CloseButtonView(this.activity, buttonParams, this);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(10);
        layoutParams.addRule(true != z ? 9 : 11);

        // Visibility is decided before the button is added, so it never flashes visible when it
        // should be hidden.
        this.updateCloseButtonVisibility(z, this.adOverlayInfo.s);
        rootLayout.addView(closeButton, layoutParams);
    }

    public final void updateCloseButtonVisibility(boolean z, boolean z2) {
        boolean hasMraid = FeatureFlags.instance.store.get(Flags.CUSTOM_CLOSE_EVENT)
                && this.adOverlayInfo != null
                && this.adOverlayInfo.A != null
                && this.adOverlayInfo.A.sendCloseEvent;
        boolean hasMraidOpen = FeatureFlags.instance.store.get(Flags.HIDE_CLOSE_BUTTON)
                && this.adOverlayInfo != null
                && this.adOverlayInfo.A != null
                && this.adOverlayInfo.A.hideCloseButton;

        // A JSON event goes to the web view only when close events are enabled and the button is
        // not being forced hidden.
        if (z && z2 && hasMraid && !hasMraidOpen) {
            String str = Strings.decode("");
            String str2 = Strings.decode("");

            try {
                JSONObject json = new JSONObject()
                        .put(Strings.decode(""), str2)
                        .put(Strings.decode(""), str);

                if (this.adWebView != null) this.adWebView.onJson(Strings.decode(""), json);
            } catch (JSONException e) {
                LogUtils.logErrorThrowable(Strings.decode(""), e);
            }
        }

        if (this.closeButton != null) {
            // The button is hidden (GONE) when hideCloseButton applies, or when z2 is true without
            // sendCloseEvent. For example, z2 true, hasMraid false and hasMraidOpen false gives v
            // = 1, so the button is hidden. Note that z never affects visibility.
            int v = !hasMraidOpen && (!z2 || hasMraid) ? 0 : 1;
            if (v != 0) {
                this.closeButton.button.setVisibility(8);
            } else {
                this.closeButton.button.setVisibility(0);
            }
        }
    }

    public final void setupAdView(boolean z) throws OverlayException {
        // The no-title request is repeated only while no content view has been set, because
        // Android rejects it afterwards.
        if (!this.contentViewSet) activity.requestWindowFeature(1);

        Window window = this.activity.getWindow();

        if (window == null) throw new OverlayException(Strings.decode(""));

        final LiteExtension adWebViewClient = adOverlayInfo.p != null ? adOverlayInfo.p.getAdClient() : null;
        boolean isMraidAdOverlay = (adWebViewClient != null && ((BaseWebViewClient) adWebViewClient).isMraid());
        this.orientationLocked = false;

        if (isMraidAdOverlay) {
            // Requested orientation 6 (sensor landscape) while the device is currently portrait
            // (1), or 7 (sensor portrait) while it is landscape (2), means a rotation is pending.
            // orientationLocked then delays onOverlayShown.
            if (adOverlayInfo.v == 6) {
                orientationLocked
                        = this.activity.getResources().getConfiguration().orientation == 1;
            } else if (adOverlayInfo.v == 7) {
                orientationLocked
                        = this.activity.getResources().getConfiguration().orientation == 2;
            }
        }

        LogUtils.logDebug(new StringBuilder(46).append(Strings.decode("")).append(orientationLocked).toString());
        setOrientation(adOverlayInfo.v);
        window.setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        LogUtils.logDebug(Strings.decode(""));

        if (!transparentBackground) {
            // Opaque black background.
            this.rootLayout.setBackgroundColor(-16777216);
        } else {
            this.rootLayout.setBackgroundColor(TRANSPARENT);
        }
        // The content view is set before any web view is attached, so the root is already in the
        // window when it is populated.
        this.activity.setContentView(this.rootLayout);
        contentViewSet = true;

        if (z) {
            try {
                WebViewFactory2 webViewFactory = ServiceContainer.INSTANCE.clock;
                Activity activity = this.activity;
                WebViewConfig webViewConfig = this.adOverlayInfo.p != null ? adOverlayInfo.p.getViewConfig() : null;
                String str2 = this.adOverlayInfo.p != null ? this.adOverlayInfo.p.getSourceName() : null;
                AdSession3 adSession3 = this.adOverlayInfo.y;
                AdWebView sourceWebView = this.adOverlayInfo.p;
                String str3 = sourceWebView != null ? sourceWebView.getRequestInfo() : null;
                WebViewOptions debugLogWriter = new WebViewOptions();
                AdWebView createWebView = WebViewFactory2.createWebView(
                        activity, webViewConfig, str2, true, isMraidAdOverlay, null, null, adSession3, null, null, str3, debugLogWriter,
                        null, null
                );
                this.adWebView = createWebView;
            } catch (Exception e) {
                LogUtils.logErrorThrowable(Strings.decode(""), e);
                throw new OverlayException(Strings.decode(""));
            }
            final LiteExtension adWebViewClient2 = ((AdWebViewImpl) this.adWebView).getAdClient();
            MessageListener2 messageListener = this.adOverlayInfo.B;
            PropertyListener propertyListener = this.adOverlayInfo.q;
            OverlayHost overlayHost = this.adOverlayInfo.u;
            UrlReporter reporter = this.adOverlayInfo.p != null ? ((BaseWebViewClient) adOverlayInfo.p.getAdClient()).urlReporter : null;

            ((BaseWebViewClient) adWebViewClient2).configure(null, messageListener, null, propertyListener, overlayHost, true, null, reporter, null,
                    null, null, null, null,
                    null, null
            );

            Callback4 callback = new Callback4(this);
            ((BaseWebViewClient) this.adWebView.getAdClient()).callback = callback;

            // A URL in x takes priority. Otherwise the HTML in t is loaded against base URL r. If
            // neither is set, the overlay cannot show anything and setup aborts.
            if (this.adOverlayInfo.x != null) {

                this.adWebView.
                        loadUrl(this.adOverlayInfo.x);
            } else if (this.adOverlayInfo.t != null) {
                this.adWebView.
                        loadDataWithBaseURL(this.adOverlayInfo.r, this.adOverlayInfo.t, Strings.decode(""), Strings.decode(""), null);


            } else {
                throw new OverlayException(Strings.decode(""));
            }

            if (this.adOverlayInfo.p != null) {
                this.adOverlayInfo.p.setPendingOverlay(this);
            }
        } else {
            // Reuse path: the source web view is moved into this Activity's context. teardown
            // later undoes this.
            this.adWebView = this.adOverlayInfo.p;
            this.adWebView.attachContext(this.activity);
        }

        adWebView.attachOverlay(this);

        if (this.adOverlayInfo.p != null) {
            IObjectWrapper wrapper = this.adOverlayInfo.p.getWrapper();
            ViewGroup root = this.rootLayout;

            if (wrapper != null && root != null) {
                ServiceContainer.INSTANCE.pipeline.registerView(wrapper, root);
            }
        }

        if (this.adOverlayInfo.w != 5) {
            ViewParent parent = adWebView.getParent();
            // Detaches the web view from its current parent so that addView does not fail for a
            // view that already has a parent.
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adWebView.getView());
            }
            if (this.transparentBackground) adWebView.enableTransparentBackground();

            // Fills the root layout, with -1 meaning MATCH_PARENT in both directions.
            this.rootLayout.addView(adWebView.getView(), -1, -1);
        }

        // Only a reused web view is told it is shown, and only when no rotation is pending.
        if (!z && !this.orientationLocked) adWebView.onOverlayShown();

        if (this.adOverlayInfo.w != 5) {
            this.addCloseButton(isMraidAdOverlay);

            if (adWebView.hasCustomClose()) {
                this.updateCloseButtonVisibility(isMraidAdOverlay, true);
            }

            return;
        }
        // Type 5 skips the web view and close button entirely and shows the opt-in dialog with the
        // info's opt-in fields.
        OfflineOptInHandler.showOptInDialog(this.activity, this, this.adOverlayInfo.G, this.adOverlayInfo.D,
                this.adOverlayInfo.E, this.adOverlayInfo.F, this.adOverlayInfo.C, this.adOverlayInfo.H
        );
    }

    public final void applyFullscreenFlags(Configuration configuration) {
        boolean shouldUseFullscreen = (this.adOverlayInfo != null
                && this.adOverlayInfo.A != null
                && this.adOverlayInfo.A.forceFullscreen);
        boolean shouldUseInAppFullscreen = ServiceContainer.INSTANCE.networkMonitor.isMultiWindow(
                this.activity,
                configuration);
        int shouldUseLowProfile = 0;
        int shouldHideAndroidSystemUI = 1;

        // System UI is hidden unless the background is transparent without forceFullscreen, or the
        // Activity is in multi-window mode. Navigation is hidden only on SDK 19 or later and only
        // when A.hideNavigation is set.
        if ((!this.transparentBackground || shouldUseFullscreen)
                && !shouldUseInAppFullscreen) {
            if (Build.VERSION.SDK_INT >= 19) {
                shouldUseLowProfile = (this.adOverlayInfo != null
                        && this.adOverlayInfo.A != null
                        && this.adOverlayInfo.A.hideNavigation) ? 1 : 0;
            }
        } else {
            shouldHideAndroidSystemUI = 0;
        }

        Window window = this.activity.getWindow();
        boolean shouldUseNewFlag = FeatureFlags.instance.store.get(Flags.IMMERSIVE_MODE);

        // Without IMMERSIVE_MODE, or below SDK 19, legacy window flags are used. Otherwise system
        // UI visibility is set directly. For example, an opaque overlay with hideNavigation on a
        // newer SDK gets 5894, which adds the hide-navigation bits to the 5380 fullscreen set. 256
        // keeps only the stable layout.
        if (!shouldUseNewFlag
                || Build.VERSION.SDK_INT < 19) {

            if (shouldHideAndroidSystemUI != 0) {
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

                if (Build.VERSION.SDK_INT >= 19 && shouldUseLowProfile != 0) {
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            } else {
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else {
            if (shouldHideAndroidSystemUI != 0) {
                window.getDecorView().setSystemUiVisibility((shouldUseLowProfile != 0)
                        ? 5894
                        : 5380);
            } else {
                window.getDecorView().setSystemUiVisibility(256);
            }
        }
    }

    public final void setOrientation(int orientation) {
        int targetSdkVersion = this.activity.getApplicationInfo().targetSdkVersion;

        // Orientation requests are skipped for the configured target/platform SDK range.
        if (targetSdkVersion >= FeatureFlags.instance.store.get(Flags.numberSetting238)
                && targetSdkVersion <= FeatureFlags.instance.store.get(Flags.numberSetting239)
                && Build.VERSION.SDK_INT >= FeatureFlags.instance.store.get(Flags.numberSetting240)
                && Build.VERSION.SDK_INT <= FeatureFlags.instance.store.get(Flags.numberSetting241)) return;

        // Failures from setRequestedOrientation are reported and not rethrown, so setup continues
        // in the current orientation.
        try {
            this.activity.setRequestedOrientation(orientation);
        } catch (Throwable e) {
            ServiceContainer.INSTANCE.cache.reportException(e, Strings.decode(""));
        }
    }
}
