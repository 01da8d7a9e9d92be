/*
 * Supplies API 21 versions of web-view helpers: a guarded CookieManager lookup, the Material alert
 * dialog theme, an API 21 request handler, and WebResourceResponse creation with status and
 * headers.
 */
package app.ads2;

import app.ads.SdkState;
import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

import app.ads.AdWebView;
import app.ads.Api21WebRequestHandler;
import app.ads.WebViewOptions;
import app.ads.WebRequestHandler;
import app.util.LogUtils;
import ads.signals.ServiceContainer;
import strings.Strings;

@TargetApi(21)
public class WebViewApi21Helper extends KitKatHelper {
    @Override
    public final CookieManager getCookieManager(Context context) {
        // No cookie manager is returned in the system process. Any throwable from getInstance is
        // logged and reported through the shared SDK state, and the caller gets null.
        if (WebSettingsHelper.isSystemProcess()) {
            return null;
        }
        try {
            return CookieManager.getInstance();
        } catch (Throwable th) {
            LogUtils.logErrorThrowable(Strings.decode(""), th);
            SdkState state = ServiceContainer.INSTANCE.cache;
            state.reportException(th, Strings.decode(""));
            return null;
        }
    }

    @Override
    public final int getDefaultInt() {
        return android.R.style.Theme_Material_Dialog_Alert;
    }

    @Override
    public final WebRequestHandler createRequestHandler(AdWebView webView, WebViewOptions writer, boolean flag) {
        return new Api21WebRequestHandler(webView, writer, flag);
    }

    @Override
    public final WebResourceResponse createWebResourceResponse(String str, String str2, int i2, String str3, Map<String, String> map, InputStream inputStream) {
        // Uses the six-argument constructor carrying status code, reason phrase and response
        // headers, which exists from API 21 on.
        return new WebResourceResponse(str, str2, i2, str3, map, inputStream);
    }
}
