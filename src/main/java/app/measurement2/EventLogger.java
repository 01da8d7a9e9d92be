/*
 * Declares what an event logger offers: name, type, source and identifier getters, an id counter,
 * sending, removing, querying and storing event Bundles, begin/end markers by name, counts and
 * value maps.
 */
package app.measurement2;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface EventLogger {
    String getName();

    String getType();

    String getSource();

    long nextId();

    String getIdentifier();

    void send(String origin, String name, Bundle params);

    void begin(String name);

    void end(String name);

    void remove(String origin, String name, Bundle params);

    List<Bundle> query(String origin, String name);

    void store(Bundle params);

    int count(String name);

    Map<String, Object> getValues(String origin, String name, boolean includeAll);
}
