package com.google.android.gms.internal.ads;

/**
 * What the protobuf runtime may do through direct memory access. Here it does none: the array and buffer
 * paths that need it are off, so the plain (checked) paths run.
 */
public final class b2_2 {
    // Whether direct buffer operations are available.
    public static final boolean d = false;
    // Whether direct array operations are available.
    public static final boolean e = false;
}
