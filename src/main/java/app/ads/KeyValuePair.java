/*
 * Immutable name and value pair with value-based equality, hashing and a string form.
 */
package app.ads;

import android.text.TextUtils;

import text.Strings;

public final class KeyValuePair {
    public final String name;
    public final String value;

    public KeyValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final int hashCode() {
        // For example, name and value hashes of 2 and 5 give 2 * 31 + 5 = 67.
        return (name.hashCode() * 31) + value.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The class must match exactly. Both strings are then compared with TextUtils.equals,
            // which treats two nulls as equal.
            if (obj != null && KeyValuePair.class == obj.getClass()) {
                KeyValuePair keyValuePair = (KeyValuePair) obj;
                if (TextUtils.equals(name, keyValuePair.name) && TextUtils.equals(value, keyValuePair.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        String str = name;
        String str2 = value;
        // String.valueOf turns a null field into the text "null", so the capacity estimate does
        // not fail, and 20 extra characters are reserved beyond the two values.
        int length = String.valueOf(str).length();
        int length2 = String.valueOf(str2).length();
        StringBuilder sb = new StringBuilder(length + 20 + length2);
        sb.append(Strings.decode("")).append(str);
        sb.append(Strings.decode("")).append(str2);
        sb.append(Strings.decode(""));
        return sb.toString();
    }
}
