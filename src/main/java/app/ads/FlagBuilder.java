/*
 * Builds FlagMessage values, starting from FlagMessage's default instance.
 */
package app.ads;

/** The builder of FlagMessage. */
public final class FlagBuilder extends MessageBuilder2<FlagMessage, FlagBuilder> {
    public FlagBuilder(Marker marker) {
        super(FlagMessage.getDefaultInstance());
    }
}
