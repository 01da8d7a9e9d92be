/*
 * Contract for something that loads an ad and reports readiness.
 */
package app.ads;

public interface AdLoader9<AdT> {
    boolean loadAd(AdRequestParcel adRequest, String adUnitId,
                   UpdateHelper adReadyCallback, AdListener2<? super AdT> adLoadedCallback);

    boolean isReady();
}
