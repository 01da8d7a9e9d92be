/*
 * Defines a message type with a packed integer list, a presence bit field and three strings,
 * following the generated-message pattern of its base class. A static block builds the single
 * default instance and registers it by class, and both newBuilder and getDefaultInstance are
 * derived from it. The static helpers addItem and setTitle change an instance directly.
 * dynamicMethod answers the base class's numbered requests for instances, builders and schema
 * data.
 */
package app.ads;

import text.Strings;

public final class MediaInfo extends GeneratedMessage<MediaInfo, MediaInfoBuilder> implements AdSignalProvider {
    private static final MediaInfo DEFAULT_INSTANCE;

    private int bitField;
    private ProtoIntList items;
    private String title;
    private String author;
    private String summary;

    private static final Converter<Integer, com.google.android.gms.internal.ads.n0_2> TYPE_MAP = new ItemConverter(4);

    static {
        MediaInfo mediaInfo = new MediaInfo();
        DEFAULT_INSTANCE = mediaInfo;
        GeneratedMessage.registerDefaultInstance(MediaInfo.class, mediaInfo);
    }

    public MediaInfo() {
        this.items = ProtoListImpl.EMPTY;
        this.title = "";
        this.author = "";
        this.summary = "";
    }

    public static MediaInfoBuilder newBuilder() {
        return (MediaInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addItem(MediaInfo mediaInfo, com.google.android.gms.internal.ads.n0_2 mediaItem) {
        // getClass throws NullPointerException on null, so a missing item is rejected before
        // anything changes.
        mediaItem.getClass();
        ProtoIntList list = mediaInfo.items;
        // Lists start out shared and immutable (the constructor uses the EMPTY list), so the first
        // add swaps in a mutable copy before appending mediaItem.f.
        if (!((AbstractProtocolList) list).isMutable) {
            mediaInfo.items = GeneratedMessage.mutableCopy(list);
        }
        ((ProtoListImpl) mediaInfo.items).addInt(mediaItem.f);
    }

    public static void setTitle(MediaInfo mediaInfo, String str) {
        str.getClass();
        // Sets bit 0 to record that a title was explicitly set.
        mediaInfo.bitField = 1 | mediaInfo.bitField;
        mediaInfo.title = str;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Request codes are one-based: 1 yields byte 1, 3 the message info, 4 a fresh instance, 5
        // a builder and 6 the default instance; 2 and any other code yield null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[]{Strings.decode(""), Strings.decode(""), ItemTypeVerifier.INSTANCE, Strings.decode(""), Strings.decode(""), Strings.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objArr);
            case 3:
                return new MediaInfo();
            case 4:
                return new MediaInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static MediaInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
