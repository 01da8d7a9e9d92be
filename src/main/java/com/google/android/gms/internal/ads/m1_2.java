package com.google.android.gms.internal.ads;

// an elliptic curve: g unknown, o P-256, p P-384, q P-521, r Curve25519; s a number not known here
public enum m1_2 {
    g(0),
    o(2),
    p(3),
    q(4),
    r(5),
    s(-1);

    // the value's number on the wire (-1: a number this version doesn't know)
    public final int f;

    m1_2(int number) {
        this.f = number;
    }
}
