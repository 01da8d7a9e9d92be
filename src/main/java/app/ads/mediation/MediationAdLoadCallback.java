package app.ads.mediation;

/** What an adapter reports the end of one ad load to (the SDK's wrapper of the load's listener). */
public interface MediationAdLoadCallback {
}
