/*
 * Pairs an Android Context with a file name. FileLoadTask opens that name through the context and
 * locks on the instance while reading.
 */
package app.store;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import text.Strings;

public class NamedStore {
    /**
     * Charset name that FileLoadTask passes to new String to decode the file bytes.
     */
    public static final String CHARSET = Strings.decode("HTUKSGE=");
    public static final Map<String, NamedStore> instances = new HashMap();
    public final Context context;
    public final String name;

    public NamedStore(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
