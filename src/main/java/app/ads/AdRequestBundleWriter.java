/*
 * Copies the session's ad request into the Bundle handed to accept, with each key produced by
 * StringDecoder.decode. Optional fields are written only when present. Nulls, -1 markers, false
 * flags and empty strings are skipped, and some fields also depend on the request's versionCode
 * reaching 2, 7 or 8. The session state kind picks which boolean flag, if any, is added, and a set
 * location goes into a nested Bundle of scaled values.
 */
package app.ads;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ads.StringDecoder;

public final class AdRequestBundleWriter implements Callback5 {
    /**
     * Supplies the ad request, session id and state that are read again on each accept call.
     */
    public final AdSession2 session;
    public final long startTime;

    public AdRequestBundleWriter(AdSession2 session, long startTime) {
        // A null session fails here, at construction, not later inside accept.
        Preconditions.checkNotNull(session, StringDecoder.decode(""));
        this.session = session;
        this.startTime = startTime;
    }

    @Override
    public final void accept(Object bundle0) {
        // The argument must be a Bundle; any other type fails with ClassCastException.
        Bundle bundle = (Bundle) bundle0;
        AdRequestParcel adRequest = this.session.adRequest;
        bundle.putInt(StringDecoder.decode(""), adRequest.maxAdContentRating);
        bundle.putString(StringDecoder.decode(""), this.session.sessionId);
        int kind = this.session.state.kind;
        if (kind == 0) {
            throw null;
        }
        // Kind 2 maps to case 1 and kind 3 to case 2, and each writes its own boolean flag; kind 1
        // and kinds above 3 write nothing here.
        switch (kind - 1) {
            case 1:
                bundle.putBoolean(StringDecoder.decode(""), Boolean.TRUE);
                break;
            case 2:
                bundle.putBoolean(StringDecoder.decode(""), Boolean.TRUE);
                break;
        }
        bundle.putLong(StringDecoder.decode(""), startTime);
        // Locale.US keeps the formatted date the same whatever the device locale is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.US);
        String format = simpleDateFormat.format(new Date(adRequest.timestamp));
        String decode = StringDecoder.decode("");
        // A timestamp of -1 marks "unset", and only then is the date left out. The string is still
        // formatted above in either case.
        if (adRequest.timestamp != -1L) {
            bundle.putString(decode, format);
        }
        String extrasKey = StringDecoder.decode("");
        Bundle bundle2 = adRequest.extras;
        if (bundle2 != null) {
            bundle.putBundle(extrasKey, bundle2);
        }
        // The last argument turns false when the value is -1, the unset marker, and that gates the
        // write.
        BundleUtils.putIntIf(bundle, StringDecoder.decode(""), adRequest.tagForChildDirectedTreatment, adRequest.tagForChildDirectedTreatment != -1);
        BundleUtils.putList(bundle, StringDecoder.decode(""), adRequest.keywords);
        BundleUtils.putIntIf(bundle, StringDecoder.decode(""), adRequest.contentUrlFlags, adRequest.contentUrlFlags != -1);
        if (adRequest.testDevice) {
            bundle.putBoolean(StringDecoder.decode(""), Boolean.TRUE);
        }
        // The constant 1 is passed, gated on versionCode 2 or later with manualImpressions set.
        BundleUtils.putIntIf(bundle, StringDecoder.decode(""), 1, adRequest.versionCode >= 2 && adRequest.manualImpressions);
        String str = adRequest.requestAgent;
        String decode2 = StringDecoder.decode("");
        // TextUtils.isEmpty treats both null and "" as absent, so neither is written.
        boolean z = adRequest.versionCode >= 2 && !TextUtils.isEmpty(str);
        if (z) {
            bundle.putString(decode2, str);
        }
        if (adRequest.location != null) {
            Location location = adRequest.location;
            // Location time in milliseconds is multiplied by 1000. Latitude and longitude are
            // multiplied by 1e7 and truncated toward zero, so latitude 12.5 becomes 125000000.
            // Accuracy is scaled by 1000 as a float.
            Long valueOf = Long.valueOf(location.getTime() * 1000);
            Long valueOf2 = Long.valueOf((long) (location.getLatitude() * 1.0E7d));
            Long valueOf3 = Long.valueOf((long) (location.getLongitude() * 1.0E7d));
            Bundle bundle3 = new Bundle();
            bundle3.putFloat(StringDecoder.decode(""), location.getAccuracy() * 1000.0f);
            bundle3.putLong(StringDecoder.decode(""), valueOf2.longValue());
            bundle3.putLong(StringDecoder.decode(""), valueOf3.longValue());
            bundle3.putLong(StringDecoder.decode(""), valueOf.longValue());
            bundle.putBundle(StringDecoder.decode(""), bundle3);
        }
        String contentUrlKey = StringDecoder.decode("");
        String contentUrl = adRequest.contentUrl;
        if (contentUrl != null) {
            bundle.putString(contentUrlKey, contentUrl);
        }
        BundleUtils.putList(bundle, StringDecoder.decode(""), adRequest.categoryExclusions);
        String decode5 = StringDecoder.decode("");
        Bundle bundle4 = adRequest.publisherProvidedExtras;
        if (bundle4 != null) {
            bundle.putBundle(decode5, bundle4);
        }
        BundleUtils.putList(bundle, StringDecoder.decode(""), adRequest.neighboringContentUrls);
        String decode6 = StringDecoder.decode("");
        String str2 = adRequest.publisherId;
        if (str2 != null) {
            bundle.putString(decode6, str2);
        }
        String sessionIdKey = StringDecoder.decode("");
        String sessionId = adRequest.sessionId;
        if (sessionId != null) {
            bundle.putString(sessionIdKey, sessionId);
        }
        // immersiveMode is written only when versionCode is 7 or later.
        BundleUtils.putBooleanIf(bundle, StringDecoder.decode(""), adRequest.immersiveMode, adRequest.versionCode >= 7);
        // adUnitMode and cookie are considered only for versionCode 8 or later.
        if (adRequest.versionCode >= 8) {
            BundleUtils.putIntIf(bundle, StringDecoder.decode(""), adRequest.adUnitMode, adRequest.adUnitMode != -1);
            String decode7 = StringDecoder.decode("");
            String str4 = adRequest.cookie;
            if (str4 != null) {
                bundle.putString(decode7, str4);
            }
        }
    }
}
