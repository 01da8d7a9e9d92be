package source;

import android.util.Pair;

import java.util.List;

import strings.Strings;

public final class PairAppender {
    /** Adds the last (title, hidden value) to the list. */
    public static void append(String value, String title, List<Pair<String, String>> list) {
        list.add(Pair.create(title, Strings.get(value)));
    }
}
