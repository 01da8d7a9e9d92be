/*
 * Holds a browser resolver together with the context and URI it is to use, as a ResolverCallback.
 */
package app.ads2;

import android.content.Context;
import android.net.Uri;

import app.ads.ResolverCallback;
import app.ads.BrowserResolver;

public final class ContextUriProvider implements ResolverCallback
{
    public final Context context;
    public final Uri uri;
    public final BrowserResolver provider;

    public ContextUriProvider(final BrowserResolver provider, final Context context, final Uri uri) {
        this.provider = provider;
        this.context = context;
        this.uri = uri;
    }
}
