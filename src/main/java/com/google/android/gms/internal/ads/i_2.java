package com.google.android.gms.internal.ads;

// the ad formats a request and its loaders are made for (a placement's format names one of them)
public enum i_2 {
    g, o, q, t, u, x, y
}
