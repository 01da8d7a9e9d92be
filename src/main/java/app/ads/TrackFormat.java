/*
 * Describes one media track in final fields: identity strings, bitrate, video size, frame rate and
 * orientation, audio channels, sample rate and encoding, codec initialization data, color, DRM
 * data and metadata. Values come from the full constructor, from factories that fill unused fields
 * with -1, null or Long.MAX_VALUE, or from the Parcel constructor. The Parcel constructor must
 * read in exactly the order writeToParcel writes. toMediaFormat copies the set fields into an
 * Android MediaFormat. equals compares almost every field, arrays by content, while hashCode mixes
 * a subset and caches it.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.MediaFormat;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextAppender;
import text.Strings;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TrackFormat implements Parcelable {
    public final ParcelableItems metadata;
    public final String id;
    public final String label;
    public final String codecs;
    public final String mimeType;
    public final int bitrate;
    public final com.google.android.gms.internal.ads.k2_2 drmInitData;
    /**
     * -1 means the width is unknown; getPixelCount and toMediaFormat both treat it that way.
     */
    public final int width;
    /**
     * -1 means the height is unknown, handled the same way as width.
     */
    public final int height;
    /**
     * -1.0f marks an unknown frame rate, and toMediaFormat then leaves it out.
     */
    public final float frameRate;
    /**
     * Never null: the main constructor turns a null argument into an empty list and the Parcel
     * constructor always builds an ArrayList, so size can be taken without a check.
     */
    public final List<byte[]> initData;
    public final float pixelAspectRatio;
    public final String language;
    public final int maxInputSize;
    /**
     * Every factory except createTimedFormat sets this to Long.MAX_VALUE.
     */
    public final long subsampleOffsetUs;
    public final int channelCount;
    public final int sampleRate;
    public final int rotationDegrees;
    public final int encoderDelay;
    public final int encoderPadding;
    public final ColorInfo colorInfo;
    /**
     * Android requires a Parcelable to expose this public static CREATOR; it is assigned once in
     * the static block.
     */
    public static final Parcelable.Creator<TrackFormat> CREATOR;
    public final int roleFlags;
    public final int pcmEncoding;
    /**
     * May be null; in the parcel, a 1 or 0 int written ahead of it records whether it is present.
     */
    public final byte[] projectionData;
    /**
     * 0 means the hash is not yet computed, so a format whose hash truly comes out as 0 recomputes
     * it on every hashCode call.
     */
    public int hashCodeCache;
    public final int accessibilityChannel;
    public final int stereoMode;
    
    /**
     * Stores each argument as given, replacing only a null initData with an empty list. Arrays and
     * lists are kept by reference, so changes the caller makes to them later show through.
     */
    public TrackFormat(final String id, final String label, final String mimeType, final String codecs, final int bitrate, final int maxInputSize, final int width, final int height, final float frameRate, final int rotationDegrees, final float pixelAspectRatio, final byte[] projectionData, final int stereoMode, final ColorInfo colorInfo, final int channelCount, final int sampleRate, final int pcmEncoding, final int encoderDelay, final int encoderPadding, final int accessibilityChannel, final String language, final int roleFlags, final long subsampleOffsetUs, final List<byte[]> initData, final com.google.android.gms.internal.ads.k2_2 drmInitData, final ParcelableItems metadata) {
        this.id = id;
        this.label = label;
        this.mimeType = mimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.maxInputSize = maxInputSize;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.rotationDegrees = rotationDegrees;
        this.pixelAspectRatio = pixelAspectRatio;
        this.projectionData = projectionData;
        this.stereoMode = stereoMode;
        this.colorInfo = colorInfo;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.pcmEncoding = pcmEncoding;
        this.encoderDelay = encoderDelay;
        this.encoderPadding = encoderPadding;
        this.accessibilityChannel = accessibilityChannel;
        this.language = language;
        this.roleFlags = roleFlags;
        this.subsampleOffsetUs = subsampleOffsetUs;
        List<byte[]> initDataList;
        if (initData == null) {
            initDataList = Collections.emptyList();
        }
        else {
            initDataList = initData;
        }
        this.initData = initDataList;
        this.drmInitData = drmInitData;
        this.metadata = metadata;
    }
    
    public final int getPixelCount() {
        // -1 in either dimension means unknown, so no product is formed. For example, 1920 by 1080
        // gives 2073600, while 1920 by -1 gives -1.
        if (this.width != -1 && this.height != -1) {
            return this.width * this.height;
        }
        return -1;
    }
    
    public final int describeContents() {
        return 0;
    }
    
    /**
     * Parcel values carry no names, so this write order must match the Parcel constructor exactly.
     * Adding or moving a field means changing both in step, or every later field is read as the
     * wrong value.
     */
    public final void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.label);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.codecs);
        parcel.writeInt(this.bitrate);
        parcel.writeInt(this.maxInputSize);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeFloat(this.frameRate);
        parcel.writeInt(this.rotationDegrees);
        parcel.writeFloat(this.pixelAspectRatio);
        // The presence flag comes first, so the reader knows whether a byte array follows.
        parcel.writeInt((this.projectionData != null) ? 1 : 0);
        if (this.projectionData != null) {
            parcel.writeByteArray(this.projectionData);
        }
        parcel.writeInt(this.stereoMode);
        parcel.writeParcelable((Parcelable)this.colorInfo, flags);
        parcel.writeInt(this.channelCount);
        parcel.writeInt(this.sampleRate);
        parcel.writeInt(this.pcmEncoding);
        parcel.writeInt(this.encoderDelay);
        parcel.writeInt(this.encoderPadding);
        parcel.writeInt(this.accessibilityChannel);
        parcel.writeString(this.language);
        parcel.writeInt(this.roleFlags);
        parcel.writeLong(this.subsampleOffsetUs);
        // initData is written as a count followed by each array in order; the reader uses the
        // count to size its list and loop.
        final int size = this.initData.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; ++i) {
            parcel.writeByteArray((byte[])this.initData.get(i));
        }
        parcel.writeParcelable((Parcelable)this.drmInitData, 0);
        parcel.writeParcelable((Parcelable)this.metadata, 0);
    }
    
    /**
     * Video factory: bitrate, frame rate, audio fields, encoder delay and padding, and roleFlags
     * are -1; label and language are null; accessibility channel is 0; subsample offset is
     * Long.MAX_VALUE.
     */
    public static TrackFormat createVideoFormat(final String id, final String mimeType, final String codecs, final int maxInputSize, final int width, final int height, final List initData, final int rotationDegrees, final float pixelAspectRatio, final byte[] projectionData, final int stereoMode, final ColorInfo colorInfo, final com.google.android.gms.internal.ads.k2_2 drmInitData) {
        return new TrackFormat(id, null, mimeType, null, -1, maxInputSize, width, height, -1.0f, rotationDegrees, pixelAspectRatio, projectionData, stereoMode, colorInfo, -1, -1, -1, -1, -1, 0, null, -1, Long.MAX_VALUE, initData, drmInitData, (ParcelableItems)null);
    }
    
    /**
     * Delegates to createTextFormat with no init data, max input size and PCM encoding at -1, and
     * accessibility channel 0, so only ids, mime type, channels, sample rate, DRM data and
     * language are set.
     */
    public static TrackFormat createContainerFormat(final String id, final String mimeType, final int channelCount, final int sampleRate, final com.google.android.gms.internal.ads.k2_2 drmInitData, final String language) {
        return createTextFormat(id, mimeType, null, -1, channelCount, sampleRate, -1, null, drmInitData, 0, language);
    }
    
    /**
     * Sets the audio fields (channels, sample rate, PCM encoding) and the accessibility channel.
     * All video fields are -1 or null and the subsample offset is Long.MAX_VALUE.
     */
    public static TrackFormat createTextFormat(final String id, final String mimeType, final String codecs, final int maxInputSize, final int channelCount, final int sampleRate, final int pcmEncoding, final List initData, final com.google.android.gms.internal.ads.k2_2 drmInitData, final int accessibilityChannel, final String language) {
        return new TrackFormat(id, null, mimeType, null, -1, maxInputSize, -1, -1, -1.0f, -1, -1.0f, null, -1, null, channelCount, sampleRate, pcmEncoding, -1, -1, accessibilityChannel, language, -1, Long.MAX_VALUE, initData, drmInitData, null);
    }
    
    /**
     * The only factory that takes a caller-given subsample offset; max input size and all audio
     * and video fields stay -1.
     */
    public static TrackFormat createTimedFormat(final String id, final String mimeType, final String codecs, final int accessibilityChannel, final String language, final com.google.android.gms.internal.ads.k2_2 drmInitData, final long subsampleOffsetUs, final List initData) {
        return new TrackFormat(id, null, mimeType, null, -1, -1, -1, -1, -1.0f, -1, -1.0f, null, -1, null, -1, -1, -1, -1, -1, accessibilityChannel, language, -1, subsampleOffsetUs, initData, drmInitData, null);
    }
    
    /**
     * Compares the exact class rather than using instanceof, so only TrackFormat itself can be
     * equal. Byte arrays are compared by content, and initData element by element in order.
     */
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o == null) {
                return false;
            }
            if (TrackFormat.class != o.getClass()) {
                return false;
            }
            final TrackFormat trackFormat = (TrackFormat)o;
            // Floats are compared with !=, so a NaN frame rate or aspect ratio makes two distinct
            // objects unequal; only the identity check at the top returns true for the same
            // object.
            if (this.bitrate != trackFormat.bitrate || this.maxInputSize != trackFormat.maxInputSize || this.width != trackFormat.width || this.height != trackFormat.height || this.frameRate != trackFormat.frameRate || this.rotationDegrees != trackFormat.rotationDegrees || this.pixelAspectRatio != trackFormat.pixelAspectRatio || this.stereoMode != trackFormat.stereoMode || this.channelCount != trackFormat.channelCount || this.sampleRate != trackFormat.sampleRate || this.pcmEncoding != trackFormat.pcmEncoding || this.encoderDelay != trackFormat.encoderDelay || this.encoderPadding != trackFormat.encoderPadding || this.subsampleOffsetUs != trackFormat.subsampleOffsetUs || this.accessibilityChannel != trackFormat.accessibilityChannel || !DeviceUtils2.equalsNullSafe(this.id, trackFormat.id) || !DeviceUtils2.equalsNullSafe(this.language, trackFormat.language) || this.roleFlags != trackFormat.roleFlags || !DeviceUtils2.equalsNullSafe(this.label, trackFormat.label) || !DeviceUtils2.equalsNullSafe(this.mimeType, trackFormat.mimeType) || !DeviceUtils2.equalsNullSafe(this.codecs, trackFormat.codecs) || !DeviceUtils2.equalsNullSafe(this.drmInitData, trackFormat.drmInitData) || !DeviceUtils2.equalsNullSafe(this.metadata, trackFormat.metadata) || !DeviceUtils2.equalsNullSafe(this.colorInfo, trackFormat.colorInfo) || !Arrays.equals(this.projectionData, trackFormat.projectionData) || this.initData.size() != trackFormat.initData.size()) {
                return false;
            }
            // Reached only when both lists have the same size, so get on the other list stays in
            // range.
            for (int i = 0; i < this.initData.size(); ++i) {
                if (!Arrays.equals(this.initData.get(i), trackFormat.initData.get(i))) {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Fields left out of this hash, such as frameRate or initData, are still checked by equals.
     * Equal formats therefore always hash alike, and the result is cached after the first call.
     */
    public final int hashCode() {
        if (this.hashCodeCache == 0) {
            int hashCode = 0;
            int hashCode2;
            if (this.id == null) {
                hashCode2 = 0;
            }
            else {
                hashCode2 = this.id.hashCode();
            }
            // 527 is 17 * 31, so this is the usual start of 17 followed by h = h * 31 + field,
            // with null counting as 0. For example, a null id gives 527 * 31 = 16337 before the
            // label is added.
            int n = (hashCode2 + 527) * 31;
            int hashCode3;
            if (this.label == null) {
                hashCode3 = 0;
            }
            else {
                hashCode3 = this.label.hashCode();
            }
            final int n2 = (n + hashCode3) * 31;
            int hashCode4;
            if (this.mimeType == null) {
                hashCode4 = 0;
            }
            else {
                hashCode4 = this.mimeType.hashCode();
            }
            final int n3 = (n2 + hashCode4) * 31;
            int hashCode5;
            if (this.codecs == null) {
                hashCode5 = 0;
            }
            else {
                hashCode5 = this.codecs.hashCode();
            }
            // Int fields are folded in directly; overflow wraps around under Java int arithmetic,
            // and the hash still works.
            final int n4 = ((((((n3 + hashCode5) * 31 + this.bitrate) * 31 + this.width) * 31 + this.height) * 31 + this.channelCount) * 31 + this.sampleRate) * 31;
            int hashCode6;
            if (this.language == null) {
                hashCode6 = 0;
            }
            else {
                hashCode6 = this.language.hashCode();
            }
            final int n5 = ((n4 + hashCode6) * 31 + this.roleFlags) * 31;
            int hashCode7;
            if (this.drmInitData == null) {
                hashCode7 = 0;
            }
            else {
                hashCode7 = this.drmInitData.hashCode();
            }
            final int n6 = (n5 + hashCode7) * 31;
            if (this.metadata != null) {
                hashCode = this.metadata.hashCode();
            }
            this.hashCodeCache = n6 + hashCode;
        }
        return this.hashCodeCache;
    }
    
    /**
     * -1 marks an unset integer, so such values are omitted from the MediaFormat instead of
     * stored.
     */
    @TargetApi(16)
    public static void maybeSetInteger(final MediaFormat mediaFormat, final String key, final int value) {
        if (value != -1) {
            mediaFormat.setInteger(key, value);
        }
    }
    
    /**
     * The mime type is always set. Language is set only when non-null, the frame rate only when
     * not -1.0f, and integers through maybeSetInteger. The public MediaFormat constructor needs
     * API level 16.
     */
    @SuppressLint({"InlinedApi"})
    @TargetApi(16)
    public final MediaFormat toMediaFormat() {
        final MediaFormat mediaFormat = new MediaFormat();
        mediaFormat.setString(Strings.get(""), this.mimeType);
        if (this.language != null) {
            mediaFormat.setString(Strings.get(""), this.language);
        }
        maybeSetInteger(mediaFormat, Strings.get(""), this.maxInputSize);
        maybeSetInteger(mediaFormat, Strings.get(""), this.width);
        maybeSetInteger(mediaFormat, Strings.get(""), this.height);
        // Frame rate is a float, so it needs its own -1.0f check instead of maybeSetInteger.
        if (this.frameRate != -1.0f) {
            mediaFormat.setFloat(Strings.get(""), this.frameRate);
        }
        maybeSetInteger(mediaFormat, Strings.get(""), this.rotationDegrees);
        maybeSetInteger(mediaFormat, Strings.get(""), this.channelCount);
        maybeSetInteger(mediaFormat, Strings.get(""), this.sampleRate);
        maybeSetInteger(mediaFormat, Strings.get(""), this.encoderDelay);
        maybeSetInteger(mediaFormat, Strings.get(""), this.encoderPadding);
        // Each initialization buffer is stored under a key that includes its index i, so the order
        // of initData is kept in the key names.
        for (int i = 0; i < this.initData.size(); ++i) {
            // ByteBuffer.wrap shares the array rather than copying it, so later changes to that
            // array show through in the MediaFormat.
            mediaFormat.setByteBuffer(TextAppender.appendLabelled("", new StringBuilder(15), i), ByteBuffer.wrap(this.initData.get(i)));
        }
        final ColorInfo colorInfo = this.colorInfo;
        // Color keys are written only when color info exists, and the HDR static info only when
        // that array is non-null.
        if (colorInfo != null) {
            maybeSetInteger(mediaFormat, Strings.get(""), colorInfo.colorTransfer);
            maybeSetInteger(mediaFormat, Strings.get(""), colorInfo.colorSpace);
            maybeSetInteger(mediaFormat, Strings.get(""), colorInfo.colorRange);
            if (colorInfo.hdrStaticInfo != null) {
                mediaFormat.setByteBuffer(Strings.get(""), ByteBuffer.wrap(colorInfo.hdrStaticInfo));
            }
        }
        return mediaFormat;
    }
    
    static {
        CREATOR = (Parcelable.Creator)new TrackFormatCreator();
    }
    
    /**
     * Includes only the main identity, video and audio fields; codecs, init data and DRM data are
     * not shown.
     */
    @Override
    public final String toString() {
        final String id = this.id;
        final String label = this.label;
        final String mimeType = this.mimeType;
        final int bitrate = this.bitrate;
        final String language = this.language;
        final int width = this.width;
        final int height = this.height;
        final float frameRate = this.frameRate;
        final int channelCount = this.channelCount;
        final int sampleRate = this.sampleRate;
        // String.valueOf counts a null field as the four characters of "null", matching what
        // append writes; the extra 100 is just a capacity hint.
        final int length = String.valueOf(id).length();
        final int length2 = String.valueOf(label).length();
        final int length3 = String.valueOf(mimeType).length();
        final int length4 = String.valueOf(language).length();
        final StringBuilder sb = new StringBuilder(length + 100 + length2 + length3 + length4);
        sb.append(Strings.get(""));
        sb.append(id);
        sb.append(Strings.get(""));
        sb.append(label);
        sb.append(Strings.get(""));
        sb.append(mimeType);
        sb.append(Strings.get(""));
        sb.append(bitrate);
        sb.append(Strings.get(""));
        sb.append(language);
        sb.append(Strings.get(""));
        sb.append(width);
        sb.append(Strings.get(""));
        sb.append(height);
        sb.append(Strings.get(""));
        sb.append(frameRate);
        sb.append(Strings.get(""));
        sb.append(channelCount);
        sb.append(Strings.get(""));
        sb.append(sampleRate);
        sb.append(Strings.get(""));
        return sb.toString();
    }
    
    /**
     * Reads fields in exactly the writeToParcel order; any mismatch would shift every value that
     * follows.
     */
    public TrackFormat(final Parcel parcel) {
        this.id = parcel.readString();
        this.label = parcel.readString();
        this.mimeType = parcel.readString();
        this.codecs = parcel.readString();
        this.bitrate = parcel.readInt();
        this.maxInputSize = parcel.readInt();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.frameRate = parcel.readFloat();
        this.rotationDegrees = parcel.readInt();
        this.pixelAspectRatio = parcel.readFloat();
        byte[] createByteArray;
        // A nonzero flag means projection data was written; otherwise the field stays null.
        if (parcel.readInt() != 0) {
            createByteArray = parcel.createByteArray();
        }
        else {
            createByteArray = null;
        }
        this.projectionData = createByteArray;
        this.stereoMode = parcel.readInt();
        // Each nested Parcelable is read with its own class's loader, so its concrete type can be
        // resolved.
        this.colorInfo = (ColorInfo)parcel.readParcelable(ColorInfo.class.getClassLoader());
        this.channelCount = parcel.readInt();
        this.sampleRate = parcel.readInt();
        this.pcmEncoding = parcel.readInt();
        this.encoderDelay = parcel.readInt();
        this.encoderPadding = parcel.readInt();
        this.accessibilityChannel = parcel.readInt();
        this.language = parcel.readString();
        this.roleFlags = parcel.readInt();
        this.subsampleOffsetUs = parcel.readLong();
        // The count written before the arrays sizes the list, and each array is read back with
        // createByteArray.
        final int count = parcel.readInt();
        this.initData = new ArrayList<byte[]>(count);
        for (int i = 0; i < count; ++i) {
            this.initData.add(parcel.createByteArray());
        }
        this.drmInitData = (com.google.android.gms.internal.ads.k2_2)parcel.readParcelable(com.google.android.gms.internal.ads.k2_2.class.getClassLoader());
        this.metadata = (ParcelableItems)parcel.readParcelable(ParcelableItems.class.getClassLoader());
    }
}
