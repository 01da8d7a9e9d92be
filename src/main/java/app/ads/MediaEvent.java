/*
 * Generated-style message describing one media event. It holds enum fields stored as their int
 * numbers, three long fields, a buffer size, nested metadata and a repeated list of event codes.
 * The static setters write a field and set its bit in bitField0, so whether a field is set is
 * tracked apart from its value. The getters map stored numbers back to enum values and fall back
 * to a default constant. One shared default instance, registered when the class loads, is the
 * prototype for the builder, for parsing and for dynamicMethod.
 */
package app.ads;

import com.google.android.gms.internal.ads.k_2;
import com.google.android.gms.internal.ads.m_2;
import com.google.android.gms.internal.ads.p_2;

import java.util.List;

import app.ads.StringDecoder;

public final class MediaEvent extends GeneratedMessage<MediaEvent, MediaEventBuilder> implements AdSignalProvider {
    private static final MediaEvent DEFAULT_INSTANCE;
    private int bitField0;
    private long durationMillis;
    /**
     * Starts as the shared empty list and is copied before the first write.
     */
    private IntList eventList = IntArrayList.EMPTY;
    private int bufferSize;
    private int codecType;
    private int errorType;
    private int formatType;
    private KeyParams metadata;
    private int mediaType;
    private long offsetMillis;
    private int rendererType;
    private int sourceType;
    private long timestampSeconds;

    static {
        MediaEvent mediaEvent = new MediaEvent();
        DEFAULT_INSTANCE = mediaEvent;
        GeneratedMessage.registerDefaultInstance(MediaEvent.class, mediaEvent);
    }

    public static MediaEventBuilder newBuilder() {
        return (MediaEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MediaEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addAllEvents(MediaEvent mediaEvent, Iterable collection) {
        IntList intList = mediaEvent.eventList;
        // A list that is not mutable, such as the shared empty one, is replaced by a mutable copy
        // before any add, so the shared list is not altered.
        if (!((AbstractProtocolList) intList).mutable) {
            mediaEvent.eventList = GeneratedMessage.mutableCopy(intList);
        }
        // Only each element's f value is stored, as an int.
        for (k_2 event : (Iterable<k_2>) collection) {
            ((IntArrayList) mediaEvent.eventList).addInt(event.f);
        }
    }

    public static void setBufferSize(MediaEvent mediaEvent, int i) {
        // Presence bits are: timestamp 0x1, source 0x2, duration 0x4, offset 0x8, metadata 0x10,
        // format 0x20, media 0x40, renderer 0x80, buffer 0x100, codec 0x200 and error 0x400.
        mediaEvent.bitField0 |= 0x100;
        mediaEvent.bufferSize = i;
    }

    public static void setCodecType(MediaEvent mediaEvent, m_2 type) {
        // The value is read before the bit is set, so a null argument throws and leaves bitField0
        // unchanged.
        mediaEvent.codecType = type.f;
        mediaEvent.bitField0 |= 0x200;
    }

    public static void setDurationMillis(MediaEvent mediaEvent, long j) {
        // Here the bit is set before the value; for a primitive argument the order makes no
        // difference.
        mediaEvent.bitField0 |= 4;
        mediaEvent.durationMillis = j;
    }

    public static void setErrorType(MediaEvent mediaEvent, p_2 type) {
        mediaEvent.errorType = type.f;
        mediaEvent.bitField0 |= 0x400;
    }

    public static void setFormatType(MediaEvent mediaEvent, m_2 type) {
        mediaEvent.formatType = type.f;
        mediaEvent.bitField0 |= 0x20;
    }

    public static void setMediaType(MediaEvent mediaEvent, m_2 type) {
        mediaEvent.mediaType = type.f;
        mediaEvent.bitField0 |= 0x40;
    }

    public static void setMetadata(MediaEvent mediaEvent, KeyParams keyParams) {
        // getClass() throws on a null argument, so in that case neither the field nor bit 0x10 is
        // touched.
        keyParams.getClass();
        mediaEvent.metadata = keyParams;
        mediaEvent.bitField0 |= 0x10;
    }

    public static void setOffsetMillis(MediaEvent mediaEvent, long j) {
        mediaEvent.bitField0 |= 8;
        mediaEvent.offsetMillis = j;
    }

    public static void setRendererType(MediaEvent mediaEvent, m_2 type) {
        mediaEvent.rendererType = type.f;
        mediaEvent.bitField0 |= 0x80;
    }

    public static void setSourceType(MediaEvent mediaEvent, m_2 type) {
        mediaEvent.sourceType = type.f;
        mediaEvent.bitField0 |= 2;
    }

    public static void setTimestampSeconds(MediaEvent mediaEvent, long j) {
        mediaEvent.bitField0 |= 1;
        mediaEvent.timestampSeconds = j;
    }

    public final long getDurationMillis() {
        return this.durationMillis;
    }

    public final List<k_2> getEventList() {
        // Each call builds a new ConvertedList over the stored ints and typeConverter.
        return new ConvertedList<>(this.eventList, typeConverter);
    }

    public final int getBufferSize() {
        return this.bufferSize;
    }

    public final m_2 getCodecType() {
        // When b finds no match for the stored number it returns null, and the getter then returns
        // m_2.g instead.
        m_2 value = com.google.android.gms.internal.ads.m_2.b(this.codecType);
        return value == null ? com.google.android.gms.internal.ads.m_2.g : value;
    }

    public final p_2 getErrorType() {
        p_2 value = com.google.android.gms.internal.ads.p_2.b(this.errorType);
        return value == null ? com.google.android.gms.internal.ads.p_2.g : value;
    }

    public final m_2 getFormatType() {
        m_2 value = com.google.android.gms.internal.ads.m_2.b(this.formatType);
        return value == null ? com.google.android.gms.internal.ads.m_2.g : value;
    }

    public final KeyParams getMetadata() {
        KeyParams keyParams = this.metadata;
        // An unset metadata field reads as KeyParams.defaultInstance(), not null.
        return keyParams == null ? KeyParams.defaultInstance() : keyParams;
    }

    public final m_2 getMediaType() {
        m_2 value = com.google.android.gms.internal.ads.m_2.b(this.mediaType);
        return value == null ? com.google.android.gms.internal.ads.m_2.g : value;
    }

    public final long getOffsetMillis() {
        return this.offsetMillis;
    }

    public final m_2 getRendererType() {
        m_2 value = com.google.android.gms.internal.ads.m_2.b(this.rendererType);
        return value == null ? com.google.android.gms.internal.ads.m_2.g : value;
    }

    public final m_2 getSourceType() {
        m_2 value = com.google.android.gms.internal.ads.m_2.b(this.sourceType);
        return value == null ? com.google.android.gms.internal.ads.m_2.g : value;
    }

    public final long getTimestampSeconds() {
        return this.timestampSeconds;
    }

    public static MediaEvent parseFrom(byte[] data) {
        // Parses the whole array with the global extension registry, then passes the result to
        // checkInitialized before casting it.
        GeneratedMessage message = GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, data, 0, data.length, ExtensionIndex.getGlobalInstance());
        GeneratedMessage.checkInitialized(message);
        return (MediaEvent) message;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        // Dispatch works on method minus one: 1 returns the byte 1, 3 the field-info table, 4 a
        // new empty message, 5 a new builder and 6 the default instance, while any other value,
        // such as 2, gives null.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MediaEventBuilder(null);
            }
            return new MediaEvent();
        }
        // The 20 entries mix decoded strings with validator singletons at indexes 3, 7, 10, 12,
        // 14, 17 and 19, and are passed to RawMessageInfo together with the default instance.
        Object[] objArr = new Object[20];
        objArr[0] = StringDecoder.decode("");
        objArr[1] = StringDecoder.decode("");
        objArr[2] = StringDecoder.decode("");
        m_2 defaultMediaType = com.google.android.gms.internal.ads.m_2.g;
        objArr[3] = NullCheckPredicate.INSTANCE;
        objArr[4] = StringDecoder.decode("");
        objArr[5] = StringDecoder.decode("");
        objArr[6] = StringDecoder.decode("");
        k_2 defaultEventType = com.google.android.gms.internal.ads.k_2.g;
        objArr[7] = ResponseCodeValidator.INSTANCE;
        objArr[8] = StringDecoder.decode("");
        objArr[9] = StringDecoder.decode("");
        objArr[10] = NullCheckPredicate.INSTANCE;
        objArr[11] = StringDecoder.decode("");
        objArr[12] = NullCheckPredicate.INSTANCE;
        objArr[13] = StringDecoder.decode("");
        objArr[14] = NullCheckPredicate.INSTANCE;
        objArr[15] = StringDecoder.decode("");
        objArr[16] = StringDecoder.decode("");
        objArr[17] = NullCheckPredicate.INSTANCE;
        objArr[18] = StringDecoder.decode("");
        p_2 defaultErrorType = com.google.android.gms.internal.ads.p_2.g;
        objArr[19] = CodeValidator.INSTANCE;
        return new RawMessageInfo(DEFAULT_INSTANCE, StringDecoder.decode(""), objArr);
    }

    /**
     * Shared converter that getEventList uses to map stored ints back to event values.
     */
    private static final Converter<Integer, k_2> typeConverter = new EnumConverter(1);
}
