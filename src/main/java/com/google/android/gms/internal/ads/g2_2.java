package com.google.android.gms.internal.ads;

/** An ad format as the SDK's protos number it: the numbers 0 to 9 (see app.ads.AdFormatValidator). */
public enum g2_2 {
    g(0), o(1), p(2), q(3), r(4), s(5), t(6), u(7), v(8), w(9);

    public final int number;

    g2_2(int number) {
        this.number = number;
    }
}
