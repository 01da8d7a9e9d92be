/*
 * Starts a ConfigMessage3 builder from that message's shared default instance.
 */
package app.ads;

/** The builder of ConfigMessage3. */
public final class ConfigMessage3Builder extends MessageBuilder2<ConfigMessage3, ConfigMessage3Builder> {
    public ConfigMessage3Builder(Marker marker) {
        super(ConfigMessage3.getDefaultInstance());
    }
}
