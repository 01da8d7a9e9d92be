package com.google.android.gms.internal.ads;

// a three-valued proto flag: false, true, failed; unknown when unset
public enum a0_2 {
    g(0),
    o(1),
    p(2),
    q(1000);

    // the value's number on the wire
    public final int f;

    a0_2(int number) {
        this.f = number;
    }
}
