/*
 * Builder for ConfigMessage that starts from its default instance; the Marker constructor ignores
 * its argument and does the same as the no-argument one.
 */
package app.ads;


public final class ProtoBuilder extends MessageBuilder2<ConfigMessage, ProtoBuilder> {
    public ProtoBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    public ProtoBuilder(Marker databaseSchema) {
        super(ConfigMessage.getDefaultInstance());
    }
}
