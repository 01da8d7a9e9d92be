/*
 * Immutable record of times, counts and flags for one package and origin, checked when built. The
 * constructor rejects an empty package name or origin and a negative createdAt, firstOpenAt,
 * lastSeenAt or lastBundleAt. lastEventAt and the boxed fields are not checked. Each with-method
 * returns a new record through the same constructor, so the checks run again on every copy.
 */
package app.measurement2;

import com.google.android.gms.common.internal.Preconditions;

public final class ServiceRecord {
    public final long lastBundleAt;
    public final long firstOpenAt;
    public final long createdAt;
    public final long lastSeenAt;
    public final String packageName;
    public final String origin;
    public final Long installCount;
    public final Long sessionCount;
    public final Long trialEndAt;
    public final Boolean consentGranted;
    public final long lastEventAt;

    public ServiceRecord(String packageName, String origin, long createdAt, long firstOpenAt, long lastSeenAt, long lastEventAt, long lastBundleAt, Long installCount, Long sessionCount, Long trialEndAt, Boolean consentGranted) {
        Preconditions.checkNotEmpty(packageName);
        Preconditions.checkNotEmpty(origin);
        boolean z = false;
        Preconditions.checkArgument(createdAt >= 0);
        Preconditions.checkArgument(firstOpenAt >= 0);
        if (lastSeenAt >= 0) {
            z = true;
        }
        Preconditions.checkArgument(z);
        Preconditions.checkArgument(lastBundleAt >= 0);
        this.packageName = packageName;
        this.origin = origin;
        this.createdAt = createdAt;
        this.firstOpenAt = firstOpenAt;
        this.lastSeenAt = lastSeenAt;
        this.lastEventAt = lastEventAt;
        this.lastBundleAt = lastBundleAt;
        this.installCount = installCount;
        this.sessionCount = sessionCount;
        this.trialEndAt = trialEndAt;
        this.consentGranted = consentGranted;
    }

    /**
     * Only lastEventAt changes; it has no range check, so a negative value is accepted.
     */
    public final ServiceRecord withLastEventAt(long newLastEventAt) {
        return new ServiceRecord(this.packageName, this.origin, this.createdAt, this.firstOpenAt, this.lastSeenAt, newLastEventAt, this.lastBundleAt, this.installCount, this.sessionCount, this.trialEndAt, this.consentGranted);
    }

    /**
     * Replaces lastBundleAt and stores the second argument, boxed, in installCount; firstOpenAt
     * keeps its value, so withBundleTimes(10, 3) gives lastBundleAt 10 and installCount 3.
     */
    public final ServiceRecord withBundleTimes(long newLastBundleAt, long newFirstOpenAt) {
        return new ServiceRecord(this.packageName, this.origin, this.createdAt, this.firstOpenAt, this.lastSeenAt, this.lastEventAt, newLastBundleAt, Long.valueOf(newFirstOpenAt), this.sessionCount, this.trialEndAt, this.consentGranted);
    }

    public final ServiceRecord withOptions(Long sessionCount, Long trialEndAt, Boolean consentEnabled) {
        // A false flag is stored as null
        Boolean effectiveConsent = consentEnabled;
        if (consentEnabled != null) {
            if (!consentEnabled.booleanValue()) {
                effectiveConsent = null;
            }
        }
        // Timestamps and installCount carry over; sessionCount and trialEndAt take the values
        // passed in, including null.
        return new ServiceRecord(this.packageName, this.origin, this.createdAt, this.firstOpenAt, this.lastSeenAt, this.lastEventAt, this.lastBundleAt, this.installCount, sessionCount, trialEndAt, effectiveConsent);
    }
}
