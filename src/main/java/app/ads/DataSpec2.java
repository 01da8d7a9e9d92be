/*
 * Immutable description of a read from a URI, holding a start position, a limit and a length that
 * are validated on construction and printed by toString.
 */
package app.ads;

import android.net.Uri;

import java.util.Arrays;

import appending.FieldAppender;
import app.ads.StringDecoder;
import app.util.Checks;

public final class DataSpec2 {
    public final long limit;
    public final long length;
    public final long position;

    public final Uri uri;

    /**
     * Position and limit must be non-negative, and length must be positive or exactly -1, so 0 or
     * -2 are rejected through Checks.checkArgument.
     */
    public DataSpec2(Uri uri, byte[] bytes, long position, long limit, long length) {
        Checks.checkArgument(position >= 0);
        Checks.checkArgument(limit >= 0);
        Checks.checkArgument(length > 0 || length == -1);
        this.uri = uri;
        this.position = position;
        this.limit = limit;
        this.length = length;
    }

    @Override
    public final String toString() {
        String uriText = String.valueOf(this.uri);
        String bytesText = Arrays.toString((byte[]) null);
        long position = this.position;
        long limit = this.limit;
        long length = this.length;
        int uriLength = uriText.length();
        int bytesLength = String.valueOf(bytesText).length();
        int emptyLength = "".length();
        // A capacity hint of the URI text length plus 93 plus the bytes text length; it only sizes
        // the builder, and longer output still grows it.
        StringBuilder sb = new StringBuilder(uriLength + 93 + bytesLength + emptyLength);
        sb.append(StringDecoder.decode(""));
        sb.append(uriText);
        sb.append(StringDecoder.decode(""));
        sb.append(bytesText);
        sb.append(StringDecoder.decode(""));
        sb.append(position);
        // Limit and length are appended after position by FieldAppender, and the finished text
        // comes from Checks.build.
        FieldAppender.appendFields("", sb, limit, "", length);
        return check.Checks.build("", sb);
    }
}
