/*
 * Plain mutable fields that an ad request builder fills in; the collections and bundles are final
 * and made up front, so values are added to them, never replaced, and the sets drop duplicate ids,
 * exclusions and domains.
 */
package app.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The values of an ad request as its builder collects them; {@link RequestInfo} copies them.
 */
public final class RequestInfoBuilder {
    public Date birthday;
    /**
     * Gender and the maximum ad content rating start at -1, the request flags at 60000.
     */
    public int gender = -1;
    public final List<String> keywords = new ArrayList<>();
    public final Set<String> testDeviceIds = new HashSet<>();
    public Location location;
    public boolean isTestMode;
    public final Bundle extras = new Bundle();
    public final Map<Class<Object>, Object> mediationExtras = new HashMap<>();
    public final Bundle publisherExtras = new Bundle();
    public int maxAdContentRating = -1;
    public final Set<String> categoryExclusions = new HashSet<>();
    public final Set<String> blacklistedDomains = new HashSet<>();
    public int requestFlags = 60000;
}
