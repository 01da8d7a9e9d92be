package com.google.android.gms.ads;

/** The format of an ad a mediation adapter is asked to load or collect signals for. */
public enum a_2 {
    /** Banner. */
    f,
    /** Interstitial. */
    g,
    /** Rewarded. */
    o,
    /** Rewarded interstitial. */
    p,
    /** Native. */
    q
}
