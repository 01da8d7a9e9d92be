/*
 * Reads the advertising ID and limit-ad-tracking flag from AdIdClient and caches them until an
 * elapsed-realtime deadline taken from a flag. getIdIfAllowed gates the lookup on ads consent, and
 * getHashedAdvertisingId reuses fetchAdvertisingInfo and returns a digest of the ID formatted as
 * text, so both share the same cached fields.
 */
package app.measurement2;

import android.util.Pair;

import adid.AdIdClient;

import com.google.android.gms.measurement.internal.f_2;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Objects;

import strings.Strings;

public final class AdvertisingIdCache extends BaseService {

    /**
     * Each persisted value is created with a default of 0L; requireNonNull makes construction fail
     * if service.o() returns null.
     */
    public final PersistedLong adIdCache = new PersistedLong(Objects.requireNonNull(this.service.o()), Strings.get(""), 0L);
    public final PersistedLong hashCache = new PersistedLong(Objects.requireNonNull(this.service.o()), Strings.get(""), 0L);
    public final PersistedLong tokenCache = new PersistedLong(Objects.requireNonNull(this.service.o()), Strings.get(""), 0L);
    public final PersistedLong keyCache = new PersistedLong(Objects.requireNonNull(this.service.o()), Strings.get(""), 0L);
    public final PersistedLong valueCache = new PersistedLong(Objects.requireNonNull(this.service.o()), Strings.get(""), 0L);

    public String advertisingId;
    public long expiryTime;
    public boolean limitAdTracking;

    public AdvertisingIdCache(EventProcessor processor) {
        super(processor);
    }

    public final Pair<String, Boolean> getIdIfAllowed(String key, ConsentState value) {
        // Without ads consent the cache is neither read nor refreshed, and the caller gets an
        // empty ID with false.
        return value.isAdsGranted()
                ? fetchAdvertisingInfo(key)
                : new Pair<>("", Boolean.FALSE);
    }

    @Deprecated
    public final Pair<String, Boolean> fetchAdvertisingInfo(String key) {
        this.checkThread();
        long now = this.service.n.elapsedRealtime();
        String cachedId = this.advertisingId;
        // The cache is used only when an ID exists and the deadline has not passed;
        // elapsedRealtime means wall-clock changes do not shorten or extend the window.
        if (cachedId != null && now < this.expiryTime) {
            return new Pair<>(cachedId, this.limitAdTracking);
        }
        // The deadline is set before the fetch, so a failed fetch also caches its empty result;
        // for example now 10,000 and a flag of 30,000 give 40,000, and calls until 39,999 reuse
        // it.
        this.expiryTime = this.service.g.getLongFlag(key, Flags2.shortTimeoutMs) + now;

        try {
            AdIdClient.AdIdInfo adIdInfo = AdIdClient.getAdvertisingIdInfo(this.service.a);
            // Resetting first means a null ID from the client is stored as an empty string instead
            // of keeping the old one.
            this.advertisingId = "";
            String id = adIdInfo.advertisingId;
            if (id != null) {
                this.advertisingId = id;
            }

            this.limitAdTracking = adIdInfo.limitTracking;
        } catch (Exception e) {
            this.service.D().error.log(Strings.get(""), e);
            // limitAdTracking is not touched here, so after a failure it keeps the value from the
            // last successful fetch.
            this.advertisingId = "";
        }

        return new Pair<>(this.advertisingId, this.limitAdTracking);
    }

    @Deprecated
    public final String getHashedAdvertisingId(String key) {
        this.checkThread();
        String id = fetchAdvertisingInfo(key).first;
        MessageDigest messageDigest = f_2.z();
        // A null digest makes the method return null, so callers have to handle a null hash.
        if (messageDigest == null) {
            return null;
        } else {
            Locale locale = Locale.US;
            // Signum 1 reads the digest bytes as a non-negative number; getBytes uses the platform
            // default charset.
            Object[] args = new Object[]{new BigInteger(1, messageDigest.digest(id.getBytes()))};
            return String.format(locale, Strings.get(""), args);
        }
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
