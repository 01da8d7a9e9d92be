package com.google.android.gms.internal.ads;

// a proto enum: g the default (number 0), named in the settings message's info
public enum v_2 {
    g(0);

    // the value's number on the wire
    public final int f;

    v_2(int number) {
        this.f = number;
    }

    // the value with this wire number, null when none has it
    public static v_2 b(int number) {
        for (v_2 value : values()) {
            if (value.f == number) {
                return value;
            }
        }
        return null;
    }
}
