/*
 * Exception built from a message and a Uri; only the message is passed to BaseException.
 */
package app.ads;

import android.net.Uri;

public final class UriStatusException extends BaseException
{
    public UriStatusException(final String s, final Uri uri) {
        super(s);
    }
}
