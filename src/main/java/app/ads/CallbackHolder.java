/*
 * Implements LoadRequest with a public ConfigSource2 listener that neither constructor sets, so it
 * starts null.
 */
package app.ads;

public final class CallbackHolder implements LoadRequest {
    public ConfigSource2 listener;

    public CallbackHolder() {}

    /**
     * The source argument is ignored.
     */
    public CallbackHolder(RequestSource source) {}
}
