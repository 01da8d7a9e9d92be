package app.engine;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories of a source: the lists a user picks from (title, value) and the link of the page they make.
 */
public abstract class ComicFilters {
    public String host;
    public String path;

    /** The link of the category page for the values picked from each list. */
    public abstract String buildLink(String... params);

    public boolean supportsFilter() {
        return false;
    }

    public boolean supportsOrder() {
        return false;
    }

    public boolean supportsTags() {
        return false;
    }

    public List<Pair<String, String>> getGenreFilters() {
        return new ArrayList<>();
    }

    public List<Pair<String, String>> getSearchFilters() {
        return new ArrayList<>();
    }

    public List<Pair<String, String>> getSortOptions() {
        return new ArrayList<>();
    }

    public List<Pair<String, String>> getStatusFilters() {
        return new ArrayList<>();
    }
}
