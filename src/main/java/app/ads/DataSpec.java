/*
 * Immutable description of a read from a Uri: start position, length or -1, bit flags, a copied
 * unmodifiable property map, and a deprecated absolute position equal to the offset plus the
 * position.
 */
package app.ads;

import android.net.Uri;

import com.google.android.gms.internal.ads.c_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import text.MessageFormatter;
import text.Strings;

public final class DataSpec {
    public final Uri uri;
    public final Map<String, String> properties;
    @Deprecated
    public final long absolutePosition;
    public final long position;
    public final long length;
    public final int flags;

    public DataSpec(Uri uri, long positionOffset, int mode, Map map, long position, long length, int flags) {
        // Example: offset 100 and position 20 give absolutePosition 120.
        long absolutePosition = positionOffset + position;
        c_2.a(absolutePosition >= 0L);
        c_2.a(position >= 0L);
        c_2.a(length > 0L || length == -1L);
        this.uri = uri;
        this.properties = Collections.unmodifiableMap(new HashMap<>(map));
        this.position = position;
        this.absolutePosition = absolutePosition;
        this.length = length;
        this.flags = flags;
    }

    @Override
    public final String toString() {
        String uriText = String.valueOf(this.uri);
        long position = this.position;
        long length = this.length;
        int flags = this.flags;
        String part = Strings.get("");
        int partLength = part.length();
        int uriLength = uriText.length();
        int nullLength = "null".length();
        return MessageFormatter.format("",
                new StringBuilder(partLength + 70 + uriLength + nullLength)
                .append(Strings.get("")).append(part).append(" ").append(uriText).append(Strings.get("")).append(position)
                .append(Strings.get("")).append(length), flags, "");
    }

    @Deprecated
    public DataSpec(Uri uri, long absolutePosition, long position, long length, int flags) {
        // Passes absolutePosition minus position as the offset so the main constructor's sum
        // restores it: 120 and 20 become offset 100, and 100 plus 20 is 120 again.
        this(uri, absolutePosition - position, 1, Collections.emptyMap(), position, length, flags);
    }

    public final boolean isFlagSet(int flag) {
        // True only when every bit of flag is set: with flags 6, flag 2 gives true but flag 3
        // gives false since 6 & 3 is 2; flag 0 is always true.
        return (this.flags & flag) == flag;
    }
}
