/*
 * Expands placeholder patterns in tracking URLs. For each raw URL, processUrlsWithParams first
 * substitutes the slot id, a redirect value and clickTrackingUrl. When a config is given it then
 * adds config values and runs UrlMacros, and it always finishes with the macro list, app name and
 * package name. It may then append click-id and error-code query parameters. Every substitution
 * goes through replaceAllOrEmpty, so a null or empty value erases its pattern. All inputs besides
 * the call arguments are fixed at construction.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import time.TimeSource;

public final class TrackingUrlProcessor {
    public final MacroSet macros;
    public final String clickTrackingUrl;
    public final String appName;
    public final String packageName;
    public final Context context;
    public final RequestInfo requestInfo;
    public final TimeSource eventTracker;
    public final UrlInterceptorChain urlValidator;

    public TrackingUrlProcessor(
            MacroSet macros,
            AdSession3 config,
            String appName,
            String packageName,
            Context context,
            RequestInfo requestInfo,
            TimeSource eventTracker,
            UrlInterceptorChain urlValidator) {
        this.macros = macros;
        // Only sessionId is read from config, and config itself is not kept.
        clickTrackingUrl = config.sessionId;
        this.appName = appName;
        this.packageName = packageName;
        this.context = context;
        this.requestInfo = requestInfo;
        this.eventTracker = eventTracker;
        this.urlValidator = urlValidator;
    }

    /**
     * Process tracking URLs with macro replacements with the given ad request information as well
     * as the ad config.
     *
     * @param request a ready instance of ad request
     * @param config Ad configuration
     * @param rawUrls raw string urls before applying macro replacements
     * @return the processed urls with macro replacements.
     */
    public final List<String> processUrls(AdRequest request, AdConfig2 config, List<String> rawUrls) {
        // Passes false with empty clickId and errorCode, so no query parameter is ever appended on
        // this path.
        return processUrlsWithParams(request, config, false, "", "", rawUrls);
    }

    /** Process tracking URLs with macro replacements with the given ad request information. */
    public final List<String> processUrlsWithParams(
            AdRequest adRequest,
            AdConfig2 adConfig,
            boolean shouldFollowRedirect,
            String clickId,
            String errorCode,
            List<String> rawUrls) {
        List<String> urls = new ArrayList<>();
        // This value replaces the second pattern in every URL, chosen by shouldFollowRedirect.
        String followRedirect =
                shouldFollowRedirect ? app.ads.StringDecoder.decode("") : app.ads.StringDecoder.decode("");
        for (String rawUrl : rawUrls) {
            // The innermost call runs first: slot id, then followRedirect, then clickTrackingUrl.
            // Each step works on the previous output, so a substituted value that matches a later
            // pattern is replaced again. A payload that is not a RequestDetails throws
            // ClassCastException.
            String url = replaceAllOrEmpty(
                    replaceAllOrEmpty(
                            replaceAllOrEmpty(
                                    rawUrl,
                                    app.ads.StringDecoder.decode(""),
                                    ((RequestDetails) adRequest.requestInfo.payload).slotId),
                            app.ads.StringDecoder.decode(""),
                            followRedirect),
                    app.ads.StringDecoder.decode(""),
                    clickTrackingUrl);
            // With a null config these steps are skipped and their patterns stay in the URL.
            if (adConfig != null) {
                url = replaceAllOrEmpty(
                        replaceAllOrEmpty(
                                replaceAllOrEmpty(
                                        url, app.ads.StringDecoder.decode(""), adConfig.fallbackUrl),
                                app.ads.StringDecoder.decode(""),
                                adConfig.endpoint),
                        app.ads.StringDecoder.decode(""),
                        adConfig.source);
                url = UrlMacros.apply(url, context, adConfig.muted);
            }
            // These steps run for every URL, with or without a config; macros.entries is joined
            // into one string first.
            url = replaceAllOrEmpty(
                    replaceAllOrEmpty(
                            replaceAllOrEmpty(
                                    url,
                                    app.ads.StringDecoder.decode(""),
                                    TextUtils.join(app.ads.StringDecoder.decode(""), macros.entries)),
                            app.ads.StringDecoder.decode(""),
                            appName),
                    app.ads.StringDecoder.decode(""),
                    packageName);

            // The flag is read again on every iteration of the loop.
            boolean clickIdEnabled =
                    FeatureFlags.instance.store.get(Flags.appendClickIdEnabled).booleanValue();
            boolean appendClickId = clickIdEnabled && !TextUtils.isEmpty(clickId);
            boolean appendErrorCode = !TextUtils.isEmpty(errorCode);

            // For example, clickId "abc" with the flag off and an empty errorCode appends nothing.
            // A URL the validator rejects is kept exactly as it was after substitution.
            if (appendClickId || appendErrorCode) {
                Uri uri = Uri.parse(url);
                if (urlValidator.accepts(uri)) {
                    // appendQueryParameter encodes the value and adds a parameter even if one of
                    // the same name already exists.
                    Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
                    if (appendClickId) {
                        uriBuilder.appendQueryParameter(app.ads.StringDecoder.decode(""), clickId);
                    }
                    if (appendErrorCode) {
                        uriBuilder.appendQueryParameter(app.ads.StringDecoder.decode(""), errorCode);
                    }
                    url = uriBuilder.build().toString();
                }
            }

            // The output keeps the order and size of rawUrls, with one processed URL for each raw
            // URL.
            urls.add(url);
        }

        return urls;
    }

    /**
     * Both arguments follow String.replaceAll rules: regex is a pattern, and a $ or backslash in
     * the replacement is interpreted rather than copied. A null url throws NullPointerException.
     */
    public static String replaceAllOrEmpty(String url, String regex, String replacement) {
        return url.replaceAll(regex, TextUtils.isEmpty(replacement) ? "" : replacement);
    }
}
