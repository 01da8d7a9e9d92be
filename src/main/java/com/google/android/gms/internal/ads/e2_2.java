package com.google.android.gms.internal.ads;

// a proto enum of five values (numbers 0 to 4)
public enum e2_2 {
    g(0),
    o(1),
    p(2),
    q(3),
    r(4);

    // the value's number on the wire
    public final int f;

    e2_2(int number) {
        this.f = number;
    }

    // the value with this wire number, null when none has it
    public static e2_2 b(int number) {
        for (e2_2 value : values()) {
            if (value.f == number) {
                return value;
            }
        }
        return null;
    }
}
