/*
 * Builds MobileAdsMessage values, each builder starting from the message's default instance.
 */
package app.ads;

/** The builder of MobileAdsMessage. */
public final class MobileAdsMessageBuilder extends MessageBuilder2<MobileAdsMessage, MobileAdsMessageBuilder> {
    public MobileAdsMessageBuilder(Marker marker) {
        super(MobileAdsMessage.getDefaultInstanceMessage());
    }
}
