package app.bridge;

import android.net.Uri;
import android.text.TextUtils;

import app.ads.Transformer;
import app.text.Strings;

public final class AppendIfNonEmptyFunction implements Transformer {
    public final Uri uri;

    public AppendIfNonEmptyFunction(ClickUrlProcessor processor, Uri uri) {
        this.uri = uri;
    }

    // Adds the given value as a query parameter to the uri, or returns the uri
    // unchanged when the value is empty.
    @Override
    public final Object apply(Object href) {
        Uri uri = this.uri;
        String redirectUrl = (String) href;
        if (TextUtils.isEmpty(redirectUrl)) {
            return uri;
        }
        return ClickUrlProcessor.insertParameter(uri, Strings.decode("JgA/"), redirectUrl);
    }
}
