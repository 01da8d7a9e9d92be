/*
 * Mutable builder for Format: fields start at fixed defaults or are copied from an existing
 * Format, chained setters change single fields, and build passes the builder itself to the Format
 * constructor. Fields never set keep their defaults, so -1 values reach Format unless replaced.
 */
package app.ads;

import java.util.List;

public final class FormatBuilder {
    public Class decoderClass;
    public String id, label, sampleMimeType, codecs, language, containerMimeType;

    public int averageBitrate;
    public int peakBitrate;
    public int width;
    public int height;
    public int channels;
    public int sampleRate;
    public int encoderDelay;
    public int maxInputSize;
    public int rotationDegrees ;
    public int encoderPadding ;
    public int accessibilityChannel;
    public int selectionFlags;
    
    public float frameRate;
    public float playbackSpeed;

    public byte[] projectionData;
    public Metadata metadata;
    public List<byte[]> initData;
    public com.google.android.gms.internal.ads.k2_2 drmInitData;
    public ColorInfo drmSession;

    public int tileCountHorizontal;
    public int tileCountVertical;
    public int trackIndex;
    public long subsampleOffsetUs;
    public int roleFlags;

    /**
     * Passes this builder to Format, so callers can keep chaining and call build again after
     * further setter calls.
     */
    public final Format build() {
        return new Format(this);
    }

    /**
     * Stores the number as decimal text, e.g. 7 becomes "7" and -3 becomes "-3".
     */
    public final FormatBuilder setIdFromInt(int id) {
        this.id = Integer.toString(id);
        return this;
    }

    /**
     * Width, height, track index, channels, sample rate, frame rate, max input size, rotation,
     * padding, accessibility channel and role flags start at -1; playback speed starts at 1.0 and
     * the subsample offset at Long.MAX_VALUE. Fields not assigned here, such as bitrates, encoder
     * delay, selection flags and tile counts, keep Java's 0 or null.
     */
    public FormatBuilder() {
        this.width = -1;
        this.height = -1;
        this.trackIndex = -1;
        this.subsampleOffsetUs = Long.MAX_VALUE;
        this.channels = -1;
        this.sampleRate = -1;
        this.frameRate = -1.0F;
        this.playbackSpeed = 1.0F;
        this.maxInputSize = -1;
        this.rotationDegrees = -1;
        this.encoderPadding = -1;
        this.accessibilityChannel = -1;
        this.roleFlags = -1;
    }

    /**
     * Copies every field from format without running the default constructor, so no default values
     * are applied here.
     */
    public FormatBuilder(Format format) {
        this.id = format.id;
        this.label = format.label;

        this.sampleMimeType = format.sampleMimeType;
        this.averageBitrate = format.averageBitrate;
        this.peakBitrate = format.peakBitrate;
        this.width = format.width;
        this.height = format.height;
        
        this.codecs = format.codecs;
        this.metadata = format.metadata;
        this.containerMimeType = format.containerMimeType;
        this.language = format.language;
        this.selectionFlags = format.selectionFlags;
        this.trackIndex = format.trackIndex;
        // Lists and arrays are assigned by reference, so this builder shares initData and
        // projectionData with the source Format.
        this.initData = format.initData;
        this.drmInitData = format.drmInitData;
        this.subsampleOffsetUs = format.subsampleOffsetUs;
        this.channels = format.channels;
        this.sampleRate = format.sampleRate;
        this.frameRate = format.frameRate;
        this.encoderDelay = format.encoderDelay;
        this.playbackSpeed = format.playbackSpeed;
        this.projectionData = format.projectionData;
        this.maxInputSize = format.maxInputSize;
        this.drmSession = format.drmSession;
        this.rotationDegrees = format.rotationDegrees;
        this.encoderPadding = format.encoderPadding;
        this.accessibilityChannel = format.accessibilityChannel;
        this.tileCountHorizontal = format.tileCountHorizontal;
        this.tileCountVertical = format.tileCountVertical;
        this.roleFlags = format.roleFlags;
        this.decoderClass = format.decoderClass;
    }

    /**
     * Setters assign one field and return this for chaining; none checks its argument, so null or
     * negative values pass straight through.
     */
    public final FormatBuilder setSampleMimeType(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
        return this;
    }

    public final FormatBuilder setCodecs(String codecs) {
        this.codecs = codecs;
        return this;
    }

    public final FormatBuilder setLanguage(String language) {
        this.language = language;
        return this;
    }

    public final FormatBuilder setInitData(List<byte[]> initData) {
        this.initData = initData;
        return this;
    }

    public final FormatBuilder setDrmInitData(com.google.android.gms.internal.ads.k2_2 drm) {
        this.drmInitData = drm;
        return this;
    }

    public final FormatBuilder setSubsampleOffsetUs(long subsampleOffsetUs) {
        this.subsampleOffsetUs = subsampleOffsetUs;
        return this;
    }

    public final FormatBuilder setChannels(int channels) {
        this.channels = channels;
        return this;
    }

    public final FormatBuilder setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public final FormatBuilder setEncoderDelay(int encoderDelay) {
        this.encoderDelay = encoderDelay;
        return this;
    }

    public final FormatBuilder setPlaybackSpeed(float f) {
        this.playbackSpeed = f;
        return this;
    }

    public final FormatBuilder setProjectionData(byte[] projectionData) {
        this.projectionData = projectionData;
        return this;
    }

    public final FormatBuilder setMaxInputSize(int maxInputSize) {
        this.maxInputSize = maxInputSize;
        return this;
    }

}
