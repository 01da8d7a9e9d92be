/*
 * Returns the ResponseInfo of the first key in a list that has an entry in the map, or null when
 * none does or the list is empty.
 */
package app.ads;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class ConfigLookup {

    @GuardedBy("this")
    public final Map<String, ResponseInfo> listenerMap = new HashMap<>();

    @Nullable
    public final ResponseInfo findFirst(List<String> keys) {
        for (String key : keys) {
            ResponseInfo info;
            // The monitor is held only for each single get, so another thread can change the map
            // between two keys.
            synchronized (this) {
                info = this.listenerMap.get(key);
            }
            if (info != null) {
                return info;
            }
        }
        return null;
    }
}
