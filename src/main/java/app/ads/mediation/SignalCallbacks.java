package app.ads.mediation;

/** What a bidding adapter reports its collected signals (or its failure) to. */
public interface SignalCallbacks {
}
