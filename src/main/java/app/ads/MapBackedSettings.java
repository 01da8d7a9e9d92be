/*
 * Holds five media fields and converts them to and from a map keyed by small integers through
 * SerializedMap: 0 title, 1 timestamp, 2 content URL, 3 MIME type, 4 payload. toMap and the
 * parsing constructor must keep the same key numbers.
 */
package app.ads;

import strings.Strings;

import java.util.HashMap;

public final class MapBackedSettings extends SerializedMap<Integer, Object> {

    public String title = Strings.decode("DQ==");
    public long timestamp = -1;
    public String contentUrl = Strings.decode("DQ==");
    public String mimeType = Strings.decode("DQ==");
    public String payload = Strings.decode("DQ==");


    @Override
    public final HashMap<Integer, Object> toMap() {
        HashMap<Integer, Object> map = new HashMap<>();
        map.put(0, title);
        map.put(4, payload);
        map.put(3, mimeType);
        map.put(2, contentUrl);
        map.put(1, timestamp);
        return map;
    }

    public MapBackedSettings(String json) {
        HashMap<Integer, Object> bMap = SerializedMap.parse(json);
        // A null parse result or a missing key leaves that field at its default; the value under
        // key 1 must be a Long, since another boxed type fails the cast.
        if (bMap != null) {
            if (bMap.get(0) != null) {
                title = (String) bMap.get(0);
            }
            if (bMap.get(1) != null) {
                timestamp = (Long) bMap.get(1);
            }
            if (bMap.get(2) != null) {
                contentUrl = (String) bMap.get(2);
            }
            if (bMap.get(3) != null) {
                mimeType = (String) bMap.get(3);
            }
            if (bMap.get(4) != null) {
                payload = (String) bMap.get(4);
            }
        }
    }

    public MapBackedSettings(){

    }
}
