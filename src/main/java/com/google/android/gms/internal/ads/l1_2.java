package com.google.android.gms.internal.ads;

// an elliptic curve point format: g unknown, o uncompressed, p compressed, q uncompressed without prefix; r a number not known here
public enum l1_2 {
    g(0),
    o(1),
    p(2),
    q(3),
    r(-1);

    // the value's number on the wire (-1: a number this version doesn't know)
    public final int f;

    l1_2(int number) {
        this.f = number;
    }
}
