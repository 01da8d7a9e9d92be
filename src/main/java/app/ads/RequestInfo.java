/*
 * Holds the targeting and configuration values of an ad request, copied field by field from a
 * RequestInfoBuilder during construction.
 */
package app.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RequestInfo {
	
	public final Date birthday;
	public final int gender;
	public final List<String> keywords;
	public final Location location;
	public final boolean isTestMode;
	public final int maxAdContentRating;
	
	public final Set<String> testDeviceIds;
	public final Bundle extras;
	public final Map<Class<Object>, Object> mediationExtras;
	public final Set<String> categoryExclusions;
	public final Bundle publisherExtras;
	public final Set<String> blacklistedDomains;
	public final int requestFlags;
	
	public RequestInfo(RequestInfoBuilder adRequest) {
		this.birthday = adRequest.birthday;
		this.keywords = adRequest.keywords;
		this.gender = adRequest.gender;
		// The three sets and the mediation extras map are wrapped as unmodifiable views, not
		// copied, so later changes through the builder's own collections still show here. A null
		// set or map in the builder throws NullPointerException. Keywords, location and both
		// bundles are shared as they are, without a wrapper.
		this.testDeviceIds = Collections.unmodifiableSet(adRequest.testDeviceIds);
		this.location = adRequest.location;
		this.isTestMode = adRequest.isTestMode;
		this.extras = adRequest.extras;
		this.mediationExtras = Collections.unmodifiableMap(adRequest.mediationExtras);
		this.publisherExtras = adRequest.publisherExtras;
		this.maxAdContentRating = adRequest.maxAdContentRating;
		this.categoryExclusions = Collections.unmodifiableSet(adRequest.categoryExclusions);
		this.blacklistedDomains = Collections.unmodifiableSet(adRequest.blacklistedDomains);
		this.requestFlags = adRequest.requestFlags;
	}
}
