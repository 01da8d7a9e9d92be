/*
 * Answers a web view request by measuring the screen and the ad view and sending the results into
 * the web view as JSON. handle computes display, content-area and view sizes in dp, passes them
 * with density and rotation to the inherited y, then reports which intents and share actions the
 * device can handle, the view's position through sendPosition, and a config value. sendPosition
 * also sizes a non-fluid view from its pixel size and copies the position into the popup overlay
 * when one exists. The size fields keep the last computed values and stay -1 until a call sets
 * them.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtils;
import ads.signals.ServiceContainer;

public final class ScreenMetricsReporter extends androidx.appcompat.widget.z_2 implements ParameterizedHandler {

    public final ShareIntentChecker packageInfo;
    public final AdWebView webView;
    public final Context context;
    public final WindowManager windowManager;

    public DisplayMetrics displayMetrics;
    public float density;
    public int rotation;
    public int screenWidthDp = -1;
    public int screenHeightDp = -1;
    public int widthDp = -1;
    public int heightDp = -1;
    public int viewWidthDp = -1;
    public int viewHeightDp = -1;

    public ScreenMetricsReporter(AdWebView webView, Context context, ShareIntentChecker packageInfo) {
        super(webView, "");
        this.webView = webView;
        this.context = context;
        this.packageInfo = packageInfo;
        this.windowManager = (WindowManager) context.getSystemService(Strings.StringDecoder.decode(""));
    }

    @Override
    public final void handle(Object view, Map parameters) {

        AdWebView jspre = (AdWebView) view;
        // A fresh DisplayMetrics on each call, so every request reflects the current display, for
        // example after a rotation.
        displayMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        density = this.displayMetrics.density;
        rotation = display.getRotation();
        // Pixel size divided by density and rounded: 1080 px at density 2.75 is 392.7, reported as
        // 393.
        widthDp = Math.round(this.displayMetrics.widthPixels / this.displayMetrics.density);
        heightDp = Math.round(this.displayMetrics.heightPixels / this.displayMetrics.density);

        Activity activity = webView.getActivity();
        if (activity == null || activity.getWindow() == null) {
            // Without an activity window, fall back to the display size
            screenWidthDp = widthDp;
            screenHeightDp = heightDp;
        } else {
            // With an activity window, elements 0 and 1 of the activity's content size, converted
            // to dp, become the screen width and height instead of the display size.
            int[] dimensions = ServiceContainer.INSTANCE.deviceInfo.getContentSize(activity);
            screenWidthDp = AdIdentifiers.instance.sessionStore.pxToDp(displayMetrics, dimensions[0]);
            screenHeightDp = AdIdentifiers.instance.sessionStore.pxToDp(displayMetrics, dimensions[1]);
        }

        // Fluid ads take the display size as their view size here; other views are measured with
        // two zero specs, which Android treats as unspecified, and get their dp size in
        // sendPosition.
        if (webView.getAdSizeInfo().isFluid()) {
            viewWidthDp = widthDp;
            viewHeightDp = heightDp;
        } else {
            webView.measure(0, 0);
        }
        y(widthDp, heightDp, screenWidthDp, screenHeightDp, density, rotation);

        // Check for availability of various intents
        Intent intent1 = new Intent(Strings.StringDecoder.decode(""));
        intent1.setData(Uri.parse(Strings.StringDecoder.decode("")));
        // hasActivityFor reports whether some activity can handle each intent; the JSON below
        // lists the second result before the first.
        boolean firstIntentAvailable = packageInfo.hasActivityFor(intent1);

        Intent intent2 = new Intent(Strings.StringDecoder.decode(""));
        intent2.setData(Uri.parse(Strings.StringDecoder.decode("")));
        boolean secondIntentAvailable = packageInfo.hasActivityFor(intent2);

        boolean hasShareImageIntent = packageInfo.canShareImage();
        boolean hasShareTextIntent = packageInfo.canShareText();

        JSONObject intentData = null;
        try {
            // The fifth key is always written as true.
            intentData = new JSONObject()
                    .put(Strings.StringDecoder.decode(""), secondIntentAvailable)
                    .put(Strings.StringDecoder.decode(""), firstIntentAvailable)
                    .put(Strings.StringDecoder.decode(""), hasShareImageIntent)
                    .put(Strings.StringDecoder.decode(""), hasShareTextIntent)
                    .put(Strings.StringDecoder.decode(""), true);
        } catch (JSONException e) {
            LogUtils.logErrorThrowable(Strings.StringDecoder.decode(""), e);
        }
        webView.onJson(Strings.StringDecoder.decode(""), intentData);

        int[] location = new int[2];
        // Screen position in pixels, converted to dp before being passed to sendPosition.
        webView.getLocationOnScreen(location);
        AdIdentifiers adIdentifiers = AdIdentifiers.instance;
        int x = adIdentifiers.sessionStore.pxToDpCached(context, location[0]);
        int y = adIdentifiers.sessionStore.pxToDpCached(context, location[1]);
        sendPosition(x, y);

        if (LogUtils.isLoggable(2)) {
            LogUtils.logInfo(Strings.StringDecoder.decode(""));
        }

        // The config value goes out as its own JSON message after the position message.
        String str = webView.getConfig().value;
        try {
            JSONObject jsonObject = new JSONObject().put(Strings.StringDecoder.decode(""), str);
            ((AdWebView) g).onJson(Strings.StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            LogUtils.logErrorThrowable(Strings.StringDecoder.decode(""), e);
        }

    }

    public final void sendPosition(int x, int y) {
        // Stays 0 unless the context is an Activity, in which case the first value of its content
        // rect is subtracted from y below.
        int sysbarOffsetPx = 0;
        if (context instanceof Activity) {

            sysbarOffsetPx = ServiceContainer.INSTANCE.deviceInfo.getContentRect((Activity) context)[0];
        }

        // A null size info is treated like a non-fluid one, so the view's pixel size is used;
        // fluid views keep the dp size set in handle.
        if (webView.getAdSizeInfo() == null || !webView.getAdSizeInfo().isFluid()) {
            int width = webView.getWidth();
            int height = webView.getHeight();
            // With this flag on, a dimension still 0, as before layout, falls back to the size
            // info's width or height, or stays 0 if that is null; for example width 0 with a size
            // info width of 320 becomes 320 before conversion.
            if (FeatureFlags.instance.store.get(Flags.flagSetting36).booleanValue()) {
                width = width == 0 ? webView.getAdSizeInfo() != null ? webView.getAdSizeInfo().width : 0 : width;
                height = height == 0 ? webView.getAdSizeInfo() != null ? webView.getAdSizeInfo().height : 0 : height;
            }
            AdIdentifiers adIdentifiers = AdIdentifiers.instance;
            viewWidthDp = adIdentifiers.sessionStore.pxToDpCached(context, width);
            viewHeightDp = adIdentifiers.sessionStore.pxToDpCached(context, height);
        }
        try {
            // Trace: x 20, y 100 and an offset of 24 send 20 and 76, together with the current
            // view dp size.
            JSONObject jsonObject = new JSONObject()
                    .put(Strings.StringDecoder.decode(""), x)
                    .put(Strings.StringDecoder.decode(""), y - sysbarOffsetPx)
                    .put(Strings.StringDecoder.decode(""), viewWidthDp)
                    .put(Strings.StringDecoder.decode(""), viewHeightDp);
            ((AdWebView) g).onJson(Strings.StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            LogUtils.logErrorThrowable(Strings.StringDecoder.decode(""), e);
        }
        // Requires the loader state to be a BaseWebViewClient; the overlay gets x and the raw y,
        // without the offset subtracted.
        PopupOverlay popupOverlay = ((BaseWebViewClient) webView.getLoaderState()).popupOverlay;
        if (popupOverlay != null) {
            popupOverlay.displayState = x;
            popupOverlay.previousState = y;
        }
    }

}
