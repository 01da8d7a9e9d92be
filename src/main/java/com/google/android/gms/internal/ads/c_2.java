/*
 * Each guard throws only when its condition fails. Unlike Preconditions.checkNotNull, e throws
 * IllegalStateException for null, not NullPointerException.
 */
package com.google.android.gms.internal.ads;

// The media code's assertions: argument (a), index (b), state (c, d) and not-null (e) checks.
public final class c_2 {
    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Accepts 0 to size minus 1 and returns the index. With size 0 every index fails, and b(3, 3)
     * throws.
     */
    public static int b(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    public static void c(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void d(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static <T> T e(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
