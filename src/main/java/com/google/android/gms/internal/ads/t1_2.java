package com.google.android.gms.internal.ads;

/** The runtime's platform marker; callers only read a to load the class and use no value of it. */
public final class t1_2 {
    public static final int a = 0;
}
