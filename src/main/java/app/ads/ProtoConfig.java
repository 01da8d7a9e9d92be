/*
 * Message type with four bytes fields, clientInfo, deviceInfo, adInfo and timingInfo, each
 * starting as ByteString.EMPTY and each tracked by one presence bit in bitField0. A single default
 * instance is created and registered in the static block. newBuilder and dynamicMethod derive
 * builders, fresh instances and message info from it. parseFrom parses a whole byte array against
 * it and then checks initialization. Field values change only through the static setters, which
 * take the target message.
 */
package app.ads;

import app.ads.StringDecoder;

public final class ProtoConfig extends GeneratedMessage<ProtoConfig, OptionsBuilder> implements AdSignalProvider {
    /**
     * Created once in the static block and shared; getDefaultInstance and dynamicMethod also
     * return it.
     */
    private static final ProtoConfig DEFAULT_INSTANCE;

    static {
        ProtoConfig message = new ProtoConfig();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.registerDefaultInstance(ProtoConfig.class, message);
    }

    public ProtoConfig() {
        // All four fields start with the same EMPTY instance, so an unset field reads as empty
        // rather than null.
        ByteString byteString = ByteString.EMPTY;
        clientInfo = byteString;
        deviceInfo = byteString;
        adInfo = byteString;
        timingInfo = byteString;
    }

    private int bitField0;
    private ByteString clientInfo;
    private ByteString deviceInfo;
    private ByteString adInfo;
    private ByteString timingInfo;

    public static OptionsBuilder newBuilder() {
        return (OptionsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoConfig parseFrom(byte[] bytes, ExtensionIndex extensionRegistry) {
        // Parses from offset 0 through bytes.length, then runs checkInitialized on the parsed
        // message before returning it.
        ProtoConfig message = (ProtoConfig) GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, bytes, 0, bytes.length, extensionRegistry);
        GeneratedMessage.checkInitialized(message);
        return message;
    }

    @Override
    public final Object dynamicMethod(int i, Object arg1, Object arg2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, StringDecoder.decode(""), objArr);
            case 3:
                return new ProtoConfig();
            case 4:
                return new OptionsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each setter ORs in one bit and never clears it: clientInfo 1, deviceInfo 2, adInfo 4,
     * timingInfo 8, so setting client and ad info leaves bitField0 at 5.
     */
    public static void setClientInfo(ProtoConfig message, ByteString byteString) {
        message.bitField0 |= 1;
        message.clientInfo = byteString;
    }

    public static void setDeviceInfo(ProtoConfig message, ByteString byteString) {
        message.bitField0 |= 2;
        message.deviceInfo = byteString;
    }

    public static void setAdInfo(ProtoConfig message, ByteString byteString) {
        message.bitField0 |= 4;
        message.adInfo = byteString;
    }

    public static void setTimingInfo(ProtoConfig message, ByteString byteString) {
        message.bitField0 |= 8;
        message.timingInfo = byteString;
    }

    public final ByteString getClientInfo() {
        return clientInfo;
    }

    public final ByteString getDeviceInfo() {
        return deviceInfo;
    }

    public final ByteString getAdInfo() {
        return adInfo;
    }

    public final ByteString getTimingInfo() {
        return timingInfo;
    }
}
