package com.google.android.gms.internal.ads;

// a proto enum of four values (numbers 0 to 3)
public enum q_2 {
    g(0),
    o(1),
    p(2),
    q(3);

    // the value's number on the wire
    public final int f;

    q_2(int number) {
        this.f = number;
    }

    // the value with this wire number, null when none has it
    public static q_2 b(int number) {
        for (q_2 value : values()) {
            if (value.f == number) {
                return value;
            }
        }
        return null;
    }
}
