package com.google.android.gms.internal.ads;

// a proto enum of three values (numbers 0 to 2)
public enum l_2 {
    g(0),
    o(1),
    p(2);

    // the value's number on the wire
    public final int f;

    l_2(int number) {
        this.f = number;
    }

    // the value with this wire number, null when none has it
    public static l_2 b(int number) {
        for (l_2 value : values()) {
            if (value.f == number) {
                return value;
            }
        }
        return null;
    }
}
