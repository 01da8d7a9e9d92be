package androidx.appcompat.widget;

import java.util.Map;

// The shrunk code's shared step of filling a parameter map: puts one entry and hands back the next key.
public final class y_2 {
    public static String a(String key, Map map, String value, String nextKey) {
        map.put(key, value);
        return nextKey;
    }
}
