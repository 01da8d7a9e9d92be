package com.google.android.gms.internal.ads;

/** Keeps the network type that the phone state listener (app.ads.DisplayStateListener) last reported. */
public final class e_2 {
    public int networkType = 0;

    public static void g(e_2 owner, int networkType) {
        synchronized (owner) {
            owner.networkType = networkType;
        }
    }
}
