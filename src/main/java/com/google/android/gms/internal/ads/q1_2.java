package com.google.android.gms.internal.ads;

// how a ciphertext is prefixed by its key: g unknown, o with the key id and version byte 1, p legacy (version byte 0), q raw (no prefix), r crunchy (version byte 0); s a number not known here
public enum q1_2 {
    g(0),
    o(1),
    p(2),
    q(3),
    r(4),
    s(-1);

    // the value's number on the wire (-1: a number this version doesn't know)
    public final int f;

    q1_2(int number) {
        this.f = number;
    }
}
