/*
 * Ad loader driven by a URL string read from config.sourceJson. canLoad accepts only when the
 * context is an Activity, BrowserResolver.hasDefaultBrowser agrees and the string is non-empty.
 * load parses the same string to a Uri and passes a ChainedFutureTask, holding this loader, the
 * Uri, the request and the config, to h1_2.k with the executor.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import text.Strings;

import java.util.concurrent.Executor;

public final class DeepLinkLoader implements AdLoader10<LoadedAd> {
    public final Context context;
    public final Executor executor;
    public final StateTimer clock;
    public final ProviderFactory settings;

    public DeepLinkLoader(Context context, Executor executor, ProviderFactory settings, StateTimer clock) {
        this.context = context;
        this.settings = settings;
        this.executor = executor;
        this.clock = clock;
    }

    @Override // app.ads.AdLoader10
    public final ExecutableFuture<LoadedAd> load(AdRequest request, AdConfig2 config) {
        String str = null;
        // A failed lookup is swallowed and leaves str null, so the task receives a null Uri
        // instead of an exception.
        try {
            str = config.sourceJson.getString(Strings.decode(""));
        } catch (Exception unused) {
        }
        Uri uri = str != null ? Uri.parse(str) : null;
        return com.google.android.gms.internal.ads.h1_2.k(com.google.android.gms.internal.ads.h1_2.a(null),
                new ChainedFutureTask<>(this, uri, request, config), this.executor);
    }

    @Override // app.ads.AdLoader10
    public final boolean canLoad(AdRequest adRequest, AdConfig2 config) {
        String str = null;
        // This is checked first, so a non-Activity context returns false without reading the JSON.
        if ((!(this.context instanceof Activity) || !BrowserResolver.hasDefaultBrowser(this.context))) {
            return false;
        }
        try {
            str = config.sourceJson.getString(Strings.decode(""));
        } catch (Exception unused) {
        }
        // Both a null and an empty string count as not loadable.
        return !TextUtils.isEmpty(str);
    }
}
