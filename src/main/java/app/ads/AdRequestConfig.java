/*
 * Holds one request's targeting as final fields set once in the constructor, and returns them
 * unchanged through the MediationAdRequest getters. The constructor keeps the very Set, Date and
 * Location objects the caller passed, so later changes the caller makes to them show through the
 * getters. optOut and maxAdContentRating are stored, but no getter in this class returns them.
 */
package app.ads;

import android.location.Location;

import java.util.Date;
import java.util.Set;

import mediation.MediationAdRequest;

/** The targeting of a banner or interstitial request handed to a mediation adapter of the older kind. */
public final class AdRequestConfig implements MediationAdRequest {
    public final Date date;
    public final int birthYear;
    public final Set<String> keywords;
    public final Location location;
    public final boolean testDevice;
    public final int maxRating;
    public final boolean optOut;
    public final String maxAdContentRating;

    public AdRequestConfig(Date date, int birthYear, Set<String> keywords, Location location, boolean testDevice,
                           int maxRating, boolean optOut, String maxAdContentRating) {
        this.date = date;
        this.birthYear = birthYear;
        this.keywords = keywords;
        this.location = location;
        this.testDevice = testDevice;
        this.maxRating = maxRating;
        this.optOut = optOut;
        this.maxAdContentRating = maxAdContentRating;
    }

    @Override
    public final Date getDate() {
        return this.date;
    }

    @Override
    public final boolean isTestDevice() {
        return this.testDevice;
    }

    @Override
    public final Set<String> getKeywords() {
        return this.keywords;
    }

    @Override
    public final int getMaxRating() {
        return this.maxRating;
    }

    @Override
    public final Location getLocation() {
        return this.location;
    }

    @Override
    public final int getBirthYear() {
        return this.birthYear;
    }
}
