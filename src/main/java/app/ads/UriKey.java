/*
 * Exception built from a message and a Uri; only the message is passed on to BaseException.
 */
package app.ads;

import android.net.Uri;

public final class UriKey extends BaseException {
    public UriKey(String str, Uri uri) {
        super(str);
    }
}
