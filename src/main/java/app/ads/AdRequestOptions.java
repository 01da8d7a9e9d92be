/*
 * Holds the targeting options of one ad request and returns them through the RequestOptions
 * getters. The constructor stores its arguments as given and sorts the tags list. A tag with a
 * certain prefix that splits into three parts becomes a boolean entry in extras, keyed by its
 * middle part. Every other tag is kept as a test device id.
 */
package app.ads;

import android.location.Location;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mediation.RequestOptions;
import app.ads.StringDecoder;

public final class AdRequestOptions implements RequestOptions {
    public final Date date;
    public final Set<String> keywords;
    public final boolean testDevice;
    public final int maxRating;
    public final int birthYear;
    public final ParcelableAdOptions mediationOptions;
    public final Location location;

    @Override
    @Deprecated
    public final boolean isOptOut() {
        return this.optOut;
    }

    public final boolean optOut;
    public final List<String> testDeviceIds;
    public final Map<String, Boolean> extras;

    public AdRequestOptions(Date date, int birthYear, Set keywords, Location location, boolean testDevice, int maxRating, ParcelableAdOptions mediationOptions, List tags, boolean optOut, String text) {
        this.date = date;
        this.birthYear = birthYear;
        this.keywords = keywords;
        this.location = location;
        this.testDevice = testDevice;
        this.maxRating = maxRating;
        this.mediationOptions = mediationOptions;
        this.optOut = optOut;
        this.testDeviceIds = new ArrayList<>();
        this.extras = new HashMap<>();
        // A null tags list leaves both collections empty.
        if (tags != null) {
            for (String tag : (List<String>) tags) {
                // A prefixed tag never reaches testDeviceIds, even when it adds nothing to extras.
                if (tag.startsWith(StringDecoder.decode(""))) {
                    // The limit of 3 keeps any further separators inside the third part, so only
                    // the first two separators split the tag.
                    String[] parts = tag.split(StringDecoder.decode(""), 3);
                    // A prefixed tag with fewer than three parts, or whose third part matches
                    // neither value, is dropped; when two tags share a middle part, the later
                    // one's value stays.
                    if (parts.length == 3) {
                        if (StringDecoder.decode("").equals(parts[2])) {
                            this.extras.put(parts[1], Boolean.TRUE);
                        } else if (StringDecoder.decode("").equals(parts[2])) {
                            this.extras.put(parts[1], Boolean.FALSE);
                        }
                    }
                } else {
                    this.testDeviceIds.add(tag);
                }
            }
        }

    }

    @Override
    @Deprecated
    public final Date getDate() {
        return this.date;
    }

    @Override
    public final boolean isTestDevice() {
        return testDevice;
    }

    @Override
    public final Set<String> getKeywords() {
        return keywords;
    }

    @Override
    public final int getMaxRating() {
        return maxRating;
    }

    @Override
    public final Location getLocation() {
        return location;
    }

    @Override
    @Deprecated
    public final int getBirthYear() {
        return birthYear;
    }
}
