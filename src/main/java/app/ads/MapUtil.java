/*
 * Static helpers on ProtoFieldMap values passed as Object. They offer a frozen check, a merge that
 * copies a frozen target before writing, and a first-entry step that returns 0 for an empty map.
 */
package app.ads;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtil {
    public static final int removeFirstEntry(int fieldNumber, Object mapObject, Object holderObject) {
        ProtoFieldMap protoFieldMap = (ProtoFieldMap) mapObject;
        KeyValueHolder keyValueHolder = (KeyValueHolder) holderObject;
        // An empty map returns 0 without touching the holder.
        if (!protoFieldMap.isEmpty()) {
            Iterator iterator = protoFieldMap.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                entry.getKey();
                entry.getValue();
                // Non-empty maps are not supported here.
                throw null;
            }
        }
        return 0;
    }

    public static final boolean isFrozen(Object mapObject) {
        // A map is frozen exactly when its mutable flag is false.
        return !((ProtoFieldMap) mapObject).mutable;
    }

    public static final Object putAllMutable(Object target, Object source) {
        ProtoFieldMap protoFieldMap1 = (ProtoFieldMap) target;
        LinkedHashMap linkedHashMap = (ProtoFieldMap) source;

        // An empty source returns the target itself, unchanged and possibly still frozen.
        if (linkedHashMap.isEmpty())
            return protoFieldMap1;
        ProtoFieldMap protoFieldMap2 = protoFieldMap1;
        if (!protoFieldMap2.mutable)
            protoFieldMap2 = protoFieldMap2.mutableCopy();
        protoFieldMap2.ensureMutable();
        if (!linkedHashMap.isEmpty())
            protoFieldMap2.putAll(linkedHashMap);
        return protoFieldMap2;
    }
}
