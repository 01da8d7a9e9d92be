package com.google.android.gms.internal.ads;

// a proto enum of three values (numbers 0 to 2): g the default, o and p the two set states; the signals' setting and network states
public enum m_2 {
    g(0),
    o(1),
    p(2);

    // the value's number on the wire
    public final int f;

    m_2(int number) {
        this.f = number;
    }

    // the value with this wire number, null when none has it
    public static m_2 b(int number) {
        for (m_2 value : values()) {
            if (value.f == number) {
                return value;
            }
        }
        return null;
    }
}
