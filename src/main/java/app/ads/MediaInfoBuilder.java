/*
 * Each builder starts from MediaInfo's default instance, which is passed to its MessageBuilder2
 * parent.
 */
package app.ads;

/** The builder of MediaInfo. */
public final class MediaInfoBuilder extends MessageBuilder2<MediaInfo, MediaInfoBuilder> {
    public MediaInfoBuilder(Marker marker) {
        super(MediaInfo.getDefaultInstance());
    }
}
