package app.proto;

import android.net.Uri;
import strings.Strings;

// A settings store of the settings content provider, named by its package.
public final class FlagStore {
    public final Uri uri;

    public FlagStore(Uri uri) {
        this.uri = uri;
    }

    public static FlagStore of(String name) {
        return new FlagStore(toUri(name));
    }

    public static Uri toUri(String name) {
        return Uri.parse(Strings.decode("").concat(String.valueOf(Uri.encode(name))));
    }
}
