/*
 * Routes WebView navigation and load errors for an InlineAdWebView into ad listener callbacks.
 * Pages under the view's own URL prefix load normally. Other URLs are matched against marker
 * prefixes in order, and the first match decides the outcome: report a failure and collapse the
 * view, report a load and size the view, ignore the URL, or otherwise treat it as a click that
 * opens an external activity. Each listener call is wrapped separately, so a RemoteException is
 * logged and does not stop the steps after it.
 */
package ads.signals;

import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ads.AdClientRegistry;
import app.ads.DeviceUtils;
import app.ads.InterceptException;
import app.ads.RemoteAdListener;

import app.util.LogUtils;
import errors.AdErrors;
import text.Strings;

public final class AdWebViewClient extends WebViewClient {
    public AdWebViewClient(InlineAdWebView inlineAdWebView) {
        this.adView = inlineAdWebView;
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // Any load error is reported twice, as an error object with code 1 and as failure code 0;
        // a null listener means nothing is reported.
        RemoteAdListener obj = this.adView.adListener;
        try {
            if (obj != null) {
                obj.onAdFailedToLoadWithError(AdErrors.create(1, null, null));
            }
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.decode(""), e);
        }
        // Read again in its own try, so a failure in the first call still lets this one run.
        RemoteAdListener obj2 = this.adView.adListener;
        try {
            if (obj2 != null) {
                obj2.onAdFailedToLoad(0);
            }
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.decode(""), e);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Returning false lets the WebView load the URL itself; the ad URL from UrlBuildTask
        // starts with this same prefix, which is how it gets displayed.
        if (str.startsWith(this.adView.buildUrlPrefix())) {
            return false;
        }
        if (str.startsWith(Strings.decode(""))) {
            RemoteAdListener listener = this.adView.adListener;
            try {
                if (listener != null) {
                    listener.onAdFailedToLoadWithError(AdErrors.create(3, null, null));
                }
            } catch (RemoteException e) {
                LogUtils.logCaughtWarning(Strings.decode(""), e);
            }
            RemoteAdListener listener2 = this.adView.adListener;
            try {
                if (listener2 != null) {
                    listener2.onAdFailedToLoad(3);
                }
            } catch (RemoteException e) {
                LogUtils.logCaughtWarning(Strings.decode(""), e);
            }
            // Height 0 keeps the failed ad collapsed.
            this.adView.setWebViewHeight(0);
        } else if (str.startsWith(Strings.decode(""))) {
            RemoteAdListener listener = this.adView.adListener;
            try {
                if (listener != null) {
                    listener.onAdFailedToLoadWithError(AdErrors.create(1, null, null));
                }
            } catch (RemoteException e) {
                LogUtils.logCaughtWarning(Strings.decode(""), e);
            }
            RemoteAdListener listener2 = this.adView.adListener;
            try {
                if (listener2 != null) {
                    listener2.onAdFailedToLoad(0);
                }
            } catch (RemoteException e) {
                LogUtils.logCaughtWarning(Strings.decode(""), e);
            }
            this.adView.setWebViewHeight(0);
        } else if (str.startsWith(Strings.decode(""))) {
            // Success branch: report the load, then size the view from a dp height carried in the
            // URL's query.
            RemoteAdListener listener = this.adView.adListener;
            try {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            } catch (RemoteException e) {
                LogUtils.logCaughtWarning(Strings.decode(""), e);
            }
            InlineAdWebView inlineAdWebView = this.adView;
            String queryParameter = Uri.parse(str).getQueryParameter(Strings.decode(""));
            // Stays 0 when the parameter is missing or empty; for example, a value of 50 becomes
            // 50 dp converted to pixels for this context.
            int dpToPxFromContext = 0;
            if (!TextUtils.isEmpty(queryParameter)) {
                try {
                    DeviceUtils deviceUtils = AdClientRegistry.instance.deviceUtils;
                    dpToPxFromContext = DeviceUtils.dpToPxFromContext(inlineAdWebView.context, Integer.parseInt(queryParameter));
                } catch (NumberFormatException e) {
                    // A malformed height leaves the view collapsed.
                }
            }
            this.adView.setWebViewHeight(dpToPxFromContext);
        } else if (str.startsWith(Strings.decode(""))) {
            // Swallowed: returning true stops the WebView from navigating, and no callback fires.
            return true;
        } else {
            // Any other URL counts as a click: report it, let the interceptor add click signals,
            // then hand the URI to an activity.
            RemoteAdListener listener = this.adView.adListener;
            try {
                if (listener != null) {
                    listener.onAdClicked();
                }
            } catch (RemoteException e) {
                LogUtils.logCaughtWarning(Strings.decode(""), e);
            }
            InlineAdWebView inlineAdWebView2 = this.adView;
            Uri parse = Uri.parse(str);
            if (inlineAdWebView2.urlInterceptor != null) {
                try {
                    parse = inlineAdWebView2.urlInterceptor.addClickSignals(parse, inlineAdWebView2.context, null, null);
                } catch (InterceptException e) {
                    // If adding signals fails, the unmodified URI is still opened.
                    LogUtils.logWarningThrowable(Strings.decode(""), e);
                }
            }
            Intent intent = new Intent(Strings.decode(""));
            intent.setData(parse);
            inlineAdWebView2.context.startActivity(intent);
        }
        // True for every branch except the own-prefix one, so the WebView itself never navigates
        // away.
        return true;
    }

    public final InlineAdWebView adView;
}
