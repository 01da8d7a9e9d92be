/*
 * Each builder starts from MediaEvent's default instance, which is passed to its MessageBuilder2
 * parent.
 */
package app.ads;

/** The builder of MediaEvent. */
public final class MediaEventBuilder extends MessageBuilder2<MediaEvent, MediaEventBuilder> {
    public MediaEventBuilder(Marker marker) {
        super(MediaEvent.getDefaultInstance());
    }
}
