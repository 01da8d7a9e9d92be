/*
 * Holds the fields of a media format, copied once from a FormatBuilder and never changed after.
 * The one exception is hashCodeCache, which hashCode fills on first use. equals uses two cached
 * hashes to reject a pair early, then compares the fields one by one. hashCode mixes only fields
 * that equals also compares, so equal formats always have equal hashes. drmSession takes no part
 * in either.
 */
package app.ads;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// A media format: the fields FormatBuilder holds, under the builder's names.
public final class Format {
    public final Class decoderClass;
    public final String id, label, sampleMimeType, codecs, language, containerMimeType;
    public final int selectionFlags;
    public final int averageBitrate;
    public final int peakBitrate;
    public final int width;
    public final int height;
    public final int channels;
    public final int sampleRate;
    public final int encoderDelay;
    public final int maxInputSize;
    public final int rotationDegrees;
    public final int encoderPadding;
    public final int accessibilityChannel;
    public final float frameRate;
    public final float playbackSpeed;
    /**
     * Kept as the builder's own array; equals compares it by content through Arrays.equals, which
     * also treats two nulls as equal.
     */
    public final byte[] projectionData;
    public final Metadata metadata;
    public final List<byte[]> initData;
    public final com.google.android.gms.internal.ads.k2_2 drmInitData;
    public final ColorInfo drmSession;
    public final int tileCountHorizontal;
    public final int tileCountVertical;
    public final int trackIndex;
    public final long subsampleOffsetUs;
    public final int roleFlags;
    /**
     * 0 means not computed yet. A format whose hash works out to 0 is recomputed on each call. Two
     * threads may both compute it, but both write the same value.
     */
    public int hashCodeCache;

    public Format(FormatBuilder builder) {
        this.id = builder.id;
        this.label = builder.label;
        this.sampleMimeType = builder.sampleMimeType;
        this.codecs = builder.codecs;
        this.language = builder.language;
        this.containerMimeType = builder.containerMimeType;
        this.selectionFlags = builder.selectionFlags;
        this.averageBitrate = builder.averageBitrate;
        this.peakBitrate = builder.peakBitrate;
        this.width = builder.width;
        this.height = builder.height;
        this.channels = builder.channels;
        this.sampleRate = builder.sampleRate;
        this.encoderDelay = builder.encoderDelay;
        this.maxInputSize = builder.maxInputSize;
        this.rotationDegrees = builder.rotationDegrees;
        this.encoderPadding = builder.encoderPadding;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.frameRate = builder.frameRate;
        this.playbackSpeed = builder.playbackSpeed;
        this.projectionData = builder.projectionData;
        this.metadata = builder.metadata;
        // A null list from the builder becomes an empty list, so initDataEquals and other readers
        // never see null here.
        this.initData = builder.initData == null ? Collections.<byte[]>emptyList() : builder.initData;
        this.drmInitData = builder.drmInitData;
        this.drmSession = builder.drmSession;
        this.tileCountHorizontal = builder.tileCountHorizontal;
        this.tileCountVertical = builder.tileCountVertical;
        this.trackIndex = builder.trackIndex;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
        this.roleFlags = builder.roleFlags;
        this.decoderClass = builder.decoderClass;
    }

    /**
     * Compares the init data arrays by content, position by position, so the same arrays in a
     * different order count as different.
     */
    public final boolean initDataEquals(Format other) {
        if (this.initData.size() != other.initData.size()) {
            return false;
        }
        for (int i = 0; i < this.initData.size(); i++) {
            if (!Arrays.equals(this.initData.get(i), other.initData.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Format other = (Format) obj;
        int hash = this.hashCodeCache;
        // Usable only when both caches are filled. Equal formats share a hash, so differing hashes
        // prove the formats differ without comparing every field.
        if (hash != 0 && other.hashCodeCache != 0 && hash != other.hashCodeCache) {
            return false;
        }
        // Floats go through Float.compare, which matches the floatToIntBits used in hashCode. By
        // that rule NaN equals NaN, while 0.0 and -0.0 differ.
        return this.selectionFlags == other.selectionFlags
                && this.averageBitrate == other.averageBitrate
                && this.peakBitrate == other.peakBitrate
                && this.width == other.width
                && this.height == other.height
                && this.channels == other.channels
                && this.sampleRate == other.sampleRate
                && this.encoderDelay == other.encoderDelay
                && this.maxInputSize == other.maxInputSize
                && this.rotationDegrees == other.rotationDegrees
                && this.encoderPadding == other.encoderPadding
                && this.accessibilityChannel == other.accessibilityChannel
                && this.tileCountHorizontal == other.tileCountHorizontal
                && this.tileCountVertical == other.tileCountVertical
                && this.trackIndex == other.trackIndex
                && this.subsampleOffsetUs == other.subsampleOffsetUs
                && this.roleFlags == other.roleFlags
                && Float.compare(this.frameRate, other.frameRate) == 0
                && Float.compare(this.playbackSpeed, other.playbackSpeed) == 0
                && DeviceUtils2.equalsNullSafe(this.decoderClass, other.decoderClass)
                && DeviceUtils2.equalsNullSafe(this.id, other.id)
                && DeviceUtils2.equalsNullSafe(this.label, other.label)
                && DeviceUtils2.equalsNullSafe(this.sampleMimeType, other.sampleMimeType)
                && DeviceUtils2.equalsNullSafe(this.codecs, other.codecs)
                && DeviceUtils2.equalsNullSafe(this.language, other.language)
                && DeviceUtils2.equalsNullSafe(this.containerMimeType, other.containerMimeType)
                && Arrays.equals(this.projectionData, other.projectionData)
                && DeviceUtils2.equalsNullSafe(this.metadata, other.metadata)
                && DeviceUtils2.equalsNullSafe(this.drmInitData, other.drmInitData)
                && initDataEquals(other);
    }

    @Override
    public final int hashCode() {
        // The hash is computed once and cached. Fields left out of it (projectionData,
        // drmInitData, initData, drmSession) only make collisions more likely; they cannot break
        // hash consistency.
        if (this.hashCodeCache == 0) {
            int result = 17;
            // Starts from 17 and multiplies by 31 before each field. With a null id, the first
            // step gives 17 * 31 + 0 = 527.
            result = result * 31 + (this.id == null ? 0 : this.id.hashCode());
            result = result * 31 + (this.label == null ? 0 : this.label.hashCode());
            result = result * 31 + (this.language == null ? 0 : this.language.hashCode());
            result = result * 31 + this.selectionFlags;
            result = result * 31 + this.roleFlags;
            result = result * 31 + this.averageBitrate;
            result = result * 31 + this.peakBitrate;
            result = result * 31 + (this.codecs == null ? 0 : this.codecs.hashCode());
            result = result * 31 + (this.metadata == null ? 0 : this.metadata.hashCode());
            result = result * 31 + (this.containerMimeType == null ? 0 : this.containerMimeType.hashCode());
            result = result * 31 + (this.sampleMimeType == null ? 0 : this.sampleMimeType.hashCode());
            result = result * 31 + this.maxInputSize;
            // The cast keeps only the low 32 bits of subsampleOffsetUs, so offsets that differ
            // only in their high bits hash alike.
            result = result * 31 + (int) this.subsampleOffsetUs;
            result = result * 31 + this.width;
            result = result * 31 + this.height;
            // Uses the float's bit pattern, so the hash stays in line with the Float.compare test
            // in equals.
            result = result * 31 + Float.floatToIntBits(this.frameRate);
            result = result * 31 + this.rotationDegrees;
            result = result * 31 + Float.floatToIntBits(this.playbackSpeed);
            result = result * 31 + this.trackIndex;
            result = result * 31 + this.channels;
            result = result * 31 + this.sampleRate;
            result = result * 31 + this.accessibilityChannel;
            result = result * 31 + this.encoderDelay;
            result = result * 31 + this.encoderPadding;
            result = result * 31 + this.tileCountHorizontal;
            result = result * 31 + this.tileCountVertical;
            result = result * 31 + (this.decoderClass == null ? 0 : this.decoderClass.hashCode());
            this.hashCodeCache = result;
        }
        return this.hashCodeCache;
    }
}
