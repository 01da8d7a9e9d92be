/*
 * Sends some ad requests to AdLoader before falling back to the base RequestHandler. A request
 * qualifies only when its type is 0, its url fully matches a pattern read from the feature-flag
 * store, and the Play services check with 13400000 passes. For a qualifying request, a non-null
 * AdLoader response is logged and returned; otherwise the miss is logged and the base handler
 * takes over.
 */
package app.ads2;

import android.content.Context;

import java.util.regex.Pattern;

import ads.overlay.AdListener;
import app.ads.AdLoader;
import app.ads.AdRequest;
import app.ads.AdResponse;
import app.ads.DeviceUtils;
import app.ads.FeatureFlags;
import app.ads.RequestHandler;
import app.ads.Flags;
import app.text.Strings;
import app.util.LogUtils;

public final class ProxyRequestHandler extends RequestHandler {
    public final Context context;

    public ProxyRequestHandler(Context context, AdListener listener) {
        super(listener);
        this.context = context;
    }

    @Override
    public final AdResponse loadAd(AdRequest<?> request) {
        // Pattern.matches compiles the flag value on every call and needs the whole url to match,
        // not just a part of it.
        if (request.type == 0 && Pattern.matches(
                FeatureFlags.instance.store.get(Flags.textSetting172), request.url) && DeviceUtils
                .isPlayServicesAvailable(this.context, 13400000)) {
            AdResponse response = new AdLoader(this.context).loadAd(request);
            if (response != null) {
                String valueOf = String.valueOf(request.url);
                String str = Strings.get("");
                // String.valueOf turns a null url into the text null; only an empty url falls to
                // the branch that logs the prefix alone.
                LogUtils.logVerbose(valueOf.length() != 0 ? str.concat(valueOf) : new String(str));
                return response;
            }
            String valueOf = String.valueOf(request.url);
            String str = Strings.get("");
            LogUtils.logVerbose(valueOf.length() != 0 ? str.concat(valueOf) : new String(str));
        }
        // Reached by requests that do not qualify and by qualifying requests whose AdLoader
        // response was null.
        return super.loadAd(request);
    }
}
