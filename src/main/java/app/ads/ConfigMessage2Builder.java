/*
 * Starts a ConfigMessage2 builder from that message's shared default instance.
 */
package app.ads;

/** The builder of ConfigMessage2. */
public final class ConfigMessage2Builder extends MessageBuilder2<ConfigMessage2, ConfigMessage2Builder> {
    public ConfigMessage2Builder(Marker marker) {
        super(ConfigMessage2.getDefaultInstance());
    }
}
