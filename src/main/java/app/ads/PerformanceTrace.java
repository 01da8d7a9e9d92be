/*
 * Records named timestamps against parent spans and turns them into a compact report. startSpan
 * creates a parent entry stamped with elapsedRealtime, and addSpans attaches child entries to it.
 * buildReport formats each child as its name and elapsed time, can also group names by parent
 * start in wall-clock time, and then clears the spans. addTag merges values into the tags map
 * using per-key combiners from the settings.
 */
package app.ads;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.signals.ServiceContainer;
import text.Strings;

/**
 * Collects timing spans and tags for a request.
 */
@ParametersAreNonnullByDefault
@Deprecated
public final class PerformanceTrace {
    /**
     * Each child entry keeps its parent span in the entry's next field; parents from startSpan
     * have a null name and a null next.
     */
    public final List<LinkedEntry> spans = new LinkedList<>();
    public final Map<String, String> tags = new LinkedHashMap<>();
    public final Object lock = new Object();

    /**
     * Seeds the tags with one fixed decoded pair, plus the request id under a decoded key.
     */
    public PerformanceTrace(boolean enabled, String requestId) {
        tags.put(Strings.decode(""), Strings.decode(""));
        tags.put(Strings.decode(""), requestId);
    }

    public static final LinkedEntry startSpan() {
        return new LinkedEntry(ServiceContainer.INSTANCE.idProvider.elapsedRealtime(), null, null);
    }

    /**
     * Adds one child entry per description, all sharing the same timestamp and parent, and always
     * returns true.
     */
    public final boolean addSpans(LinkedEntry span, long timestamp, String... descriptions) {
        synchronized (lock) {
            for (String desc : descriptions) {
                spans.add(new LinkedEntry(timestamp, desc, span));
            }
        }
        return true;
    }

    public final DispatchTask buildReport() {
        String adRequest = null;

        StringBuilder sb = new StringBuilder();
        StringBuilder adFormatSb = null;
        // The grouped form is built only when the DETAILED_SPANS flag is on; otherwise adRequest
        // stays null in the report.
        boolean collectDetail = ((Boolean) FeatureFlags.instance.store.get(Flags.DETAILED_SPANS)).booleanValue();

        Map<Long, StringBuilder> adFormat = null;
        if (collectDetail) {
            adFormatSb = new StringBuilder();
            adFormat = new HashMap<>();
        }

        synchronized (lock) {
            for (LinkedEntry span : spans) {
                long currentTimestamp = span.timestamp;
                String description = span.name;
                LinkedEntry parent = span.next;

                // Entries without a parent, and those whose timestamp is not positive, are
                // skipped. For a parent at 1000 and a child named load at 1250, the text gets
                // load.250 followed by a comma.
                if (parent != null && currentTimestamp > 0) {
                    long elapsedTime = currentTimestamp - parent.timestamp;
                    sb.append(description).append('.').append(elapsedTime).append(',');

                    if (adFormat != null) {
                        // Children of the same parent are grouped under the parent's timestamp and
                        // joined with '+', giving for example load+render.
                        if (!adFormat.containsKey(parent.timestamp)) {
                            adFormat.put(parent.timestamp, new StringBuilder(description));
                        } else {
                            adFormat.get(parent.timestamp).append('+').append(description);
                        }
                    }
                }
            }

            // Clearing here means each span shows up in at most one report.
            spans.clear();

            if (TextUtils.isEmpty(null)) {
                // Drops the trailing comma the loop leaves.
                if (sb.length() > 0) {
                    sb.setLength(sb.length() - 1);
                }
            } else {
                sb.append((String) null);
            }

            if (adFormatSb != null) {
                for (Map.Entry<Long, StringBuilder> entry : adFormat.entrySet()) {
                    // Converts the span start from the monotonic clock to wall-clock time.
                    long wallTime = ServiceContainer.INSTANCE.idProvider.currentTimeMillis();
                    // For example, a group key of 1000, an elapsed reading of 5000 and a wall time
                    // of 9000 give 5000.
                    adFormatSb.append(entry.getValue()).append('.').append(entry.getKey().longValue() - ServiceContainer.INSTANCE.idProvider.elapsedRealtime() + wallTime).append(',');
                }
                if (adFormatSb.length() > 0) {
                    adFormatSb.setLength(adFormatSb.length() - 1);
                }
                adRequest = adFormatSb.toString();
            }
        }

        return new DispatchTask(sb.toString(), adRequest);
    }

    /**
     * Ignores empty values, and does nothing while the settings are unavailable.
     */
    public final void addTag(String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        UrlHitSender sender = ServiceContainer.INSTANCE.cache.getSettings();
        if (sender == null) {
            return;
        }
        synchronized (lock) {
            StringCombiner combiner = sender.mergers.get(key);
            // Keys with no registered combiner use StringCombiner.firstInstance. The combiner gets
            // the old value, which is null the first time, and the new one.
            if (combiner == null) {
                combiner = StringCombiner.firstInstance;
            }
            Map<String, String> map = tags;
            map.put(key, combiner.combine(map.get(key), value));
        }
    }
}
