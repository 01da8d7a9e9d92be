/*
 * Provides fixed defaults for web view setup, system setting reads, view checks, cookie access and
 * web responses. Most methods return constants or build plain platform objects;
 * configureWebSettings and getCookieManager are the ones with real work. The class is not final
 * and every method is public and non-final.
 */
package app.ads2;

import app.ads.SdkState;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import java.io.InputStream;
import java.util.Map;

import app.ads.InterceptingWebViewClient;
import app.ads.AdWebView;
import app.ads.WebViewOptions;
import app.ads.BaseWebViewClient;
import app.util.LogUtils;
import text.Strings;
import holder.ContextHolder;
import ads.signals.ServiceContainer;

@TargetApi(16)
public class WebSettingsHelper
{
    /**
     * The initializer runs through ContextTaskRunner first, then file-URL access is turned off
     * both for file URLs and universally; the result is always true.
     */
    public boolean configureWebSettings(final Context context, final WebSettings webSettings) {
        ContextTaskRunner.run(context, new WebSettingsInitializer(context, webSettings));
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        return true;
    }

    /**
     * Always false: no configuration change is handled here.
     */
    public boolean handleConfigurationChange(final Activity activity, final Configuration configuration) {
        return false;
    }

    public void prepareActivity(final Activity activity) {
    }

    public void initialize(final Context context) {
    }

    public String getDefaultString(final Context context) {
        return "";
    }

    /**
     * The flag and float arguments are not used; the drawable uses the context's resources, so it
     * follows that context's display density.
     */
    public Drawable createBitmapDrawable(final Context context, final Bitmap bitmap, final boolean b, final float n) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public int readSystemIntSetting(final ContentResolver contentResolver) {
        // Reads a system setting and returns 0 when it is not set.
        return Settings.System.getInt(contentResolver, Strings.decode(""), 0);
    }

    public int getDefaultSize() {
        return 5;
    }

    public long getUnknownTimestamp() {
        return -1L;
    }

    public int getDefaultInt() {
        return 1;
    }

    public int readSecureIntSetting(final ContentResolver contentResolver) {
        // Also reads from the system settings table, not the secure one, with 0 when the setting
        // is not set.
        return Settings.System.getInt(contentResolver, Strings.decode(""), 0);
    }

    public boolean isViewAttached(final View view) {
        // True when the view has a window token or its window is not GONE (8); either one is
        // enough.
        return view.getWindowToken() != null || view.getWindowVisibility() != 8;
    }

    public ViewGroup.LayoutParams createWrapContentParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    // uid 0 is root, uid 1000 is the system user
    public static final boolean isSystemProcess() {
        final int myUid = android.os.Process.myUid();
        return myUid == 0 || myUid == 1000;
    }

    public CookieManager getCookieManager(final Context context) {
        // Returns null straight away in a root or system process, with no attempt at the cookie
        // store.
        if (!isSystemProcess()) {
            try {
                // The sync manager is created before the cookie manager is fetched; any throwable
                // in either step is logged, reported to the SDK state, and gives null.
                CookieSyncManager.createInstance(context);
                return CookieManager.getInstance();
            }
            catch (Throwable t) {
                LogUtils.logErrorThrowable(Strings.decode(""), t);
                final SdkState cache = ServiceContainer.INSTANCE.cache;
                final String message = Strings.decode("");
                cache.reportException(t, message);
                return null;
            }
        }
        return null;
    }

    public BaseWebViewClient createRequestHandler(final AdWebView adWebView, final WebViewOptions debugLogWriter, final boolean b) {
        return new InterceptingWebViewClient(adWebView, debugLogWriter, b);
    }

    public WebResourceResponse createWebResourceResponse(final String s, final String s2, final int n, final String s3, final Map<String, String> map, final InputStream inputStream) {
        // Builds the response from the MIME type, encoding and stream alone; status, reason and
        // headers are not passed on.
        return new WebResourceResponse(s, s2, inputStream);
    }

    public com.google.android.gms.internal.ads.m_2 getTelephonyInfo(final Context context, final TelephonyManager telephonyManager) {
        // Returns the same constant whatever context and telephony manager are given.
        return com.google.android.gms.internal.ads.m_2.p;
    }

    public WebSettingsHelper() {
    }

    /**
     * The holder is not stored; this builds the same object as the no-argument constructor.
     */
    public WebSettingsHelper(final ContextHolder contextHolder) {
    }
}
