package com.google.android.gms.internal.ads;

// a proto enum (error type) whose default value (number 0) is the only one the code names
public enum p_2 {
    g(0);

    // the value's number on the wire
    public final int f;

    p_2(int number) {
        this.f = number;
    }

    // the value with this wire number, null when none has it
    public static p_2 b(int number) {
        for (p_2 value : values()) {
            if (value.f == number) {
                return value;
            }
        }
        return null;
    }
}
