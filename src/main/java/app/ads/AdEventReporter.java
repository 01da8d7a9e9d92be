/*
 * Builds ad lifecycle events and sends them to an EventBus, deciding per callback whether to send
 * at all. Impression and click events go out only when a regular expression from a flag matches a
 * string read from the Context, and that result is computed once and cached in patternMatched.
 * Failure, ready and reward events depend instead on a logging flag captured at construction.
 * Every event starts from buildEvent; completion and swipe events then go through dispatchEvent,
 * which for premium configs wraps the serialized event in an Envelope and queues it on the
 * TaskRunner instead of posting it.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import ads.signals.ServiceContainer;
import app.ads2.ClientUtil;
import strings.Strings;

import java.util.regex.Pattern;

public final class AdEventReporter implements EventObserver, Notifier, AdCloseListener, ReportingHook {
    public final Context context;
    public final AdConfig2 adConfig;
    public final AdRequestInfo requestInfo;
    public final EventBus eventSink;
    public final RegexExtractor signalSource;
    public final TaskRunner executor;
    public final String adUnitId;
    /**
     * Read once in the constructor, so failure, ready and reward reporting keep the flag value
     * this reporter started with even if the flag later changes.
     */
    public final boolean loggingEnabled;

    /**
     * Lazily evaluated result of matching the configured pattern; null until evaluated.
     */
    public Boolean patternMatched;

    public AdEventReporter(
            Context context,
            RegexExtractor signalSource,
            AdRequestInfo requestInfo,
            AdConfig2 adConfig,
            TaskRunner executor,
            EventBus eventSink,
            String adUnitId) {
        this.context = context;
        this.signalSource = signalSource;
        this.requestInfo = requestInfo;
        this.adConfig = adConfig;
        this.executor = executor;
        this.loggingEnabled = FeatureFlags.instance.store.get(Flags.loggingEnabledFlag);
        this.eventSink = eventSink;
        this.adUnitId = adUnitId;
    }

    @Override
    public void reportImpression() {
        // Impressions are sent only when the cached pattern check passes; the first call may run
        // the regex while holding this object's lock.
        if (!isPatternMatch()) {
            return;
        }
        eventSink.post(buildEvent(Strings.decode("")));
    }

    /**
     * Double-checked lazy evaluation: the unlocked null test skips the lock once a result exists,
     * and the second test inside the lock stops two threads from both computing it.
     */
    public final boolean isPatternMatch() {
        if (patternMatched == null) {
            synchronized (this) {
                if (patternMatched == null) {
                    String pattern = FeatureFlags.instance.store.get(Flags.matchPatternFlag);
                    String deviceName =
                            ClientUtil.getMetaStringFromContext(context);

                    boolean matched = false;
                    // A missing pattern counts as no match rather than an error, so pattern-gated
                    // events stay off.
                    if (pattern != null) {
                        try {
                            // Pattern.matches needs the whole string to match, not a substring: a
                            // pattern a.c matches abc but not xabcx.
                            matched = Pattern.matches(pattern, deviceName);
                        } catch (RuntimeException e) {
                            SdkState cache = ServiceContainer.INSTANCE.cache;
                            String message = Strings.decode("");
                            cache.reportException(e, message);
                        }
                    }
                    // Stored even when false, so a failed or non-matching check is never retried
                    // for the life of this reporter.
                    patternMatched = matched;
                }
            }
        }
        return patternMatched;
    }

    /**
     * Every event carries the request info, the config source and the ad unit id; premium configs
     * add a connectivity value, the current time from idProvider and one fixed field.
     */
    public final EventRecord buildEvent(String s) {
        EventRecord eventBuilder2 = EventRecord.create(s);
        eventBuilder2.attachRequest(requestInfo, null);
        eventBuilder2.params.put(Strings.decode(""), adConfig.source);
        eventBuilder2.params.put(Strings.decode(""), adUnitId);
        // Only the first feature is recorded; an empty list adds no entry instead of failing on
        // get(0).
        if (!adConfig.features.isEmpty()) {
            eventBuilder2.params.put(Strings.decode(""), adConfig.features.get(0));
        }

        if (adConfig.premium) {
            // Connectivity is sampled when the event is built, not when a queued premium event is
            // finally sent.
            boolean isInternet =
                    ClientUtil.isNetworkConnected(
                            context);
            eventBuilder2.params.put(
                    Strings.decode(""),
                    isInternet ? Strings.decode("") : Strings.decode(""));

            long id = ServiceContainer.INSTANCE.idProvider.currentTimeMillis();
            eventBuilder2.params.put(Strings.decode(""), String.valueOf(id));
            eventBuilder2.params.put(Strings.decode(""), Strings.decode(""));
        }

        return eventBuilder2;
    }

    /**
     * Premium events are serialized now and handed to the executor inside an Envelope with the
     * current time and the request's config; other events are posted to the bus immediately.
     */
    public final void dispatchEvent(EventRecord event) {
        if (adConfig.premium) {
            String serialized = eventSink.serialize(event);
            long id = ServiceContainer.INSTANCE.idProvider.currentTimeMillis();
            // requestInfo.spec.data must be an AdRequestParams here or the cast throws
            // ClassCastException; the trailing 2 is passed to Envelope as given.
            Envelope eventPackage =
                    new Envelope(id, ((AdRequestParams) requestInfo.spec.data).config, serialized, 2);
            executor.enqueue(new androidx.appcompat.widget.z_2(executor, eventPackage));
        } else {
            eventSink.post(event);
        }
    }

    @Override
    public void reportFailure(ErrorInfo error) {
        if (!loggingEnabled) {
            return;
        }
        EventRecord eventBuilder2 = buildEvent(Strings.decode(""));

        eventBuilder2
                .params
                .put(
                        Strings.decode(""),
                        Strings.decode(""));
        // TextUtils.isEmpty is true for both null and zero-length text, so the message param is
        // added only when the error has a non-empty message.
        if (!TextUtils.isEmpty(error.getMessage())) {
            eventBuilder2.params.put(Strings.decode(""), error.getMessage());
        }
        eventSink.post(eventBuilder2);
    }

    @Override
    public void reportReady() {
        if (!loggingEnabled) {
            return;
        }
        EventRecord eventBuilder2 = buildEvent(Strings.decode(""));
        eventBuilder2.params.put(
                Strings.decode(""),
                Strings.decode(""));
        eventSink.post(eventBuilder2);
    }

    @Override
    public void reportReward(AdParcelable reward) {
        if (!loggingEnabled) {
            return;
        }
        int type = reward.code;
        String typeName = reward.message;
        // When the outer entry carries the decoded marker domain, its nested cause supplies code
        // and message instead, but only if the cause exists and has a different domain. Example:
        // outer code 3 with a cause of code 7 in another domain reports 7; with no cause it
        // reports 3.
        if (reward.domain.equals(Strings.decode(""))) {
            // Prefer the nested entry's values unless it carries the same type marker.
            if (reward.cause != null && !reward.cause.domain.equals(Strings.decode(""))) {
                type = reward.cause.code;
                typeName = reward.cause.message;
            }
        }
        String creativeType = signalSource.extract(typeName);
        EventRecord eventBuilder2 = buildEvent(Strings.decode(""));
        eventBuilder2.params.put(Strings.decode(""), Strings.decode(""));
        // Negative codes are left out, so a code of -1 adds no type param while 0 does.
        if (type >= 0) {
            eventBuilder2.params.put(Strings.decode(""), String.valueOf(type));
        }
        // A null extraction result omits the param rather than storing null.
        if (creativeType != null) {
            eventBuilder2.params.put(Strings.decode(""), creativeType);
        }
        eventSink.post(eventBuilder2);
    }

    @Override
    public void reportClick() {
        if (!isPatternMatch()) {
            return;
        }
        eventSink.post(buildEvent(Strings.decode("")));
    }

    @Override
    public void reportCompletion() {
        // Premium configs send completion even when the pattern check fails; a non-premium config
        // needs a match, and dispatchEvent then posts the event directly.
        if (!isPatternMatch() && !adConfig.premium) {
            return;
        }
        dispatchEvent(buildEvent(Strings.decode("")));
    }

    @Override
    public void onAdSwipeGestureClicked() {
        // Swipe-click events exist only for premium configs, so they always take the queued
        // Envelope path in dispatchEvent.
        if (!adConfig.premium) {
            return;
        }
        dispatchEvent(buildEvent(Strings.decode("")));
    }

}
