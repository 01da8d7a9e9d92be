package com.google.android.gms.internal.ads;

// a key's status in a keyset: g unknown, o enabled, p disabled, q destroyed; r a number not known here
public enum p1_2 {
    g(0),
    o(1),
    p(2),
    q(3),
    r(-1);

    // the value's number on the wire (-1: a number this version doesn't know)
    public final int f;

    p1_2(int number) {
        this.f = number;
    }
}
