/*
 * Parses string values for a Boolean flag. A value matching PropertyCache.PATTERN_A gives true,
 * and one matching PATTERN_B gives false. Any other value is logged as an error naming the flag,
 * and null is returned.
 */
package app.proto;

import android.util.Log;

import strings.Strings;

public final class BooleanFlag2 extends Flag<Boolean> {
    public BooleanFlag2(FlagBuilder builder, String key, Boolean defaultValue) {
        super(builder, key, defaultValue);
    }

    @Override // app.proto.Flag
    public final Object parseValue(Object value) {
        // The value is cast to CharSequence, so a non-text value throws ClassCastException rather
        // than being logged.
        if (PropertyCache.PATTERN_A.matcher((CharSequence) value).matches()) {
            return true;
        }
        if (PropertyCache.PATTERN_B.matcher((CharSequence) value).matches()) {
            return false;
        }
        String name = getName();
        String nameText = String.valueOf(name);
        String valueText = (String) value;
        // The capacity covers the name, the value and 28 characters of fixed text.
        StringBuilder sb = new StringBuilder(nameText.length() + 28 + valueText.length());
        sb.append(Strings.decode(""));
        sb.append(name);
        sb.append(Strings.decode(""));
        sb.append(valueText);
        Log.e(Strings.decode(""), sb.toString());
        return null;
    }
}
