/*
 * Helpers for debug text and string lookup: an object's short class name with its identity hash,
 * string resources looked up by name through ContextHelper, and a lookup from names to values held
 * in parallel arrays.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import app.measurement2.ContextHelper;
import text.Strings;

public class StringUtils {

    /**
     * Null appends a resolved placeholder; otherwise it appends the simple class name, or for an
     * anonymous class the binary name after the last dot, such as Outer$1, then '{' and the
     * identity hash in hex, without a closing brace.
     */
    public static void appendObjectSummary(Object obj, StringBuilder result) {
        if (obj == null) {
            result.append(Strings.resolve(""));
        } else {
            String name = obj.getClass().getSimpleName();

            if (name.length() <= 0) {
                name = obj.getClass().getName();
                int dot = name.lastIndexOf('.');
                if (dot > 0) name = name.substring(dot + 1);
            }

            result.append(name);
            result.append('{');
            result.append(Integer.toHexString(System.identityHashCode(obj)));
        }
    }

    /**
     * A null context throws; a null or empty activity name is replaced by
     * ContextHelper.getDefaultIdentifier before the resource lookup.
     */
    public static String getStringResource(Context context, String key, String currentActivityName) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        if (TextUtils.isEmpty(currentActivityName)) {
            currentActivityName = ContextHelper.getDefaultIdentifier(context);
        }
        return ContextHelper.getStringByName(Strings.resolve(""), resources, currentActivityName);
    }

    /**
     * Only indices below the shorter array's length are scanned and the first match wins; a null
     * variable matches the first null name. Null is returned when nothing matches, and also when
     * the matched value is null, so names {"a", "b"} with values {"1"} give null for "b".
     */
    public static String mapValue(String variable, String[] variableNames, String[] variableValues) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(variableNames);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(variableValues);
        int minLength = Math.min(variableNames.length, variableValues.length);
        for (int i = 0; i < minLength; i++) {
            if (variable == null && variableNames[i] == null) return variableValues[i];
            if (variable != null && variable.equals(variableNames[i])) return variableValues[i];
        }
        return null;
    }
}
