package com.google.android.gms.internal.ads;

// a hash function: g unknown, o SHA-1, p SHA-384, q SHA-256, r SHA-512, s SHA-224; t a number not known here
public enum n1_2 {
    g(0),
    o(1),
    p(2),
    q(3),
    r(4),
    s(5),
    t(-1);

    // the value's number on the wire (-1: a number this version doesn't know)
    public final int f;

    n1_2(int number) {
        this.f = number;
    }

    // the value with this wire number, null when none has it
    public static n1_2 b(int number) {
        for (n1_2 value : values()) {
            if (value.f == number && number >= 0) {
                return value;
            }
        }
        return null;
    }
}
