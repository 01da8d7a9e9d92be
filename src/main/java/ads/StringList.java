/*
 * Exposes a shared list of four looked-up keys, built once in the static initializer. Each
 * instance stores only the list it is given; the int and String constructor arguments are ignored.
 */
package ads;

import androidx.annotation.RecentlyNonNull;

import java.util.Arrays;
import java.util.List;

import text.Strings;

public class StringList {
    @RecentlyNonNull
    public static final List<String> KEYS;
    public final List<String> values;

    static {
        Strings.lookup("Dw==");
        Strings.lookup("GCY=");
        Strings.lookup("HA==");
        Strings.lookup("BSA=");
        // Arrays.asList returns a fixed-size list, so set works but add or remove throws
        // UnsupportedOperationException.
        KEYS = Arrays.asList(new String[]{Strings.lookup("BSA="), Strings.lookup("HA=="), Strings.lookup("GCY="), Strings.lookup("Dw==")});
    }

    public StringList(int i, int j, String s, List<String> list) {
        // The list is stored by reference, so later changes made through the caller's list show
        // through values.
        this.values = list;
    }
}
