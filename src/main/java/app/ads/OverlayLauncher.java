/*
 * Holds everything needed to open an ad overlay, and applyConsent builds the display options and
 * launches the overlay through AdOverlayLauncher. The eight-argument constructor stores the typed
 * values. The no-argument constructor stores empty maps and sets and leaves hasSettings false.
 * applyConsent casts each field back to its type before use.
 */
package app.ads;

import android.content.Context;

import app.launch.AdOverlayLauncher;
import ads.signals.AdOptionsParcel;
import app.ads2.ClientUtil;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.h1_2;

import java.util.HashMap;
import java.util.HashSet;

public final class OverlayLauncher implements ConsentListener {
    /**
     * Each field is declared as Object, so it can hold either an empty collection or the typed
     * value; every use casts it.
     */
    public final Object context;
    public final Object requestBundle;
    public final Object listener;
    public final Object adRequest;
    public final Object overlayWebView;
    public final Object metadata;
    public final Object settings;
    public boolean hasSettings;


    public OverlayLauncher() {
        this.context = new HashMap<>();
        this.listener = new HashMap<>();
        this.requestBundle = new HashMap<>();
        this.adRequest = new HashSet<>();
        this.overlayWebView = new HashSet<>();
        this.metadata = new HashSet<>();
        this.settings = new HashMap<>();
    }

    @Override
    public void applyConsent(boolean enabled, Context context) {
        // The components come from passing requestBundle to h1_2.q.
        ServiceComponents components = (ServiceComponents) h1_2.q((ExecutableFuture) this.requestBundle);
        ((AdWebView) this.overlayWebView).setVerticalScrollEnabled(true);

        // Without settings, the three options taken from them default to false, false and 0.0.
        boolean settingsEnabled = false;
        if (this.hasSettings) {
            settingsEnabled = ((StateFlags) this.settings).isEnabledOr(false);
        }

        // Visibility is checked on the stored context, while the overlay is shown with the context
        // passed in.
        boolean fullyVisible = ClientUtil.isActivityFullyVisible((Context) this.context);

        boolean settingsReady = this.hasSettings ? ((StateFlags) this.settings).isReady() : false;

        float volume = this.hasSettings ? ((StateFlags) this.settings).getVolume() : 0.0F;

        // The enabled argument becomes the fifth option, and the last option is always false.
        AdOptionsParcel options = new AdOptionsParcel(settingsEnabled, fullyVisible, settingsReady, volume, enabled, ((AdConfig2) this.adRequest).cacheEnabled, false);
        AdOverlayLauncher.show(context, new AdOverlayInfoParcel(components.getClock(), (AdWebView) this.overlayWebView, ((AdConfig2) this.adRequest).matchIndex, (AdSession3) this.listener, ((AdConfig2) this.adRequest).campaign, options, ((AdConfig2) this.adRequest).header.value, ((AdConfig2) this.adRequest).header.name, ((AdSession2) this.metadata).sessionId), true);
    }

    public OverlayLauncher(Context context, AdSession3 listener, ExecutableFuture requestBundle, AdConfig2 adRequest, AdWebView overlayWebView, AdSession2 metadata, boolean hasSettings, StateFlags settings) {

        this.context = context;
        this.listener = listener;
        this.requestBundle = requestBundle;
        this.adRequest = adRequest;
        this.overlayWebView = overlayWebView;
        this.metadata = metadata;
        this.settings = settings;
        this.hasSettings = hasSettings;
    }
}
