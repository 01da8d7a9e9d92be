/*
 * Drives a native ad's life: start queues dispatch work, showAd and hideAd attach and detach an
 * AdOverlayView, trackImpression opens a measurement session through ServiceContainer's pipeline,
 * and recordImpression reports an impression at most once. handleAd must run before
 * registerClickViews or recordImpression can use currentAd. Most state changes happen under the
 * object's lock. The shared flags recorded, destroyed and usesSecondaryView gate later calls. When
 * flag 103 is on, showing and hiding are posted to the main handler instead of running inline.
 */
package app.ads;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import ads.signals.ServiceContainer;
import app.ads2.ClientUtil;
import app.ads2.DispatchTask;
import app.ads2.ListenerTask;
import app.ads2.TaskRunner;
import androidx.collection.ArrayMap;
import dynamic.IObjectWrapper;
import app.text.Strings;
import app.util.LogUtils;
import app.util.TextAppender;

public final class NativeAdTracker extends ComponentHolder {
	/**
	 * Latched true once an impression is recorded or initFromBundle succeeds. After that,
	 * recordImpression and initFromBundle return without calling the helper.
	 */
	public boolean recorded;
	public final AdOverlayController adRenderer;
	public AdOverlayView currentAd;
	public final ConfigSnapshot configLoader;
	public final AdClickHandler clickHandler;
	public final Context context;
	/**
	 * Set by stop, after which handleAd ignores new views.
	 */
	public boolean destroyed;
	public final Lazy<ConfigEntry> interstitialListeners;
	public final Lazy<SignalRecord> rewardedListeners;
	public final Lazy<BannerListener> bannerListeners;
	public final Lazy<AdViewAttacher> nativeListeners;
	public final Lazy<AdViewBridge> appOpenListeners;
	public final NativeAdData adState;
	public final Executor executor;
	public final StateFlags2 gateChecker;
	public final ContentHolder viewFactory;
	public final NativeAdListener trackerHelper;
	/**
	 * True only after trackImpression attached the star rating view. registerClickViews reports to
	 * that view only then.
	 */
	public boolean usesSecondaryView;
	public final UrlInterceptorChain signalProvider;
	public final AppEventRelay timer;
	/**
	 * Keys come from the test-mode overrides and start as false in handleAd. recordImpression
	 * refuses to record while any entry is false.
	 */
	public final Map<String, Boolean> viewVisibility;
	public final List<ViewObserver> overlays;
	public final AdSession3 adSize;

	@Override
	public final void start() {
		// DispatchTask is always queued. ListenerTask is skipped when the ad type is 7. Both are
		// queued before the superclass starts.
		executor.execute(new DispatchTask(this));
		if (adState.getType() != 7) {
			Executor executor = this.executor;
			NativeAdListener trackerHelper = this.trackerHelper;
			executor.execute(new ListenerTask(trackerHelper));
		}
		super.start();
	}

	@Override
	public final synchronized void stop() {
		// The flag is set under the lock before queuing teardown, so a later synchronized handleAd
		// sees it and does nothing.
		destroyed = true;
		executor.execute(new TaskRunnable(this));
		super.stop();
	}

	public final void trackImpression(String clickSignals, boolean b) {
		// Needs the gate to be open and at least one of the call-to-action or star rating views.
		// The call-to-action view is preferred. When only the star rating view exists, it becomes
		// the reporting view and the decoded secondary label is used; otherwise the label stays
		// null.
		if (gateChecker.isEnabled()) {
			AdWebView thirdPartyReportingView = adState.getCallToActionView();
			AdWebView starRatingView = adState.getStarRatingView();
			if (thirdPartyReportingView == null && starRatingView == null) {
				return;
			}
			String secondaryLabel;
			if (thirdPartyReportingView != null) {
				secondaryLabel = null;
			} else {
				secondaryLabel = Strings.decode("");
				thirdPartyReportingView = starRatingView;
			}
			ServiceContainer serviceContainer = ServiceContainer.INSTANCE;
			// If the pipeline is unavailable for this context, the method warns and stops before
			// any session is made.
			if (!serviceContainer.pipeline.isAvailable(context)) {
				LogUtils.logWarning(Strings.decode(""));
				return;
			}
			AdSession3 adSession3 = adSize;
			int sizeFirst = adSession3.primaryValue;
			int sizeSecond = adSession3.secondaryValue;
			// Combines the primary and secondary size values into the single string that both
			// session calls take first.
			String appendLabelled = TextAppender.appendLabelled("", new StringBuilder(23).append(sizeFirst), sizeSecond);
			Flag<Boolean> flag1 = Flags.flagSetting204;
			FeatureFlags featureFlags = FeatureFlags.instance;
			IObjectWrapper session;
			// Flag 204 selects the detailed session. With a star rating view it uses kind p and
			// mode o. Without one it uses kind o with mode q for ad type 3 or mode p otherwise;
			// for example, type 3 gives mode q. The other branch makes a basic session.
			if (featureFlags.store.get(flag1).booleanValue()) {
				com.google.android.gms.internal.ads.s_2 kind;
				com.google.android.gms.internal.ads.t_2 mode;
				if (starRatingView != null) {
					kind = com.google.android.gms.internal.ads.s_2.p;
					mode = com.google.android.gms.internal.ads.t_2.o;
				} else {
					kind = com.google.android.gms.internal.ads.s_2.o;
					mode = adState.getType() == 3 ? com.google.android.gms.internal.ads.t_2.q
							: com.google.android.gms.internal.ads.t_2.p;
				}
				session = serviceContainer.pipeline.createSession(appendLabelled, thirdPartyReportingView.getWebView(), "",
						Strings.decode(""), secondaryLabel, clickSignals, mode, kind, configStore.sessionOptions);
			} else {
				session = serviceContainer.pipeline.createBasicSession(appendLabelled, thirdPartyReportingView.getWebView(), "",
						Strings.decode(""), secondaryLabel, clickSignals);
			}
			if (session == null) {
				LogUtils.logWarning(Strings.decode(""));
				return;
			}
			// Stored under adState's lock. registerView later reads this session through
			// getIconView.
			synchronized (adState) {
				adState.iconView = session;
			}
			thirdPartyReportingView.setDelegate(session);
			// The star rating view is attached to the session even when a call-to-action view was
			// chosen as the reporting view.
			if (starRatingView != null) {
				View view = starRatingView.getView();
				serviceContainer.pipeline.attachView(session, view);
				usesSecondaryView = true;
			}
			// The session is started only when the caller asks. Flag 206 then also reports an
			// event with empty params.
			if (b) {
				serviceContainer.pipeline.startSession(session);
				Flag<Boolean> flag2 = Flags.flagSetting206;
				if (featureFlags.store.get(flag2).booleanValue()) {
					ArrayMap params = new ArrayMap<>();
					thirdPartyReportingView.onReport(Strings.decode(""), params);
				}
			}
		}
	}

	/**
	 * Attaches the view to the session stored by trackImpression. It does nothing until such a
	 * session, a call-to-action view and an open gate all exist.
	 */
	public final void registerView(View view) {
		IObjectWrapper iconView = adState.getIconView();
		AdWebView callToActionView = adState.getCallToActionView();
		if (gateChecker.isEnabled() && iconView != null && callToActionView != null && view != null) {
			ServiceContainer.INSTANCE.pipeline.attachView(iconView, view);
		}
	}

	/**
	 * Ignored after stop. Otherwise the view becomes currentAd, a Record is queued on the
	 * renderer's background executor, and the helper attaches the ad, image and touchable views.
	 */
	public final synchronized void handleAd(AdOverlayView view) {
		if (destroyed) {
			return;
		}
		currentAd = view;
		AdOverlayController adOverlayController = adRenderer;
		adOverlayController.backgroundExecutor.execute(new Record(adOverlayController, view));
		trackerHelper.attachViews(view.getAdView(), view.getImageViews(), view.getTouchableViews(), view, view);
		Flag<Boolean> flag1 = Flags.flagSetting127;
		FeatureFlags featureFlags = FeatureFlags.instance;
		if (featureFlags.store.get(flag1).booleanValue()) {
			UrlInterceptorChain urlInterceptorChain = this.signalProvider;
			ViewSignalCollector collector = urlInterceptorChain.collector;
			if (collector != null) {
				collector.collect(view.getAdView());
			}
		}
		Flag<Boolean> flag2 = Flags.flagSetting104;
		// Flag 104 in test mode: each override key is marked unseen. Each key whose clickable view
		// is still alive gets a ViewObserver holding a ResultHandler for that key, and the
		// observer is notified with state 3.
		if (featureFlags.store.get(flag2).booleanValue()) {
			AdConfig2 adConfig = configStore;
			if (adConfig.testMode) {
				Iterator<String> keysRet = adConfig.overridesJson.keys();
				if (keysRet != null) {
					while (keysRet.hasNext()) {
						String key = keysRet.next();
						// currentAd is the view just stored above, so the lookup is in this ad's
						// clickable views.
						WeakReference<View> weakReference = (WeakReference<View>) currentAd.getClickableViews().get(key);
						viewVisibility.put(key, false);
						if (weakReference != null) {
							View clickRefView = weakReference.get();
							if (clickRefView != null) {
								Context context = this.context;
								ViewObserver adVideoController = new ViewObserver(context, clickRefView);
								overlays.add(adVideoController);
								ResultHandler clickListener = new ResultHandler(this, key);
								adVideoController.listeners.add(clickListener);
								adVideoController.notifyState(3);
							}
						}
					}
				}
			}
		}
		if (view.getVideoController() != null) {
			view.getVideoController().addListener(this.clickHandler);
		}
	}

	/**
	 * Reverses handleAd: it detaches views, clears and disables the overlay layout, and removes
	 * the video listener. Clearing currentAd makes registerClickViews skip the overlay.
	 */
	public final void unloadAd(AdOverlayView view) {
		NativeAdListener nativeAdListener = trackerHelper;
		nativeAdListener.detachViews(view.getAdView(), view.getClickableViews());
		if (view.getOverlayLayout() != null) {
			view.getOverlayLayout().setClickable(false);
			view.getOverlayLayout().removeAllViews();
		}
		if (view.getVideoController() != null) {
			view.getVideoController().listeners.remove(clickHandler);
		}
		currentAd = null;
	}

	public final synchronized void saveState(Bundle bundle) {
		trackerHelper.handleSave(bundle);
	}

	/**
	 * The result is latched. Once the helper succeeds, later calls return true without reading the
	 * bundle.
	 */
	public final synchronized boolean initFromBundle(Bundle bundle) {
		if (recorded) {
			return true;
		} else {
			recorded = trackerHelper.handleInit(bundle);
			return recorded;
		}
	}

	public final synchronized void restoreState(Bundle bundle) {
		trackerHelper.handleRestore(bundle);
	}

	/**
	 * Flag 103 posts a TaskRunner to the main handler and returns at once. Otherwise the view is
	 * handled inline under the lock.
	 */
	public final synchronized void showAd(AdOverlayView view) {
		Flag<Boolean> flag = Flags.flagSetting103;
		if (FeatureFlags.instance.store.get(flag).booleanValue()) {
			ClientUtil.mainHandler.post(new TaskRunner(this, view));
		} else {
			handleAd(view);
		}
	}

	/**
	 * Mirrors showAd, posting a Record when flag 103 is on and otherwise unloading inline.
	 */
	public final synchronized void hideAd(AdOverlayView adView) {
		Flag<Boolean> flag = Flags.flagSetting103;
		if (FeatureFlags.instance.store.get(flag).booleanValue()) {
			ClientUtil.mainHandler.post(new Record(this, adView));
		} else {
			unloadAd(adView);
		}
	}

	public final synchronized void registerClickViews(View view, View view2,
													  Map<String, WeakReference<View>> clickableViews,
													  Map<String, WeakReference<View>> touchableViews, boolean z) {
		AdOverlayController adOverlayController = adRenderer;
		AdOverlayView view3 = currentAd;
		// An extra overlay view is added only when an ad is current, the renderer has a click
		// handler, the overlay layout exists and the factory can show. A creation failure is
		// logged and click handling still goes on.
		if (view3 != null && adOverlayController.clickHandler != null && view3.getOverlayLayout() != null
				&& adOverlayController.viewFactory.canShow()) {
			try {
				view3.getOverlayLayout().addView(adOverlayController.clickHandler.createView());
			} catch (ViewCreationException e) {
				LogUtils.logVerboseThrowable(Strings.decode(""), e);
			}
		}
		trackerHelper.handleClick(view, view2, clickableViews, touchableViews, z);
		if (!usesSecondaryView) {
			return;
		}
		// Flag 148 sends a report to the star rating view, but only when trackImpression attached
		// it.
		Flag<Boolean> flag = Flags.flagSetting148;
		if (FeatureFlags.instance.store.get(flag).booleanValue() && adState.getStarRatingView() != null) {
			EventSink3 eventSink3 = adState.getStarRatingView();
			ArrayMap params = new ArrayMap<>();
			eventSink3.onReport(Strings.decode(""), params);
		}
	}

	/**
	 * A view counts as visible when it is shown and has a global visible rect. Flag 356 also
	 * requires its visibility percent to reach the numberSetting357 threshold; with a threshold of
	 * 50, a view at 40 percent is not visible.
	 */
	public static boolean isViewVisible(View view) {
		Flag<Boolean> flag = Flags.flagSetting356;
		FeatureFlags featureFlags = FeatureFlags.instance;
		if (featureFlags.store.get(flag).booleanValue()) {
			ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
			long visibilityPct = ClientUtil.getVisibilityPercent(view);
			if (!view.isShown() || !view.getGlobalVisibleRect(new Rect(), null) ||
					visibilityPct < (long) ((Integer) featureFlags.store.get(Flags.numberSetting357)).intValue()) {
				return false;
			}
		} else if (!view.isShown() || !view.getGlobalVisibleRect(new Rect(), null)) {
			return false;
		}

		return true;
	}

	/**
	 * Records at most once. useDefaultFlag records immediately. Otherwise flag 153 and a non-null
	 * map are needed, and recording happens at the first entry whose view is still alive and
	 * visible. Each recording shows the overlay for currentAd, passes the views to the helper and
	 * sets the latch.
	 */
	public final synchronized void recordImpression(View overlayView,
													Map<String, WeakReference<View>> map,
													Map<String, WeakReference<View>> map2, boolean useDefaultFlag) {
		if (recorded) {
			return;
		}
		// In test mode with flag 104, recording waits until every tracked click view has been
		// marked seen.
		Flag<Boolean> flag = Flags.flagSetting104;
		if (FeatureFlags.instance.store.get(flag).booleanValue()) {
			if (configStore.testMode) {
				for (String key : viewVisibility.keySet()) {
					if (!viewVisibility.get(key).booleanValue()) {
						return;
					}
				}
			}
		}
		if (useDefaultFlag) {
			adRenderer.showOverlay(currentAd);
			trackerHelper.handleImpression(overlayView, map, map2);
			recorded = true;
			return;
		}
		Flag<Boolean> flag153 = Flags.flagSetting153;
		if (!FeatureFlags.instance.store.get(flag153).booleanValue() || map == null) {
			return;
		}
		Iterator<Map.Entry<String, WeakReference<View>>> entryIterator = map.entrySet().iterator();
		while (entryIterator.hasNext()) {
			Map.Entry<String, WeakReference<View>> entry = entryIterator.next();
			View viewValue = entry.getValue().get();
			if (viewValue != null && isViewVisible(viewValue)) {
				adRenderer.showOverlay(currentAd);
				trackerHelper.handleImpression(overlayView, map, map2);
				recorded = true;
				return;
			}
		}
	}

	public NativeAdTracker(Components componentSpec, Executor executor, NativeAdData nativeAdData, NativeAdListener nativeAdListener,
						   AdOverlayController adOverlayController, StateFlags2 StateFlags2, ConfigSnapshot configSnapshot,
						   Lazy<ConfigEntry> lazy, Lazy<SignalRecord> lazy2, Lazy<BannerListener> lazy3,
						   Lazy<AdViewAttacher> lazy4, Lazy<AdViewBridge> lazy5, AdClickHandler adClickHandler,
						   UrlInterceptorChain UrlInterceptorChain, AdSession3 adSession3, Context context,
						   ContentHolder contentHolder,
						   AppEventRelay TimestampAdjuster, Placeholder2 Placeholder2) {
		super(componentSpec);
		// Both collections start empty for each tracker, since handleAd fills them per ad.
		this.viewVisibility = new HashMap<>();
		this.overlays = new ArrayList<>();
		this.executor = executor;
		this.adState = nativeAdData;
		this.trackerHelper = nativeAdListener;
		this.adRenderer = adOverlayController;
		this.gateChecker = StateFlags2;
		this.configLoader = configSnapshot;
		this.interstitialListeners = lazy;
		this.rewardedListeners = lazy2;
		this.bannerListeners = lazy3;
		this.nativeListeners = lazy4;
		this.appOpenListeners = lazy5;
		this.clickHandler = adClickHandler;
		this.signalProvider = UrlInterceptorChain;
		this.adSize = adSession3;
		this.context = context;
		this.viewFactory = contentHolder;
		this.timer = TimestampAdjuster;
	}
}
