/*
 * Guards that throw when a condition fails and return quietly otherwise. checkArgument and
 * checkNotEmpty throw IllegalArgumentException, checkState and both thread checks throw
 * IllegalStateException, and checkNotNull throws NullPointerException. Message overloads pass the
 * message through String.valueOf, so a null message becomes the text "null".
 */
package com.google.android.gms.common.internal;

import android.os.Looper;
import android.text.TextUtils;

public final class Preconditions {

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /**
     * Returns the reference so the check can sit inline in an assignment.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /**
     * The template is formatted only on failure, so the success path does no string work.
     */
    public static <T> T checkNotNull(T reference, String template, Object argument) {
        if (reference == null) {
            throw new NullPointerException(String.format(template, argument));
        }
        return reference;
    }

    /**
     * TextUtils.isEmpty is true for null and for zero-length strings, so both throw.
     */
    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException();
        }
        return string;
    }

    /**
     * A thread without a Looper gets null from myLooper, so it fails this check too.
     */
    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * A thread without a Looper passes, since null never equals the main Looper.
     */
    public static void checkNotMainThread(String message) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
