package com.google.android.gms.internal.ads;

// the named stages of an ad request's task chain (their timing and outcome are reported by name)
public enum h0_2 {
    g, q, r, s, t, u, v, w, z, A, B, C, D, F, G, H, I;

    // the stage's label in reports
    public final String f = name();
}
