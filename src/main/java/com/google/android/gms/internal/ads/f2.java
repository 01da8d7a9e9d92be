package com.google.android.gms.internal.ads;

// a proto enum of two values (numbers 0 and 1)
public enum f2 {
    g(0),
    o(1);

    // the value's number on the wire
    public final int f;

    f2(int number) {
        this.f = number;
    }

    // the value with this wire number, null when none has it
    public static f2 b(int number) {
        for (f2 value : values()) {
            if (value.f == number) {
                return value;
            }
        }
        return null;
    }
}
