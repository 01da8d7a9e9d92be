/*
 * Builds KeyFormatProto values, each starting from KeyFormatProto's default instance.
 */
package app.ads;

public final class KeyFormatProtoBuilder extends MessageBuilder2<KeyFormatProto, KeyFormatProtoBuilder> {
    public KeyFormatProtoBuilder() {
        super(KeyFormatProto.getDefaultInstance());
    }
}
