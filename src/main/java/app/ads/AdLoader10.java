/*
 * Pairs a yes-or-no canLoad check with load, which returns the ad as an ExecutableFuture for the
 * same request and config.
 */
package app.ads;

public interface AdLoader10<AdT> {
    boolean canLoad(AdRequest adRequest, AdConfig2 adConfig);

    ExecutableFuture<AdT> load(AdRequest adRequest, AdConfig2 adConfig);
}
