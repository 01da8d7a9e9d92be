package com.google.android.gms.internal.ads;

// a proto enum (event type) whose default value (number 0) is the only one the code names
public enum k_2 {
    g(0);

    // the value's number on the wire
    public final int f;

    k_2(int number) {
        this.f = number;
    }

    // the value with this wire number, null when none has it
    public static k_2 b(int number) {
        for (k_2 value : values()) {
            if (value.f == number) {
                return value;
            }
        }
        return null;
    }
}
