package app.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Helpers that write request signals into a bundle. */
public final class BundleUtils {
    /** The child bundle under the key, a new empty one when there is none. */
    public static Bundle getOrCreateBundle(Bundle bundle, String key) {
        Bundle child = bundle.getBundle(key);
        return child == null ? new Bundle() : child;
    }

    public static void putIntIf(Bundle bundle, String key, int value, boolean condition) {
        if (condition) {
            bundle.putInt(key, value);
        }
    }

    public static void putBooleanIf(Bundle bundle, String key, boolean value, boolean condition) {
        if (condition) {
            bundle.putBoolean(key, value);
        }
    }

    public static void putList(Bundle bundle, String key, List<String> values) {
        if (values != null) {
            bundle.putStringArrayList(key, new ArrayList<>(values));
        }
    }

    /** Whether two bundles hold the same keys with equal values, nested bundles compared the same way. */
    public static boolean bundlesEqual(Bundle first, Bundle second) {
        if (first == null || second == null) {
            return first == second;
        }
        if (first.size() != second.size() || !first.keySet().equals(second.keySet())) {
            return false;
        }
        for (String key : first.keySet()) {
            Object a = first.get(key);
            Object b = second.get(key);
            if (a instanceof Bundle && b instanceof Bundle) {
                if (!bundlesEqual((Bundle) a, (Bundle) b)) {
                    return false;
                }
            } else if (a == null ? b != null : !a.equals(b)) {
                return false;
            }
        }
        return true;
    }
}
