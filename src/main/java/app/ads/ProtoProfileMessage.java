/*
 * Message carrying a flags int, a key ByteString and a nested ProtoMessage3 config. Static setters
 * write those fields on a given instance, and a static parseFrom reads one from bytes. The default
 * instance built at class initialization backs parsing, builders and dynamicMethod, so it exists
 * before any of them run.
 */
package app.ads;

import app.text.Strings;

public final class ProtoProfileMessage extends GeneratedMessage<ProtoProfileMessage, LiteBuilder> implements AdSignalProvider {
    private static final ProtoProfileMessage DEFAULT_INSTANCE;
    private int zzb;
    private ProtoMessage3 zzf;
    private ByteString zze = ByteString.EMPTY;

    @Override // app.ads.GeneratedMessage
    public final Object dynamicMethod(int methodId, Object first, Object second) {
        // Same shifted id mapping as the other messages: 1 gives the byte 1, 3 schema info, 4 a
        // new message, 5 a LiteBuilder and 6 the default; other ids give null.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{Strings.decode(""), Strings.decode(""), Strings.decode("")});
            case 3:
                return new ProtoProfileMessage();
            case 4:
                return new LiteBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Never returns null: an unset config reads as ProtoMessage3's default instance.
     */
    public final ProtoMessage3 getConfig() {
        ProtoMessage3 message = this.zzf;
        return message == null ? ProtoMessage3.getDefaultInstance() : message;
    }

    public static ProtoProfileMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearFlags(ProtoProfileMessage rigisterProfileDefaultInstance) {
        rigisterProfileDefaultInstance.zzb = 0;
    }

    public static void setKey(ProtoProfileMessage rigisterProfileDefaultInstance, ByteString designationByteString) {
        rigisterProfileDefaultInstance.zze = designationByteString;
    }

    /**
     * values.getClass() throws NullPointerException on a null argument before the field is
     * touched, so the old config survives a failed call.
     */
    public static void setConfig(ProtoProfileMessage rigisterProfileDefaultInstance, ProtoMessage3 values) {
        values.getClass();
        rigisterProfileDefaultInstance.zzf = values;
    }

    public final int getFlags() {
        return zzb;
    }

    public final ByteString getKey() {
        return zze;
    }

    static {
        ProtoProfileMessage rigisterProfileDefaultInstance = new ProtoProfileMessage();
        DEFAULT_INSTANCE = rigisterProfileDefaultInstance;
        GeneratedMessage.registerDefaultInstance(ProtoProfileMessage.class, rigisterProfileDefaultInstance);
    }

    /**
     * Parses with DEFAULT_INSTANCE as the prototype and the given extension registry.
     */
    public static ProtoProfileMessage parseFrom(ByteString designationByteString, ExtensionIndex registry) {
        return GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, designationByteString, registry);
    }

    public static LiteBuilder newBuilder() {
        return (LiteBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
