/*
 * Builds RequestOptions from its default instance; the marker argument plays no part.
 */
package app.ads;

/** The builder of RequestOptions. */
public final class RequestOptionsBuilder extends MessageBuilder2<RequestOptions, RequestOptionsBuilder> {
    public RequestOptionsBuilder(Marker marker) {
        super(RequestOptions.getDefaultInstance());
    }
}
