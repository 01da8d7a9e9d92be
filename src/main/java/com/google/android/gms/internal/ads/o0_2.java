package com.google.android.gms.internal.ads;

// a proto enum: the status number the mobile-ads message keeps; g the default (number 0)
public enum o0_2 {
    g(0);

    // the value's number on the wire
    public final int f;

    o0_2(int number) {
        this.f = number;
    }

    // the value with this wire number, null when none has it
    public static o0_2 b(int number) {
        for (o0_2 value : values()) {
            if (value.f == number) {
                return value;
            }
        }
        return null;
    }
}
