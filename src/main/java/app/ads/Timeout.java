package app.ads;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The request properties an HTTP data source sets on each connection it opens. */
public final class Timeout {
    public final int kind;
    public final Map<String, String> properties = new HashMap<>();
    public Map<String, String> snapshot;

    public Timeout(int kind) {
        this.kind = kind;
    }

    public final synchronized void set(String name, String value) {
        snapshot = null;
        properties.put(name, value);
    }

    /** An unmodifiable copy of the properties as they are now. */
    public final synchronized Map<String, String> getSnapshot() {
        if (snapshot == null) {
            snapshot = Collections.unmodifiableMap(new HashMap<>(properties));
        }
        return snapshot;
    }

    public final Map<String, String> asMap() {
        return getSnapshot();
    }
}
