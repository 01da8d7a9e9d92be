/*
 * Handles a message from an ad web view. The message type, read from the map, picks one of three
 * actions: record a timed span, add a tag under a fixed key, or add a tag with a key the caller
 * supplies. Spans and tags go to the PerformanceTrace in the view's DispatchTask secondary slot.
 * The primary slot is a map from label to LinkedEntry, so a later span message can name an earlier
 * label as its parent. Missing or malformed input is logged as a warning and the message is
 * dropped, and an unknown type does nothing.
 */
package app.ads;

import android.text.TextUtils;

import app.util.LogUtils;

import ads.signals.ServiceContainer;

import java.util.Map;

import app.ads.StringDecoder;

public final class ApiMessageHandler implements ParameterizedHandler {
    @Override
    public final void handle(Object obj, Map map) {
        long startSpan;
        // The cast requires the caller to pass an AdWebView; any other object fails with
        // ClassCastException.
        AdWebView adWebView = (AdWebView) obj;
        String type = (String) map.get(StringDecoder.decode(""));
        if (StringDecoder.decode("").equals(type)) {
            String label = (String) map.get(StringDecoder.decode(""));
            String parentLabel = (String) map.get(StringDecoder.decode(""));
            String timestamp = (String) map.get(StringDecoder.decode(""));
            // The label is required because it becomes the key this span is stored under; the
            // parent label is optional.
            if (TextUtils.isEmpty(label)) {
                LogUtils.logWarning(StringDecoder.decode(""));
                return;
            } else if (TextUtils.isEmpty(timestamp)) {
                LogUtils.logWarning(StringDecoder.decode(""));
                return;
            } else {
                long parseLong;
                long wallTime;
                long monotonicTime;
                try {
                    // A non-numeric timestamp goes to the catch below and drops the message before
                    // any span is computed.
                    parseLong = Long.parseLong(timestamp);
                    ServiceContainer container = ServiceContainer.INSTANCE;
                    wallTime = container.idProvider.currentTimeMillis();
                    monotonicTime = container.idProvider.elapsedRealtime();
                } catch (NumberFormatException e) {
                    LogUtils.logWarningThrowable(StringDecoder.decode(""), e);
                    return;
                }
                // Moves the caller's wall-clock timestamp onto the elapsed-realtime clock by
                // keeping its offset from now: timestamp 10,000, wall time 10,500 and elapsed time
                // 2,000 give a start of 1,500, which is 500 before the current elapsed reading.
                startSpan = parseLong - wallTime + monotonicTime;
                // With no parent label, a fixed decoded key is used for the parent lookup.
                String parentKey = TextUtils.isEmpty(parentLabel) ? StringDecoder.decode("") : parentLabel;
                DispatchTask dispatchTask = adWebView.getAdFormat();
                PerformanceTrace performanceTrace = (PerformanceTrace) dispatchTask.secondary;
                LinkedEntry linkedEntry = (LinkedEntry) ((Map) dispatchTask.primary).get(parentKey);
                String[] labels = {label};
                // A span is added only when the parent label was stored by an earlier message.
                // This label's entry is stored in both cases and replaces any earlier entry with
                // the same label.
                if (linkedEntry != null) {
                    performanceTrace.addSpans(linkedEntry, startSpan, labels);
                }
                ((Map) dispatchTask.primary).put(label, new LinkedEntry(startSpan, (String) null, (LinkedEntry) null));
                return;
            }
        } else if (StringDecoder.decode("").equals(type)) {
            String value = (String) map.get(StringDecoder.decode(""));
            if (TextUtils.isEmpty(value)) {
                LogUtils.logWarning(StringDecoder.decode(""));
                return;
            }
            ((PerformanceTrace) adWebView.getAdFormat().secondary).addTag(StringDecoder.decode(""), value);
        } else if (StringDecoder.decode("").equals(type)) {
            String key = (String) map.get(StringDecoder.decode(""));
            String value = (String) map.get(StringDecoder.decode(""));
            // The value is checked before the key, so a message missing both logs only the value
            // warning.
            if (TextUtils.isEmpty(value)) {
                LogUtils.logWarning(StringDecoder.decode(""));
            } else if (TextUtils.isEmpty(key)) {
                LogUtils.logWarning(StringDecoder.decode(""));
            } else {
                ((PerformanceTrace) adWebView.getAdFormat().secondary).addTag(key, value);
            }
        }
    }
}
