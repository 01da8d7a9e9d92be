package app.ads;

/**
 * One server round trip of an ad load: the request's targeting (held by a MultiTypeHolder) and the response the
 * server sent, parsed from its JSON (an AdLoader4 of the response kind: ad configs and the response's parameters).
 */
public final class AdRequest {
    public final MultiTypeHolder requestInfo;
    public final AdLoader4 response;

    public AdRequest(MultiTypeHolder requestInfo, AdLoader4 response) {
        this.requestInfo = requestInfo;
        this.response = response;
    }
}
