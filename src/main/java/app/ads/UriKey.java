package app.ads;

import android.net.Uri;

public final class UriKey extends BaseKey {
    public UriKey(String str, Uri uri) {
        super(str);
    }
}
