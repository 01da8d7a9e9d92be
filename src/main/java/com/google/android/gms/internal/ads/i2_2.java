package com.google.android.gms.internal.ads;

// the CPU architecture of the app's native libraries, read from an ELF header: g unsupported, o arm7, p x86,
// q arm64, r x86_64 (the supported ones, ordinals 1 to 4), s not yet known
public enum i2_2 {
    g(0),
    o(1),
    p(2),
    q(3),
    r(4),
    s(5);

    // the architecture's number as reported with the ad signals
    public final int f;

    i2_2(int number) {
        this.f = number;
    }
}
