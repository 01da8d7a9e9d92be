/*
 * Reads placement settings from a JSON array of objects, producing one PlacementConfig per object
 * in array order.
 */
package app.ads;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import text.Strings;

public final class PlacementConfig {

    public PlacementConfig(int sequence_, int weight_, boolean enabled_) {
        sequence = sequence_;
        weight = weight_;
        enabled = enabled_;
    }

    public static List<PlacementConfig> parseList(JsonReader reader_) throws IOException {
        List<PlacementConfig> results = new ArrayList<PlacementConfig>();

        // An empty array yields an empty list. JsonReader throws when the input is not an array of
        // objects.
        reader_.beginArray();
        while (reader_.hasNext()) {
            reader_.beginObject();
            // Fields missing from an object keep the defaults 0, 0 and false. A repeated key
            // overwrites the earlier value.
            int sequence_ = 0;
            int weight_ = 0;
            boolean enabled_ = false;
            while (reader_.hasNext()) {
                String name = reader_.nextName();
                if ((Strings.decode("")).equals(name)) {
                    sequence_ = reader_.nextInt();
                } else if ((Strings.decode("")).equals(name)) {
                    weight_ = reader_.nextInt();
                } else if ((Strings.decode("")).equals(name)) {
                    enabled_ = reader_.nextBoolean();
                } else {
                    // Unknown keys are skipped together with any nested value, so later keys in
                    // the object are still read.
                    reader_.skipValue();
                }
            }
            reader_.endObject();
            results.add(new PlacementConfig(sequence_, weight_, enabled_));
        }
        reader_.endArray();

        return results;
    }

    public final int sequence;
    public final int weight;
    public final boolean enabled;
}
