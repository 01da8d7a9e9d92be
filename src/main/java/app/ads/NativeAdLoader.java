/*
 * Creates a tracked native ad view for an ad web view through the ServiceContainer pipeline, then
 * attaches it, sets it as the container's delegate and registers it. trackAdView does this only
 * for three listed ad formats when autoplay is on, a container is present and the pipeline is
 * available for the context. The resulting nativeAdView is shared with onOverlayCreated, which
 * reports only while it is set, and setExitState clears it.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import androidx.collection.ArrayMap;
import com.google.android.gms.internal.ads.i_2;
import com.google.android.gms.internal.ads.s_2;
import com.google.android.gms.internal.ads.t_2;
import dynamic.IObjectWrapper;
import ads.overlay.OverlayListener;
import ads.signals.ServiceContainer;
import strings.Strings;
import app.util.TextAppender;

public final class NativeAdLoader implements Task, OverlayListener {
    public IObjectWrapper nativeAdView;

    public final AdWebView adContainer;
    public final Context context;
    public final AdConfig2 requestInfo;
    public final AdSession3 adSize;
    public final i_2 adFormat;

    @Override
    public final void onOverlayCreated() {
        // Reports only after trackAdView has produced a view and the container is still present.
        if (nativeAdView != null && adContainer != null) {
            adContainer.onReport(Strings.decode(""), new ArrayMap<>());
        }
    }

    @Override
    public final void trackAdView() {
        // Any other format, autoplay being off or a missing container means nothing is created.
        if ((adFormat == i_2.u || adFormat == i_2.q
                || adFormat == i_2.x) && requestInfo.autoplay && adContainer != null) {
            ServiceContainer container = ServiceContainer.INSTANCE;

            // Leaves nativeAdView unchanged when the pipeline is not available for this context.
            if (!container.pipeline.isAvailable(context)) {
                return;
            }
            // The ad unit string is built from the width and then the height of adSize.
            String adUnit =
                    TextAppender.appendLabelled(
                            "",
                            new StringBuilder(23).append(adSize.width),
                            adSize.height);
            String telemetryValue = requestInfo.telemetry.getValue();
            // A feature flag chooses typed creation, which also passes a format, a session type
            // and the request label.
            if (FeatureFlags.instance.store.get((Flag<Boolean>) Flags.flagSetting203)) {
                s_2 sessionType;
                t_2 formatType;
                // Telemetry mode 1 fixes both types. In other modes the session type is fixed and
                // timeoutMs equal to 2 selects the alternative format type.
                if (requestInfo.telemetry.getMode() == 1) {
                    sessionType = s_2.p;
                    formatType = t_2.o;
                } else {
                    formatType =
                            (requestInfo.timeoutMs == 2)
                                    ? t_2.q
                                    : t_2.g;
                    sessionType = s_2.g;
                }
                nativeAdView =
                        container.pipeline.createAdWithType(
                                adUnit,
                                adContainer.getWebView(),
                                "",
                                Strings.decode(""),
                                telemetryValue,
                                formatType,
                                sessionType,
                                requestInfo.label);
            } else {
                nativeAdView =
                        container.pipeline.createAd(adUnit, adContainer.getWebView(), "", Strings.decode(""), telemetryValue);
            }
            // A null result from the pipeline skips all three steps; otherwise the view is
            // attached before it becomes the delegate and is registered.
            if (nativeAdView != null) {
                container.pipeline.attachView(nativeAdView, (View) adContainer);
                adContainer.setDelegate(nativeAdView);
                container.pipeline.registerAd(nativeAdView);

                // A second flag controls whether creation is also reported at once.
                if (FeatureFlags.instance.store.get((Flag<Boolean>) Flags.flagSetting206)) {
                    adContainer.onReport(Strings.decode(""), new ArrayMap<>());
                }
            }
        }
    }

    @Override
    public final void setExitState(int i) {
        // Drops the view whatever the exit state, so later onOverlayCreated calls do not report.
        nativeAdView = null;
    }

    @Override
    public final void onResumeNotify() {
    }

    @Override
    public final void onPauseNotify() {
    }

    @Override
    public final void onStopNotify() {

    }

    public NativeAdLoader(
                    Context context,
                    AdWebView adView,
                    AdConfig2 requestInfo,
                    AdSession3 adSize,
                    i_2 adType) {
        this.context = context;
        adContainer = adView;
        this.requestInfo = requestInfo;
        this.adSize = adSize;
        adFormat = adType;
    }
}
