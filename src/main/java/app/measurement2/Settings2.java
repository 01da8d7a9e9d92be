/*
 * Declares the measurement settings as static ConfigFlag fields, each built by one Flags2.register
 * call that gets a key from Strings.get and the same default value twice. All the calls run in
 * declaration order during Settings2's static initialization, so touching any one field registers
 * every setting here at once. An exception from any call fails the initialization and leaves the
 * whole class unusable. Each default's type matches its field's type parameter, and parseKeyValues
 * passes on the key/value settings straight from Flags2.
 */
package app.measurement2;

import static java.util.concurrent.TimeUnit.DAYS;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;

import android.content.Context;

import app.text.Strings;

import java.util.Map;

// The measurement settings read by name through Settings2; each is registered in Flags2's registry like the others,
// so a value sent for its (hidden) key replaces the default given here.
public final class Settings2 {
    // Event processing and storage
    public static final ConfigFlag<Boolean> COHORT_ENABLED = Flags2.register(Strings.get(""), false, false, null);
    /**
     * Every Boolean setting in this class has false as its default, given in both default slots.
     */
    public static final ConfigFlag<Boolean> EVENT_PARAM_TO_USER_PROPERTY = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> REPORT_ERRORS = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> ERROR_REPORT_FLAG = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> errorLogEnabledFlag = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> extendedErrorReporting = Flags2.register(Strings.get(""), false, false, null);
    /**
     * 86,400,000 ms: DAYS.toMillis(1) yields a long, which boxes to the Long this field declares.
     */
    public static final ConfigFlag<Long> CONFIG_CACHE_TIME = Flags2.register(Strings.get(""), DAYS.toMillis(1), DAYS.toMillis(1), null);
    /**
     * Same one-day default, 86,400,000 ms, as the setting above.
     */
    public static final ConfigFlag<Long> CLEANUP_INTERVAL = Flags2.register(Strings.get(""), DAYS.toMillis(1), DAYS.toMillis(1), null);
    /**
     * An int literal, boxed to Integer to match the field's type.
     */
    public static final ConfigFlag<Integer> MAX_COUNTER_ATTRIBUTES = Flags2.register(Strings.get(""), 25, 25, null);
    /**
     * The per-day caps step down by tens: 100,000 here, then 10,000, then 1,000 for each of the
     * two after it.
     */
    public static final ConfigFlag<Integer> MAX_PUBLIC_EVENTS_PER_DAY = Flags2.register(Strings.get(""), 100000, 100000, null);
    public static final ConfigFlag<Integer> MAX_CONVERSIONS_PER_DAY = Flags2.register(Strings.get(""), 10000, 10000, null);
    public static final ConfigFlag<Integer> MAX_MARKED_EVENTS_PER_DAY = Flags2.register(Strings.get(""), 1000, 1000, null);
    public static final ConfigFlag<Integer> MAX_REALTIME_EVENTS_PER_DAY = Flags2.register(Strings.get(""), 1000, 1000, null);
    /**
     * Same 100,000 default as the per-day public event cap above.
     */
    public static final ConfigFlag<Integer> MAX_STORED_EVENTS = Flags2.register(Strings.get(""), 100000, 100000, null);
    public static final ConfigFlag<Integer> MAX_EXPERIMENT_IDS = Flags2.register(Strings.get(""), 50, 50, null);
    public static final ConfigFlag<Boolean> PREFER_PRIMARY_APP_ID = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> REGISTRATION_EVENT_DISABLED = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> UPDATE_FLAG_NEEDS_ZERO_COUNT = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> SKIP_DEVICE_ID_FLAG = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> SKIP_CONSENT_TIMESTAMP = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> APP_SET_ID_ENABLED = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> conditionalEventFlag = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> includeSystemEventsFlag = Flags2.register(Strings.get(""), false, false, null);
    /**
     * This setting and the next one share a default of 100.
     */
    public static final ConfigFlag<Integer> eventCountLimit = Flags2.register(Strings.get(""), 100, 100, null);
    public static final ConfigFlag<Integer> userCountLimit = Flags2.register(Strings.get(""), 100, 100, null);
    public static final ConfigFlag<Boolean> featureFlag = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> filterFlag = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> alternateTimestampFlag = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> FILTER_TIMESTAMP_OVERRIDE = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> FILTER_TIMESTAMP_LOOKUP = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> resetPendingFlag = Flags2.register(Strings.get(""), false, false, null);

    // Upload
    public static final ConfigFlag<Integer> maxBatchRounds = Flags2.register(Strings.get(""), 10, 10, null);
    public static final ConfigFlag<Integer> maxBatchesPerUpload = Flags2.register(Strings.get(""), 1, 1, null);
    /**
     * 65,536 is 2^16, that is 64 × 1,024.
     */
    public static final ConfigFlag<Integer> maxBatchBytes = Flags2.register(Strings.get(""), 65536, 65536, null);
    public static final ConfigFlag<Integer> maxBatchSize = Flags2.register(Strings.get(""), 1000, 1000, null);
    public static final ConfigFlag<Integer> maxBatchCount = Flags2.register(Strings.get(""), 10, 10, null);
    public static final ConfigFlag<Boolean> hashBatches = Flags2.register(Strings.get(""), false, false, null);
    // The upload server (a local one unless a run sets it).
    public static final ConfigFlag<String> uploadUrl = Flags2.register(Strings.get(""), "http://127.0.0.1/", "http://127.0.0.1/", null);
    /**
     * This default scheme matches the scheme of the upload URL default above.
     */
    public static final ConfigFlag<String> configScheme = Flags2.register(Strings.get(""), "http", "http", null);
    /**
     * This default host is the same one that the upload URL default names.
     */
    public static final ConfigFlag<String> configAuthority = Flags2.register(Strings.get(""), "127.0.0.1", "127.0.0.1", null);
    public static final ConfigFlag<Boolean> secondaryConfigIdEnabled = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> extraQueryParamEnabled = Flags2.register(Strings.get(""), false, false, null);
    /**
     * 15,000 ms, or fifteen seconds; retryBackoffStep below has the same default.
     */
    public static final ConfigFlag<Long> baseUploadDelay = Flags2.register(Strings.get(""), SECONDS.toMillis(15), SECONDS.toMillis(15), null);
    /**
     * 3,600,000 ms, one hour; the next two intervals have the same default.
     */
    public static final ConfigFlag<Long> standardUploadInterval = Flags2.register(Strings.get(""), HOURS.toMillis(1), HOURS.toMillis(1), null);
    public static final ConfigFlag<Long> priorityUploadInterval = Flags2.register(Strings.get(""), HOURS.toMillis(1), HOURS.toMillis(1), null);
    public static final ConfigFlag<Long> alternateUploadInterval = Flags2.register(Strings.get(""), HOURS.toMillis(1), HOURS.toMillis(1), null);
    /**
     * One day, 86,400,000 ms, which is twenty-four times the hourly intervals above.
     */
    public static final ConfigFlag<Long> fallbackTaskThreshold = Flags2.register(Strings.get(""), DAYS.toMillis(1), DAYS.toMillis(1), null);
    /**
     * 60,000 ms, one minute; minAlarmInterval and minUploadDelay below have the same default.
     */
    public static final ConfigFlag<Long> minUploadSpacing = Flags2.register(Strings.get(""), MINUTES.toMillis(1), MINUTES.toMillis(1), null);
    public static final ConfigFlag<Long> retryBackoffStep = Flags2.register(Strings.get(""), SECONDS.toMillis(15), SECONDS.toMillis(15), null);
    /**
     * A plain count of 6, not a duration, so it is an Integer and not a Long like its neighbours.
     */
    public static final ConfigFlag<Integer> maxRetryCount = Flags2.register(Strings.get(""), 6, 6, null);
    public static final ConfigFlag<Long> minAlarmInterval = Flags2.register(Strings.get(""), MINUTES.toMillis(1), MINUTES.toMillis(1), null);
    public static final ConfigFlag<Long> minUploadDelay = Flags2.register(Strings.get(""), MINUTES.toMillis(1), MINUTES.toMillis(1), null);
    /**
     * 10,000 ms, ten seconds; deepLinkThrottleMs further down has the same default.
     */
    public static final ConfigFlag<Long> reconnectDelay = Flags2.register(Strings.get(""), SECONDS.toMillis(10), SECONDS.toMillis(10), null);

    // Files, services and workers
    public static final ConfigFlag<Boolean> reuseFileLock = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> resetPositionOnWrite = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> releaseWorkerOnIdle = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> disableReflectionLookup = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> includeExtraId = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> sessionFlag = Flags2.register(Strings.get(""), false, false, null);
    /**
     * 10,000 ms; the Ms suffix fits the milliseconds that SECONDS.toMillis returns.
     */
    public static final ConfigFlag<Long> deepLinkThrottleMs = Flags2.register(Strings.get(""), SECONDS.toMillis(10), SECONDS.toMillis(10), null);
    public static final ConfigFlag<Boolean> referenceBooleanFlag = Flags2.register(Strings.get(""), false, false, null);
    /**
     * The 0d literal keeps the default a double, so it boxes to the Double the field declares;
     * this is the only Double setting here.
     */
    public static final ConfigFlag<Double> referenceDoubleFlag = Flags2.register(Strings.get(""), 0d, 0d, null);

    // Events, consent and screens
    public static final ConfigFlag<Boolean> AD_ID_FLAG = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> DEDUPLICATION_FLAG = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> SCREEN_NAME_FLAG = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> RESET_CONSENT_FLAG = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> CONSENT_ON_START = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> EMPTY_ORIGIN = Flags2.register(Strings.get(""), false, false, null);
    /**
     * A String setting whose default also comes from Strings.get and is passed for both default
     * slots.
     */
    public static final ConfigFlag<String> REMOTE_SETTING = Flags2.register(Strings.get(""), Strings.get(""), Strings.get(""), null);
    public static final ConfigFlag<Boolean> PARSE_PARAMS_FLAG = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> PROPERTY_FLAG = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> EVENT_FLAG = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> scriptFlag = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> initConsentCheck = Flags2.register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> classLoadCheck = Flags2.register(Strings.get(""), false, false, null);
    /**
     * Like REMOTE_SETTING, this takes a String default from Strings.get, given twice.
     */
    public static final ConfigFlag<String> defaultOverride = Flags2.register(Strings.get(""), Strings.get(""), Strings.get(""), null);

    // The key/value settings sent for this app (same store Flags2 reads).
    public static Map<String, String> parseKeyValues(Context context) {
        // Adds nothing to Flags2.readSettings: the map it returns is passed back directly.
        return Flags2.readSettings(context);
    }
}
