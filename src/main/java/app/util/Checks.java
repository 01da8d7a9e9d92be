/*
 * Static helpers for argument and state checks, toolbar title lookup, short toasts, a peek-based
 * read loop, Bundle value storage and typed retrieval, and integer clamping. The methods share no
 * state and each call stands alone; the check methods report failure only by throwing unchecked
 * exceptions and otherwise return their input or nothing.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ads.ExtractorInput;
import text.Strings;

public class Checks {

    /**
     * Scans only the toolbar's direct children, in child order, and returns the first TextView
     * whose text equals the title by TextUtils.equals, so two nulls also count as equal; returns
     * null when no child matches.
     */
    public static TextView findToolbarTextView(Toolbar toolbar, CharSequence title) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                if (TextUtils.equals(textView.getText(), title)) return textView;
            }
        }

        return null;
    }

    public static void showToast(Context context, int id) {
        Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns how many bytes were placed in target, which is less than length only when input ends
     * first; a length of zero or below returns 0 without calling peek.
     */
    public static int readFully(ExtractorInput input, byte[] target, int offset, int length) {
        int totalRead = 0;
        while (totalRead < length) {
            // Each call asks only for the bytes still missing and writes them after those already
            // gathered.
            int bytesRead = input.peek(target, offset + totalRead, length - totalRead);
            // -1 marks the end of input
            if (bytesRead == -1) {
                break;
            }
            totalRead += bytesRead;
        }
        return totalRead;
    }

    /**
     * Double and Long get typed entries, while any other type, Integer included, is stored as its
     * toString text, so Integer 5 is stored as "5"; a null obj reaches toString and throws
     * NullPointerException.
     */
    public static void putValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble(Strings.resolve(""), (Double) obj);
        } else if (obj instanceof Long) {
            bundle.putLong(Strings.resolve(""), (Long) obj);
        } else {
            bundle.putString(Strings.resolve(""), obj.toString());
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Equal only when the lengths match and every position holds the same char or the same ASCII
     * letter in either case.
     */
    public static boolean matchesIgnoreCase(CharSequence text, CharSequence testBytes) {
        String bytes = Strings.resolve("");
        int length = bytes.length();
        if (testBytes == bytes) return true;
        if (length == testBytes.length()) {
            for (int i = 0; i < length; i++) {
                char c = bytes.charAt(i);
                char c2 = testBytes.charAt(i);
                if (c != c2) {
                    // OR with a space sets bit 0x20, folding ASCII capitals onto lowercase, so 'A'
                    // and 'a' both give 0; a char that is not a letter gives 26 or more, since
                    // char is unsigned and values below 'a' wrap high, so '[' becomes '{' and
                    // gives 26 and is rejected.
                    c = (char) ((c | ' ') - 'a');
                    if (c >= 26 || c != (char) (((c2 | ' ') - 'a'))) return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * A missing key or a null value yields defaultValue; a value of the requested class or a
     * subclass is returned, and the unchecked cast is backed by the isAssignableFrom test; any
     * other value throws IllegalStateException naming the key, the expected class and the actual
     * class.
     */
    public static <T> T getTypedOrDefault(Bundle bundle, String key, Class<T> type, T defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (type.isAssignableFrom(value.getClass())) {
            return (T) value;
        }
        throw new IllegalStateException(String.format(Strings.resolve(""), key, type.getCanonicalName(), value.getClass().getCanonicalName()));
    }

    public static <T> T requireNonNull(T content) {
        if (content == null) {
            throw new NullPointerException(Strings.resolve(""));
        }
        return content;
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * The argument is appended after the resolved template text, not substituted into it, and a
     * null argument appears as "null".
     */
    public static <T> T checkNotNull(T reference, String template, Object argument) {
        if (reference == null) {
            throw new NullPointerException(Strings.resolve(template) + argument);
        }
        return reference;
    }

    /**
     * obj must be a String or null, because when b is false any other type makes the cast throw
     * ClassCastException instead.
     */
    public static void checkArgumentWithMessage(boolean b, Object obj) {
        if (!b) {
            throw new IllegalArgumentException((String) obj);
        }
    }

    /**
     * Accepts only 0 <= index < size, so a size of 0 rejects every index.
     */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return 0;
    }

    /**
     * String.valueOf turns the null canonical name of an anonymous or local class into "null"
     * before concat, since concat cannot be called on null.
     */
    public static <T> void requireNonNullOfType(T content, Class<T> type) {
        if (content == null) {
            throw new IllegalStateException(String.valueOf(type.getCanonicalName()).concat(Strings.resolve("")));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * As with checkArgumentWithMessage, obj must be a String or null for the intended exception to
     * be thrown.
     */
    public static void checkStateWithMessage(boolean b, Object obj) {
        if (!b) {
            throw new IllegalStateException((String) obj);
        }
    }

    /**
     * min is tested first, so if min exceeds max, values below min return min and all others
     * return max; with bounds 0 and 3, 5 gives 3 and -1 gives 0.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }
}
