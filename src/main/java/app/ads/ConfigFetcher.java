/*
 * Contract for turning an AdPayload into a future that yields an AdRequest.
 */
package app.ads;

public interface ConfigFetcher {
    ExecutableFuture<AdRequest> fetch(AdPayload adPayload);
}
