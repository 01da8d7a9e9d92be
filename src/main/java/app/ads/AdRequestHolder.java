/*
 * Holds a RequestRunner, an ad request, its AdConfig2 parameters and the EventSink4 listener in
 * final fields, so that all four can travel as one value.
 */
package app.ads;

public final class AdRequestHolder {
    public final RequestRunner config;

    public AdRequestHolder(RequestRunner route, AdRequest request, AdConfig2 params, EventSink4 listener) {
        this.config = route;
        this.request = request;
        this.adRequestParams = params;
        this.listener = listener;
    }
    public final AdRequest request;
    public final AdConfig2 adRequestParams;
    public final EventSink4 listener;
}
