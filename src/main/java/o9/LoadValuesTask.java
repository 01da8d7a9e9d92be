/*
 * Queries the settings' content URI with its projection and copies the rows into a map, taking
 * column 0 as the name and column 1 as the value.
 */
package o9;

import android.database.Cursor;
import app.proto.ContentSettings;
import app.proto.ValueSupplier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// Reads every name and value of a settings store from the content provider.
public final class LoadValuesTask implements ValueSupplier<Map<String, String>> {
    public final ContentSettings settings;

    public LoadValuesTask(ContentSettings settings) {
        this.settings = settings;
    }

    @Override
    public final Map<String, String> get() {
        Cursor cursor = this.settings.resolver.query(this.settings.uri, ContentSettings.projection, null, null, null);
        if (cursor == null) {
            // A null cursor and a cursor with no rows both give an empty, unmodifiable map.
            return Collections.emptyMap();
        }
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // The map is sized by the row count; a name that appears twice keeps the value from
            // its last row.
            Map<String, String> values = new HashMap<>(count);
            while (cursor.moveToNext()) {
                values.put(cursor.getString(0), cursor.getString(1));
            }
            return values;
        } finally {
            // The cursor is closed on every path, including the early return for zero rows.
            cursor.close();
        }
    }
}
