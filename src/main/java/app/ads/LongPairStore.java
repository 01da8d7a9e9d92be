/*
 * Keeps two longs, a start time and an end time, that move to and from a map keyed 0 and 1. The
 * constructor parses a serialized string through SerializedMap.parse and keeps -1 for both values
 * when parse returns null. toMap writes the values back under the same keys.
 */
package app.ads;

import java.util.HashMap;

public final class LongPairStore extends SerializedMap<Integer, Long> {

    public LongPairStore(String entryString) {
        long startTime = -1, endTime = -1;

        HashMap<Integer, Long> map = SerializedMap.parse(entryString);
        if (map != null) {
            startTime = map.get(0);
            endTime = map.get(1);
        }

        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final HashMap<Integer, Long> toMap() {
        HashMap<Integer, Long> map = new HashMap<>();
        map.put(0, startTime);
        map.put(1, endTime);
        return map;
    }

    public long startTime = -1;

    public long endTime = -1;
}
