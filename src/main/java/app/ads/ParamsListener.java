/*
 * Handles a response map in one of three ways, chosen by kind. Kind 0 stores a non-empty token in
 * the AdSignalCollector under its lock, but only while a feature flag is on. Kind 1 reads a status
 * string and passes whether it equals a fixed value to onEnabledChanged. Any other kind, set to 2
 * by the ConsentCallback constructor, parses a value as a boolean and hands it to the callback.
 */
package app.ads;

import android.text.TextUtils;

import app.ads2.ConsentCallback;
import app.ads.StringDecoder;

import java.util.Map;

public final class ParamsListener implements ParamsCallback {

    @Override
    public final void onParams(Map responseData) {
        switch(kind) {
            case 0:
                {
                    AdSignalCollector collector = (AdSignalCollector)target;
                    Flag<Boolean> flag = Flags.flagSetting344;
                    boolean isEnabled = FeatureFlags.instance.store.get(flag);
                    // The flag is checked first, so a disabled flag leaves the token untouched
                    // even when the map contains one.
                    if (!isEnabled) {
                        return;
                    }
                    String currentToken = (String)responseData.get(StringDecoder.decode(""));
                    if (TextUtils.isEmpty(currentToken)) {
                        return;
                    }
                    // The write happens under the collector's monitor, so other code that
                    // synchronizes on the collector sees the new token.
                    synchronized (collector) {
                        collector.token = currentToken;
                    }
                    break;
                }
            case 1:
                {
                    AdSignalCollector collector = (AdSignalCollector)target;
                    String status = (String)responseData.get(StringDecoder.decode(""));
                    // A missing or empty status leaves the collector unchanged.
                    if (TextUtils.isEmpty(status)) {
                        return;
                    }
                    boolean isLimited = status.equals(StringDecoder.decode(""));
                    collector.onEnabledChanged(isLimited);
                    break;
                }
            default:
                {
                    String value = (String) responseData.get(StringDecoder.decode(""));
                    // Boolean.parseBoolean returns true only for the text "true" in any letter
                    // case, so a missing or null entry reports false.
                    boolean isFull = Boolean.parseBoolean(value);
                    ((ConsentCallback) target).accept(isFull);
                    break;
                }
        }
    }

	public ParamsListener(ConsentCallback consentCallback) {
		this.target = consentCallback;
		this.kind = 2;
	}

	/**
	 * The int argument becomes kind directly, so the caller chooses between the token branch and
	 * the status branch.
	 */
	public ParamsListener(AdSignalCollector signalCollector, int deltaY) {
		super();
		this.kind = deltaY;
		if (deltaY != 1) {
			this.target = signalCollector;
		} else {
			this.target = signalCollector;
		}
	}

	public final int kind;
    public final Object target;
}
