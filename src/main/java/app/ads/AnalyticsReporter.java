/*
 * Builds analytics event requests with shared parameters and sends them. Requests go out directly,
 * or, when the ad config is premium, they are serialized and queued through the executor.
 * buildRequest is the common start for every event, and each callback then adds its own parameters
 * before sending or dispatching. Three gates decide whether an event goes out: the verboseLogging
 * flag read at construction, the cached device-pattern check in isAllowedDevice, and
 * adConfig.premium. The device check runs its pattern once and reuses the result for the object's
 * lifetime.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.regex.Pattern;

import app.ads2.ClientUtil;
import events.EventRequest;
import ads.signals.ServiceContainer;
import app.ads.StringDecoder;

/**
 * Reports ad lifecycle events as requests that carry common parameters.
 */
public final class AnalyticsReporter implements ReportSink, Notifier, AdCloseListener, ErrorSink {
    public final Context context;
    public final RegexExtractor messenger;
    public final ParamsBuilder3 requestFactory;
    /**
     * Its requestInfo.payload is cast to UserSettings in both buildRequest and dispatch, so it
     * must hold a UserSettings instance.
     */
    public final AdRequest sessionHolder;
    public final AdConfig2 adConfig;
    public final DispatchTask executor;

    /**
     * Null until isAllowedDevice first runs; after that it holds the match result and the pattern
     * is not evaluated again.
     */
    public Boolean cachedEnabled;
    /**
     * Read once when the object is built, so later flag changes do not affect logStart, logError
     * or logResponse.
     */
    public final boolean verboseLogging =
            FeatureFlags.instance.store.get(Flags.flagSetting277);

    public AnalyticsReporter(Context context, RegexExtractor messenger,
                             ParamsBuilder3 requestFactory, AdRequest sessionHolder, AdConfig2 adConfig,
                             DispatchTask executor) {
        this.context = context;
        this.messenger = messenger;
        this.requestFactory = requestFactory;
        this.sessionHolder = sessionHolder;
        this.adConfig = adConfig;
        this.executor = executor;
    }

    @Override
    public final void sendPending() {
        // Nothing is sent when the device string does not match the configured pattern.
        if (!isAllowedDevice()) return;
        EventRequest request = buildRequest(
                StringDecoder.decode(""));
        request.send();
    }

    // The result of matching the configured pattern is computed once and cached.
    public final boolean isAllowedDevice() {
        if (cachedEnabled == null) {
            synchronized (this) {
                // Checked again inside the lock so two threads that both saw null compute the
                // result only once.
                if (cachedEnabled == null) {
                    String regex =
                            FeatureFlags.instance.store.get(Flags.textSetting97);
                    String deviceModel =
                            ClientUtil.getMetaStringFromContext(context);

                    boolean result = false;
                    // With no pattern configured the result stays false.
                    if (regex != null) {
                        try {
                            // Pattern.matches needs the whole string to match: pattern ab.*
                            // matches "abc" but not "xabc". An invalid pattern or a null string
                            // throws a RuntimeException, which is reported below and leaves the
                            // result false.
                            result = Pattern.matches(regex, deviceModel);
                        } catch (RuntimeException e) {
                            SdkState cache = ServiceContainer.INSTANCE.cache;
                            String message = StringDecoder.decode("");
                            cache.reportException(e, message);
                        }
                    }
                    // Cached even after a failure, so a failing pattern is reported only once.
                    this.cachedEnabled = result;
                }
            }
        }
        return this.cachedEnabled;
    }

    public final EventRequest buildRequest(String eventType) {
        EventRequest request = requestFactory.build();

        request.setUser((UserSettings) sessionHolder.requestInfo.payload);
        request.params.put(StringDecoder.decode(""), adConfig.appId);
        // The caller's eventType is stored as a parameter, so every request built here is tagged
        // with its event.
        request.params.put(StringDecoder.decode(""), eventType);

        // Only the first feature is sent; an empty list adds nothing.
        if (!adConfig.features.isEmpty()) {
            request.params.put(StringDecoder.decode(""), adConfig.features.get(0));
        }

        if (adConfig.premium) {
            // Premium requests also carry a connectivity value chosen by
            // ClientUtil.isNetworkConnected, the current time from idProvider and one fixed pair.
            request.params.put(StringDecoder.decode(""), ClientUtil.isNetworkConnected(context)
                    ? StringDecoder.decode("")
                    : StringDecoder.decode(""));
            request.params.put(StringDecoder.decode(""),
                    String.valueOf(ServiceContainer.INSTANCE.idProvider.currentTimeMillis()));
            request.params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return request;
    }

    @Override
    public final void logStart() {
        if (!verboseLogging) return;
        EventRequest request = buildRequest(
                StringDecoder.decode(""));
        request.params.put(StringDecoder.decode(""),
                StringDecoder.decode(""));
        request.send();
    }

    @Override
    public final void logError(AdException error) {
        if (!verboseLogging) return;
        EventRequest request =
                buildRequest(StringDecoder.decode(""));
        request.params.put(StringDecoder.decode(""),
                StringDecoder.decode(""));
        // TextUtils.isEmpty covers both null and empty, so the message parameter is added only
        // when there is text.
        if (!TextUtils.isEmpty(error.getMessage())) {
            request.params.put(StringDecoder.decode(""), error.getMessage());
        }
        request.send();
    }

    @Override
    public final void flushQueue() {
        if (!isAllowedDevice()) return;
        EventRequest request = buildRequest(StringDecoder.decode(""));
        request.send();
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        if (!adConfig.premium) return;
        // Because premium is already true here, dispatch always queues this request rather than
        // sending it.
        dispatch(buildRequest(StringDecoder.decode("")));
    }

    // Premium requests are serialized and queued on the executor instead of being sent directly.
    public final void dispatch(EventRequest request) {
        // Non-premium requests bypass the queue and are sent at once.
        if (!adConfig.premium) {
            request.send();
            return;
        }

        // Assumes the request was built by a ParamsBuilder3; its source supplies the serializer
        // for the parameter map.
        SamplingConfig pipeline = ((ParamsBuilder3) request.requestBuilder).source;
        Map requestMap = request.params;
        String queueStr = pipeline.serializer.dispatch(requestMap);
        // The queued event holds the current time, the app id from the session's user settings,
        // the serialized parameters and the constant 2.
        AnalyticsEvent loggerConfig = new AnalyticsEvent(
                ServiceContainer.INSTANCE.idProvider.currentTimeMillis(),
                ((UserSettings) sessionHolder.requestInfo.payload).appId, queueStr, 2);

        // The event is only queued here; request.send is not called on this path.
        executor.executeOnDatabase(new androidx.appcompat.widget.z_2(executor, loggerConfig));
    }

    @Override
    public final void logResponse(AdParcelable page) {
        if (!verboseLogging) return;
        EventRequest request = buildRequest(StringDecoder.decode(""));
        request.params.put(StringDecoder.decode(""),
                StringDecoder.decode(""));

        int errorCode = page.code;
        String errorReason = page.message;
        // When the top-level domain equals the decoded value and a cause from another domain
        // exists, the cause's code and message are reported instead of the outer ones.
        if (page.domain.equals(StringDecoder.decode(""))
                && page.cause != null
                && !page.cause.domain.equals(StringDecoder.decode(""))) {
            errorCode = page.cause.code;
            errorReason = page.cause.message;
        }
        // Negative codes are left out; zero and positive codes are sent as decimal text.
        if (errorCode >= 0) {
            request.params.put(StringDecoder.decode(""), String.valueOf(errorCode));
        }
        // A null from extract means nothing was found in the message, so that parameter is
        // omitted.
        String truncatedUrl = messenger.extract(errorReason);
        if (truncatedUrl != null) {
            request.params.put(StringDecoder.decode(""), truncatedUrl);
        }
        request.send();
    }

    @Override
    public final void sendDiagnostics() {
        // Returns only when both checks fail. A premium config sends even on a non-matching
        // device, and a matching device sends even without premium, in which case dispatch sends
        // directly.
        if (!isAllowedDevice() && !adConfig.premium) return;
        EventRequest request = buildRequest(StringDecoder.decode(""));
        dispatch(request);
    }
}
