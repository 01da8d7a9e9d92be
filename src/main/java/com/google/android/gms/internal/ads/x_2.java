package com.google.android.gms.internal.ads;

// a proto enum of six values (numbers 0 to 5): g the default; s the kind the ad-id signals set for the advertising id
public enum x_2 {
    g(0),
    o(1),
    p(2),
    q(3),
    r(4),
    s(5);

    // the value's number on the wire
    public final int f;

    x_2(int number) {
        this.f = number;
    }

    // the value with this wire number, null when none has it
    public static x_2 b(int number) {
        for (x_2 value : values()) {
            if (value.f == number) {
                return value;
            }
        }
        return null;
    }
}
