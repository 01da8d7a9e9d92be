/*
 * Builder for ConfigProto messages; both constructors start from ConfigProto's default instance.
 */
package app.ads;


public final class KeyProtoBuilder extends MessageBuilder2<ConfigProto, KeyProtoBuilder> {

    public KeyProtoBuilder() {
        super(ConfigProto.getDefaultInstance());
    }

    public KeyProtoBuilder(Marker marker) {
        super(ConfigProto.getDefaultInstance());
    }
}
