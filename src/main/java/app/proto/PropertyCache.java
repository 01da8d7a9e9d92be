/*
 * Process-wide static caches keyed by string, with one map per value type. A ready flag and an
 * owner reference sit alongside them, and the owner reference gates writes to the string cache.
 * Writes through putIfOwner hold the class lock, so the owner check and the put happen together.
 */
package app.proto;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import r2.Strings;

public final class PropertyCache {
    public static final Pattern PATTERN_A;
    public static final Pattern PATTERN_B;
    public static HashMap<String, String> cache;

    public static final AtomicBoolean ready;
    public static final HashMap<String, Boolean> boolCache;

    public static final HashMap<String, Integer> intCache;
    public static final HashMap<String, Long> longCache;
    public static final HashMap<String, Float> floatCache;
    public static Object owner;
    public static final String[] EMPTY_ARRAY;

    public static final Uri CONTENT_URI;

    static {
        CONTENT_URI = Uri.parse(Strings.text(""));
        Uri.parse(Strings.text(""));
        PATTERN_A = Pattern.compile(Strings.text(""), Pattern.CASE_INSENSITIVE);
        PATTERN_B = Pattern.compile(Strings.text(""), Pattern.CASE_INSENSITIVE);
        ready = new AtomicBoolean(false);
        boolCache = new HashMap<>();
        intCache = new HashMap<>();
        longCache = new HashMap<>();
        floatCache = new HashMap<>();
        // Shared zero-length array, created once at class load.
        EMPTY_ARRAY = new String[0];
    }

    // Only stores the entry while the given object is still the current owner.
    public static void putIfOwner(Object obj, String key, String value) {
        synchronized (PropertyCache.class) {
            // Compared by identity, so a writer whose owner has since been replaced has its entry
            // dropped.
            if (obj == owner) {
                cache.put(key, value);
            }
        }
    }
}
