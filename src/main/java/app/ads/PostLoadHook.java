/*
 * On close, reports one event with an empty parameter map to the ad's event sink. It does so only
 * when the ad has content, a sink exists and the settings flag is set.
 */
package app.ads;

import app.ads.StringDecoder;

public final class PostLoadHook implements AdCloseListener {
    public final NativeAdData primary;
    public final StateFlags2 settings;

    public PostLoadHook(NativeAdData adData, StateFlags2 settingsStore) {
        this.primary = adData;
        this.settings = settingsStore;
    }

    @Override
    public final void onClose() {
        if (this.primary.getContent() != null) {
            EventSink3 sink = this.primary.getPrimarySink();
            EventSink3 fallback = this.primary.getFallbackSink();
            // The primary sink wins; the fallback is used only when the primary is null, and it
            // may be null too.
            if (sink == null) {
                sink = fallback;
            }
            // With the flag clear or both sinks null, onClose does nothing.
            if (this.settings.isFlagSet() && sink != null) {
                androidx.collection.ArrayMap params = new androidx.collection.ArrayMap<>();
                sink.onReport(StringDecoder.decode(""), params);
            }
        }
    }
}
