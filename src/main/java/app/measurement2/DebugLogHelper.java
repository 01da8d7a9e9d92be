/*
 * Builds readable debug-log text for event names, parameter names, user-property names and Bundle
 * contents. Each mask method returns its input unchanged unless isLoggable holds. Otherwise it
 * calls mapWithCache with a pair of parallel name tables and one of three static caches, so labels
 * built by one helper are shared by every instance. bundleToString and arrayToString call each
 * other to print nested Bundles, arrays and ArrayLists, and bundle keys go through maskParamName
 * on the way.
 */
package app.measurement2;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import check.Checks;
import com.google.android.gms.common.internal.Preconditions;
import strings.Strings;
import support.TextConcat;

public final class DebugLogHelper extends GuardedTask {
    /**
     * Three label caches, one per table pair, each created on first use. Each array is indexed
     * like its tables and is guarded by synchronizing on its own AtomicReference.
     */
    public static final AtomicReference<String[]> cachedEventNames = new AtomicReference<>();
    public static final AtomicReference<String[]> cachedParamNames = new AtomicReference<>();
    public static final AtomicReference<String[]> cachedUserProperties = new AtomicReference<>();

    public DebugLogHelper(com.google.android.gms.measurement.internal.d_2 measurementService) {
        super(measurementService);
    }

    @Override
    public final boolean attemptStart() {
        return false;
    }

    // Looks the name up in the first table and returns the matching label from the second, built once per index.
    public static final String mapWithCache(String string, String[] stringArray, String[] stringArray2, AtomicReference<String[]> atomicReference) {
        Preconditions.checkNotNull(stringArray);
        Preconditions.checkNotNull(stringArray2);
        Preconditions.checkNotNull(atomicReference);
        // The two tables must be parallel: a hit at index i of the first table picks entry i of
        // the second. For example, a match at index 3 builds the label from stringArray2[3] and
        // stringArray[3].
        Preconditions.checkArgument(stringArray.length == stringArray2.length);
        for (int i2 = 0; i2 < stringArray.length; ++i2) {
            // Scans linearly and stops at the first index for which f_2.F returns true. If no
            // index matches, the loop ends and the input comes back unchanged, not null.
            if (!com.google.android.gms.measurement.internal.f_2.F(string, stringArray[i2])) continue;
            // The cache is created and filled under the reference's monitor, so two threads cannot
            // install different arrays or race on one slot.
            synchronized (atomicReference) {
                String[] stringArray4 = atomicReference.get();
                if (stringArray4 == null) {
                    stringArray4 = new String[stringArray2.length];
                    atomicReference.set(stringArray4);
                }
                // A slot stays null until the first lookup that hits its index; after that it
                // holds the built label for every later call.
                String stringArray3 = stringArray4[i2];
                if (stringArray3 == null) {
                    // The label joins the second-table entry and the first-table entry with
                    // Strings.decode pieces around them.
                    stringArray3 = stringArray2[i2] + Strings.decode("") + stringArray[i2] + Strings.decode("");
                    stringArray4[i2] = stringArray3;
                }
                return stringArray3;
            }
        }
        return string;
    }

    public final boolean isLoggable() {
        // Labels are produced only when host.w() holds and Android reports DEBUG level (3) as
        // enabled for the tag from host.D().
        return this.host.w() && Log.isLoggable(this.host.D().getLogTag(), 3);
    }

    public final String maskEventName(String string) {
        if (string == null) {
            return null;
        }
        // With logging off, the name is returned as is and no cache is touched.
        if (!this.isLoggable()) {
            return string;
        }
        return DebugLogHelper.mapWithCache(string, LookupStrings.encodedNames, LookupStrings.plainNames, cachedEventNames);
    }

    public final String maskParamName(String string) {
        if (string == null) {
            return null;
        }
        if (!this.isLoggable()) {
            return string;
        }
        return DebugLogHelper.mapWithCache(string, StringTable.stringTableB, StringTable.stringTableA, cachedParamNames);
    }

    public final String maskUserProperty(String string) {
        if (string == null) {
            return null;
        }
        if (!this.isLoggable()) {
            return string;
        }
        // Names starting with this decoded prefix skip the table lookup and are wrapped by
        // TextConcat.wrap instead.
        if (string.startsWith(Strings.decode(""))) {
            return TextConcat.wrap("", new StringBuilder(), string, "");
        }
        return DebugLogHelper.mapWithCache(string, LogStrings.secondaryLabels, LogStrings.primaryLabels, cachedUserProperties);
    }

    public final String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        // With logging off, the Bundle's own toString is used instead of masking each key.
        if (!this.isLoggable()) {
            return bundle.toString();
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Strings.decode(""));
        for (String string2 : bundle.keySet()) {
            // Only separate entries once something follows the opening prefix.
            if (stringBuilder.length() != 8) {
                stringBuilder.append(Strings.decode(""));
            }
            // Keys go through maskParamName, so they get the parameter-table labels.
            stringBuilder.append(this.maskParamName(string2));
            stringBuilder.append(Strings.decode(""));
            Object value = bundle.get(string2);
            String string;
            // A nested Bundle is wrapped in a one-element array so that arrayToString prints it,
            // and arrayToString calls back into bundleToString. Nesting depth therefore equals
            // recursion depth.
            if (value instanceof Bundle) {
                string = this.arrayToString(new Object[]{value});
            } else if (value instanceof Object[]) {
                string = this.arrayToString((Object[])value);
            } else if (value instanceof ArrayList) {
                string = this.arrayToString(((ArrayList)value).toArray());
            } else {
                string = String.valueOf(value);
            }
            stringBuilder.append(string);
        }
        return Checks.build("", stringBuilder);
    }

    public final String arrayToString(Object[] objectArray) {
        if (objectArray == null) {
            return Strings.decode("");
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Strings.decode(""));
        for (Object object : objectArray) {
            String string = object instanceof Bundle ? this.bundleToString((Bundle)object) : String.valueOf(object);
            // Only a null Bundle element can give null here, and it is dropped before any
            // separator is added, so it leaves no gap.
            if (string == null) continue;
            if (stringBuilder.length() != 1) {
                stringBuilder.append(Strings.decode(""));
            }
            stringBuilder.append(string);
        }
        return Checks.build("", stringBuilder);
    }
}
