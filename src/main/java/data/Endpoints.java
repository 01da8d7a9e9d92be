package data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import ads.appopen.EventBundle;
import app.engine.BaseSource;
import text.Strings;

/**
 * The files of the update package and how its source list is read.
 */
public final class Endpoints {
    /** The package's source list and its settings map, by name under the package root: hidden strings. */
    public static final String LIST_FILE = Strings.get("");
    public static final String MAP_FILE = Strings.get("");

    /**
     * The sources the list names: each entry is an object whose field 'idKey' holds a source id; ids that no
     * source of the registry has are skipped.
     */
    public static List<BaseSource> parseItems(EventBundle registry, JSONArray entries, String idKey) throws JSONException {
        List<BaseSource> sources = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            BaseSource source = registry.getSource(entries.getJSONObject(i).getInt(idKey));
            if (source != null) {
                sources.add(source);
            }
        }
        return sources;
    }
}
