/*
 * Builds the ad page URL off the main thread from an InlineAdWebView's queryParams, then loads it
 * into the view on completion. It first waits for the interceptor future and stores the result on
 * the view, so the interceptor is in place for touch tracking and click signals afterwards.
 */
package ads.signals;

import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.ads.FlagDefinitions;
import app.ads.InterceptException;
import app.ads.UrlInterceptorChain;

import app.util.LogUtils;
import builders.StringBuilders;
import text.Strings;

public final class UrlBuildTask extends AsyncTask {
    public UrlBuildTask(InlineAdWebView inlineAdWebView) {
        this.adView = inlineAdWebView;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        Void[] voidArr = (Void[]) objArr;
        try {
            // Waits at most 1000 ms; on timeout, interruption or failure, the URL is built without
            // interceptor signals and urlInterceptor stays unset.
            this.adView.urlInterceptor = (UrlInterceptorChain) this.adView.webViewFuture.get(1000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException e) {
            LogUtils.logWarningThrowable("", e);
        } catch (TimeoutException e2) {
            LogUtils.logWarningThrowable("", e2);
        }
        InlineAdWebView inlineAdWebView = this.adView;
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(Strings.decode("")).appendEncodedPath((String) FlagDefinitions.flagStringThird.get());
        builder.appendQueryParameter(Strings.decode(""), (String) inlineAdWebView.queryParams.query);
        builder.appendQueryParameter(Strings.decode(""), (String) inlineAdWebView.queryParams.adUnitId);
        Map map = (Map) inlineAdWebView.queryParams.parameters;
        // Every gathered parameter is appended after the query and ad unit id, in the map's
        // iteration order.
        for (String str2 : (Set<String>) map.keySet()) {
            builder.appendQueryParameter(str2, (String) map.get(str2));
        }
        Uri build = builder.build();
        UrlInterceptorChain urlInterceptorChain = inlineAdWebView.urlInterceptor;
        if (urlInterceptorChain != null) {
            try {
                // Signals from the touch tracker are merged into the query; on failure the URI
                // without them is kept.
                build = urlInterceptorChain.addQuerySignals(build, urlInterceptorChain.touchTracker.getQuerySignals(inlineAdWebView.context));
            } catch (InterceptException e3) {
                LogUtils.logWarningThrowable(Strings.decode(""), e3);
            }
        }
        String buildUrlPrefix = inlineAdWebView.buildUrlPrefix();
        String encodedQuery = build.getEncodedQuery();
        int length = String.valueOf(buildUrlPrefix).length();
        int length1 = String.valueOf(encodedQuery).length();
        // The result is the view's URL prefix followed by the encoded query, so AdWebViewClient
        // lets the WebView load it.
        return StringBuilders.appendAll(new StringBuilder(length + 1 + length1), buildUrlPrefix, "", encodedQuery);
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        WebView webView = this.adView.webView;
        // Skips loading if destroy has already cleared webView.
        if (webView != null && str != null) {
            webView.loadUrl(str);
        }
    }

    public final InlineAdWebView adView;
}
