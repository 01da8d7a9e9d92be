/*
 * Builds AdSettingsMessage values, starting from the message's default instance.
 */
package app.ads;

/** The builder of AdSettingsMessage. */
public final class AdSettingsBuilder extends MessageBuilder2<AdSettingsMessage, AdSettingsBuilder> {
    public AdSettingsBuilder(Marker marker) {
        super(AdSettingsMessage.getDefaultInstance());
    }
}
