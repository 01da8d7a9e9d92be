package app.ads;

/** A media object an ad loads lazily, before it is known what kind of media controller it is. */
public interface MediaBase {
}
