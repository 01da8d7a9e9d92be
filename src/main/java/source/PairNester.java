package source;

import android.util.Pair;

import java.util.List;

import strings.Strings;

public final class PairNester {
    /** Adds (title, hidden value) to the list and returns the next hidden title. */
    public static String nest(String value, String title, List<Pair<String, String>> list, String nextTitle) {
        list.add(Pair.create(title, Strings.get(value)));
        return Strings.get(nextTitle);
    }
}
