/*
 * Immutable, parcelable description of an ad request: targeting bundles, keywords, content URLs,
 * location, ad size, identifiers and flags. The constructor stores each argument and puts empty
 * containers in place of null extras, customTargeting and categoryExclusions. equals and hashCode
 * cover every field except adSizeParcel. writeToParcel emits the fields as numbered entries 1 to
 * 24, in the constructor's parameter order, between an object header and its closing call.
 */
package app.ads;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.account.service.Objects2;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AdRequestParcel extends AbstractSafeParcelable {
    /**
     * Rebuilds instances from a parcel; the field ids written in writeToParcel define the layout
     * it receives.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new ResultCreator();
    /**
     * Written as field 19 but left out of equals and hashCode, so two requests that differ only in
     * ad size compare equal.
     */
    public final AdSizeInfo adSizeParcel;
    public final int adUnitMode;
    public final String adUnitName;
    public final boolean testDevice;

    /**
     * Never null after construction; a null argument becomes an empty Bundle.
     */
    public final Bundle customTargeting;

    /**
     * Never null after construction, in the same way as customTargeting.
     */
    public final Bundle extras;

    public final ContentInfo contentInfo;

    public final String requestAgent;
    public final String sessionId;

    public final Location location;
    public final int versionCode;
    @Deprecated
    public final int tagForChildDirectedTreatment;

    /**
     * May stay null, unlike categoryExclusions.
     */
    public final List<String> keywords;
    public final int contentUrlFlags;
    public final boolean manualImpressions;
    public final String publisherId;
    public final List<String> neighboringContentUrls;
    /**
     * No null substitution, unlike extras and customTargeting, so this may be null.
     */
    public final Bundle publisherProvidedExtras;
    public final String cookie;
    /**
     * Never null after construction; a null argument becomes an empty ArrayList.
     */
    public final List<String> categoryExclusions;
    @Deprecated
    public final boolean immersiveMode;
    @Deprecated
    public final long timestamp;

    public final String contentUrl;
    public final int maxAdContentRating;

    /**
     * Parameter order matches the field ids in writeToParcel: versionCode is 1, timestamp is 2,
     * and so on up to adUnitName as 24.
     */
    public AdRequestParcel(int versionCode, long timestamp, Bundle extras, int tagForChildDirectedTreatment, List<String> keywords, boolean testDevice, int contentUrlFlags, boolean manualImpressions, String requestAgent, ContentInfo contentInfo, Location location, String contentUrl, Bundle customTargeting, Bundle publisherProvidedExtras, List<String> neighboringContentUrls, String publisherId, String sessionId, boolean immersiveMode, AdSizeInfo adSizeParcel, int adUnitMode, String cookie, List<String> categoryExclusions, int maxAdContentRating, String adUnitName) {
        this.versionCode = versionCode;
        this.timestamp = timestamp;
        // Replacing null here means equals and writeToParcel always see a real Bundle for extras.
        this.extras = extras == null ? new Bundle() : extras;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.keywords = keywords;
        this.testDevice = testDevice;
        this.contentUrlFlags = contentUrlFlags;
        this.manualImpressions = manualImpressions;
        this.requestAgent = requestAgent;
        this.contentInfo = contentInfo;
        this.location = location;
        this.contentUrl = contentUrl;
        this.customTargeting = customTargeting == null ? new Bundle() : customTargeting;
        this.publisherProvidedExtras = publisherProvidedExtras;
        this.neighboringContentUrls = neighboringContentUrls;
        this.publisherId = publisherId;
        this.sessionId = sessionId;
        this.immersiveMode = immersiveMode;
        this.adSizeParcel = adSizeParcel;
        this.adUnitMode = adUnitMode;
        this.cookie = cookie;
        // Only the null case is replaced; a caller's list is kept by reference.
        this.categoryExclusions = categoryExclusions == null ? new ArrayList<>() : categoryExclusions;
        this.maxAdContentRating = maxAdContentRating;
        this.adUnitName = adUnitName;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null argument fails instanceof and returns false.
        if (!(obj instanceof AdRequestParcel)) {
            return false;
        }
        AdRequestParcel other = (AdRequestParcel) obj;
        // Bundle fields go through BundleUtils.bundlesEqual, because Android's Bundle does not
        // override equals and would compare by reference. The comparison stops at the first
        // mismatch.
        return this.versionCode == other.versionCode && this.timestamp == other.timestamp && BundleUtils.bundlesEqual(this.extras, other.extras) && this.tagForChildDirectedTreatment == other.tagForChildDirectedTreatment && Objects2.equal(this.keywords, other.keywords) && this.testDevice == other.testDevice && this.contentUrlFlags == other.contentUrlFlags && this.manualImpressions == other.manualImpressions && Objects2.equal(this.requestAgent, other.requestAgent) && Objects2.equal(this.contentInfo, other.contentInfo) && Objects2.equal(this.location, other.location) && Objects2.equal(this.contentUrl, other.contentUrl) && BundleUtils.bundlesEqual(this.customTargeting, other.customTargeting) && BundleUtils.bundlesEqual(this.publisherProvidedExtras, other.publisherProvidedExtras) && Objects2.equal(this.neighboringContentUrls, other.neighboringContentUrls) && Objects2.equal(this.publisherId, other.publisherId) && Objects2.equal(this.sessionId, other.sessionId) && this.immersiveMode == other.immersiveMode && this.adUnitMode == other.adUnitMode && Objects2.equal(this.cookie, other.cookie) && Objects2.equal(this.categoryExclusions, other.categoryExclusions) && this.maxAdContentRating == other.maxAdContentRating && Objects2.equal(this.adUnitName, other.adUnitName);
    }

    @Override
    public final int hashCode() {
        // Twenty-three slots hold the same fields that equals compares, in constructor order, so
        // adSizeParcel does not affect the hash. Primitives are boxed to fit the Object array.
        Object[] objArr = new Object[23];
        objArr[0] = Integer.valueOf(this.versionCode);
        objArr[1] = Long.valueOf(this.timestamp);
        objArr[2] = this.extras;
        objArr[3] = Integer.valueOf(this.tagForChildDirectedTreatment);
        objArr[4] = this.keywords;
        objArr[5] = Boolean.valueOf(this.testDevice);
        objArr[6] = Integer.valueOf(this.contentUrlFlags);
        objArr[7] = Boolean.valueOf(this.manualImpressions);
        objArr[8] = this.requestAgent;
        objArr[9] = this.contentInfo;
        objArr[10] = this.location;
        objArr[11] = this.contentUrl;
        objArr[12] = this.customTargeting;
        objArr[13] = this.publisherProvidedExtras;
        objArr[14] = this.neighboringContentUrls;
        objArr[15] = this.publisherId;
        objArr[16] = this.sessionId;
        objArr[17] = Boolean.valueOf(this.immersiveMode);
        objArr[18] = Integer.valueOf(this.adUnitMode);
        objArr[19] = this.cookie;
        objArr[20] = this.categoryExclusions;
        objArr[21] = Integer.valueOf(this.maxAdContentRating);
        objArr[22] = this.adUnitName;
        return Arrays.hashCode(objArr);
    }

    // Primitive fields are written as a header int (size << 16 | field id) followed by the value.
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here goes back to finishObjectHeader after the last field, so every
        // field write must sit between the two calls.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        int versionCode = this.versionCode;
        // 262145 is 4 << 16 | 1: a four-byte int stored as field 1.
        parcel.writeInt(262145);
        parcel.writeInt(versionCode);
        long timestamp = this.timestamp;
        // 524290 is 8 << 16 | 2, because timestamp is an eight-byte long stored as field 2.
        parcel.writeInt(524290);
        parcel.writeLong(timestamp);
        // Non-primitive fields pass their field id to ParcelWriter, which writes the header
        // itself.
        ParcelWriter.writeBundle(parcel, 3, this.extras, false);
        int tagForChildDirectedTreatment = this.tagForChildDirectedTreatment;
        parcel.writeInt(262148);
        parcel.writeInt(tagForChildDirectedTreatment);
        ParcelWriter.writeStringList(parcel, 5, this.keywords, false);
        // Booleans are written as the int 1 or 0 under a four-byte header, here 262150 = 4 << 16 |
        // 6.
        int testDevice = this.testDevice ? 1 : 0;
        parcel.writeInt(262150);
        parcel.writeInt(testDevice);
        int contentUrlFlags = this.contentUrlFlags;
        parcel.writeInt(262151);
        parcel.writeInt(contentUrlFlags);
        int manualImpressions = this.manualImpressions ? 1 : 0;
        parcel.writeInt(262152);
        parcel.writeInt(manualImpressions);
        ParcelWriter.writeString(parcel, 9, this.requestAgent, false);
        ParcelWriter.writeParcelable(parcel, 10, this.contentInfo, flags, false);
        ParcelWriter.writeParcelable(parcel, 11, this.location, flags, false);
        ParcelWriter.writeString(parcel, 12, this.contentUrl, false);
        ParcelWriter.writeBundle(parcel, 13, this.customTargeting, false);
        ParcelWriter.writeBundle(parcel, 14, this.publisherProvidedExtras, false);
        ParcelWriter.writeStringList(parcel, 15, this.neighboringContentUrls, false);
        ParcelWriter.writeString(parcel, 16, this.publisherId, false);
        ParcelWriter.writeString(parcel, 17, this.sessionId, false);
        int immersiveMode = this.immersiveMode ? 1 : 0;
        // 262162 is 4 << 16 | 18, the immersiveMode flag.
        parcel.writeInt(262162);
        parcel.writeInt(immersiveMode);
        // Field 19 sits between immersiveMode (18) and adUnitMode (20), so the ids stay
        // contiguous.
        ParcelWriter.writeParcelable(parcel, 19, this.adSizeParcel, flags, false);
        int adUnitMode = this.adUnitMode;
        parcel.writeInt(262164);
        parcel.writeInt(adUnitMode);
        ParcelWriter.writeString(parcel, 21, this.cookie, false);
        ParcelWriter.writeStringList(parcel, 22, this.categoryExclusions, false);
        int maxAdContentRating = this.maxAdContentRating;
        // 262167 is 4 << 16 | 23, which leaves 24 for adUnitName as the last field.
        parcel.writeInt(262167);
        parcel.writeInt(maxAdContentRating);
        ParcelWriter.writeString(parcel, 24, this.adUnitName, false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
