package com.google.android.gms.internal.ads;

// a key's material kind: g unknown, o symmetric, p asymmetric private, q asymmetric public, r remote; s a number not known here
public enum o1_2 {
    g(0),
    o(1),
    p(2),
    q(3),
    r(4),
    s(-1);

    // the value's number on the wire (-1: a number this version doesn't know)
    public final int f;

    o1_2(int number) {
        this.f = number;
    }
}
