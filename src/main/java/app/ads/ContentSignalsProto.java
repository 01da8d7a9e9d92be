/*
 * A message class with a shared default instance, access to a builder, and static setters that
 * change a given instance directly. bitField0 records which optional fields have been set. The
 * items list is swapped for a mutable copy whenever the current one reports that it is immutable.
 * dynamicMethod answers the runtime's numbered requests for layout, instances and builders.
 */
package app.ads;

import app.ads.StringDecoder;

public final class ContentSignalsProto extends GeneratedMessage<ContentSignalsProto, TagBuilder> implements AdSignalProvider {
    private static final ContentSignalsProto DEFAULT_INSTANCE;
    /**
     * Bit 1 marks signal as set and bit 4 marks deviceType; no other bits are written in this
     * class.
     */
    private int bitField0;
    private int deviceType = 1;
    private ProtocolStringList<ByteString> items = (ProtocolStringList<ByteString>) (ProtocolStringList) ProtoArrayList.EMPTY_LIST;
    private int platform = 1;
    private ByteString signal = ByteString.EMPTY;

    static {
        // The default instance is created and registered when the class loads, so it exists before
        // newBuilder or getDefaultInstance is called.
        ContentSignalsProto contentSignalsProto = new ContentSignalsProto();
        DEFAULT_INSTANCE = contentSignalsProto;
        GeneratedMessage.registerDefaultInstance(ContentSignalsProto.class, contentSignalsProto);
    }

    public static TagBuilder newBuilder() {
        return (TagBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addItem(ContentSignalsProto contentSignalsProto, ByteString byteString) {
        ProtocolStringList<ByteString> protocolStringList = contentSignalsProto.items;
        // Copy-on-write: the list starts as the shared ProtoArrayList.EMPTY_LIST, so it is copied
        // before the first add.
        if (!protocolStringList.isMutable()) {
            contentSignalsProto.items = GeneratedMessage.mutableCopy(protocolStringList);
        }
        contentSignalsProto.items.add(byteString);
    }

    public static void setDeviceType(ContentSignalsProto contentSignalsProto, com.google.android.gms.internal.ads.z_2 type) {
        // Stores the enum's f value, not the enum object, and then marks the field as present.
        contentSignalsProto.deviceType = type.f;
        contentSignalsProto.bitField0 |= 4;
    }

    public static void setSignal(ContentSignalsProto contentSignalsProto, ByteString byteString) {
        contentSignalsProto.bitField0 |= 1;
        contentSignalsProto.signal = byteString;
    }

    /**
     * Switches on i - 1: 0 returns byte 1, 2 returns the field layout as RawMessageInfo, 3 a new
     * empty message, 4 a new TagBuilder, 5 the default instance, and any other value null.
     */
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        int method = i - 1;
        if (method == 0) {
            return (byte) 1;
        }
        if (method != 2) {
            if (method == 3) {
                return new ContentSignalsProto();
            }
            if (method != 4) {
                return method != 5 ? null : DEFAULT_INSTANCE;
            }
            return new TagBuilder(null);
        }
        com.google.android.gms.internal.ads.b0_2 platformDefault = com.google.android.gms.internal.ads.b0_2.g;
        com.google.android.gms.internal.ads.z_2 deviceTypeDefault = com.google.android.gms.internal.ads.z_2.g;
        return new RawMessageInfo(DEFAULT_INSTANCE, StringDecoder.decode(""), new Object[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), ExtendedFormatChecker.INSTANCE, StringDecoder.decode(""), FormatSupportChecker.INSTANCE});
    }

    public static ContentSignalsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
