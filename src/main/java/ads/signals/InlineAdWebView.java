/*
 * Presents an ad as a WebView behind the remote ad interface, supporting load, destroy, size,
 * listener and view access; many of the remaining calls throw IllegalStateException, and several
 * return null or do nothing. The constructor starts a background task that yields the URL
 * interceptor. loadAd gathers query parameters into queryParams and starts a UrlBuildTask, which
 * waits for that interceptor, builds the ad URL and loads it. AdWebViewClient and AdTouchListener
 * then read adListener and urlInterceptor from this object to report events and record touches.
 * destroy cancels both pending tasks and clears webView, which later callbacks check before
 * touching the view.
 */
package ads.signals;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.Map;
import java.util.concurrent.Future;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONArray;
import org.json.JSONException;

import app.ads.RemoteStub;
import app.ads.KeyedListener;
import app.ads.ServiceCallbackStub;
import app.ads.ResultListener;
import app.ads.ExecutorHolder2;
import app.ads.ServiceCallback;
import app.ads.ItemService;
import app.ads.NativeAdOptionsParcel;
import app.ads.VideoControllerInterface;
import app.ads.RemoteProxy;
import app.ads.UrlInterceptorChain;
import app.ads.EventCallback;
import app.ads.AdRequestParcel;
import app.ads.ResultListener4;
import app.ads.ParcelableInt;
import app.ads.RemoteAdListener;
import app.ads.RemoteListener;
import app.ads.SignalCollector;
import app.ads.AdSize;
import app.ads.PlaybackCallback;
import app.ads.AdServiceInterface2;
import app.ads.FlagDefinitions;
import app.ads.ContentSettings;
import app.ads.VideoSettings;
import app.ads.TaskExecutor2;
import app.ads.AdSession3;
import app.ads.ClientCallback;

import app.ads2.BackgroundTask;

import app.util.LogUtils;
import query.QueryParams;
import text.Strings;

@ParametersAreNonnullByDefault
public final class InlineAdWebView extends RemoteStub {
    public InlineAdWebView(Context context, AdSize adSize, String str, AdSession3 adSession3) {
        this.context = context;
        this.requestInfo = adSession3;
        this.adSize = adSize;
        this.webView = new WebView(context);
        // Submitted at construction; UrlBuildTask later waits at most 1000 ms for its result and
        // stores it in urlInterceptor.
        this.webViewFuture = ((TaskExecutor2) ExecutorHolder2.cachedExecutor).submit(new BackgroundTask(this));
        this.queryParams = new QueryParams(context, str);
        // The view starts collapsed at height 0 until AdWebViewClient sees a success URL carrying
        // a height.
        setWebViewHeight(0);
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Navigation and touches are routed through the client and listener attached here, both of
        // which hold this object.
        this.webView.setWebViewClient(new AdWebViewClient(this));
        this.webView.setOnTouchListener(new AdTouchListener(this));
    }

    /**
     * Width -1 is ViewGroup.LayoutParams.MATCH_PARENT, and the height is in pixels; nothing
     * happens after destroy, when webView is null.
     */
    public final void setWebViewHeight(int i) {
        if (this.webView != null) {
            this.webView.setLayoutParams(new ViewGroup.LayoutParams(-1, i));
        }
    }

    /**
     * Builds the URL prefix from a fixed start, the host (or a fallback when the host is empty)
     * and a path from a flag. AdWebViewClient uses it to decide which URLs the WebView may load
     * itself, and UrlBuildTask puts it in front of the ad URL.
     */
    public final String buildUrlPrefix() {
        String str = (String) this.queryParams.host;
        if (true == TextUtils.isEmpty(str)) {
            str = Strings.decode("");
        }
        String str2 = (String) FlagDefinitions.flagStringThird.get();
        // The capacity is only a presize hint; StringBuilder grows if the pieces exceed it.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 8 + String.valueOf(str2).length());
        sb.append(Strings.decode(""));
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    @Override
    public final VideoControllerInterface getVideoController() {
        return null;
    }

    @Override
    public final void setNativeAdOptions(NativeAdOptionsParcel nativeAdOptionsParcel) {
        // Unsupported on this view; calling it always throws IllegalStateException.
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final void setRemoteProxy(RemoteProxy remoteProxy) {
        throw new IllegalStateException(Strings.decode(""));
    }

    /**
     * Constant: this view never reports loading, and isReady is likewise always false.
     */
    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final ServiceCallback getServiceCallback() {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final void setServiceCallback(ServiceCallback serviceCallback) {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final boolean loadAd(AdRequestParcel adRequestParcel) {
        // Fails once destroy has cleared webView, so a destroyed view cannot load again.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(this.webView, Strings.decode(""));
        QueryParams queryParams = this.queryParams;
        AdSession3 requestInfo = this.requestInfo;
        // The search query is copied even when no network extras are present.
        queryParams.query = adRequestParcel.searchAdRequest.query;
        Bundle networkExtras = adRequestParcel.networkExtras;
        Bundle bundle;
        if (networkExtras != null) {
            // Only extras keyed by the AdMobAdapter class name are consulted.
            bundle = networkExtras.getBundle(AdMobAdapter.class.getName());
        } else {
            bundle = null;
        }
        // Host override, prefixed parameters, client version and search signals are all gathered
        // only when that bundle exists; otherwise this request adds nothing to parameters.
        if (bundle != null) {
            String hostKey = (String) FlagDefinitions.hostOverrideKey.get();
            for (String key : bundle.keySet()) {
                // A key matching the flag-named host key replaces the host used by buildUrlPrefix
                // and is not also forwarded as a parameter.
                if (hostKey.equals(key)) {
                    queryParams.host = bundle.getString(key);
                    continue;
                }
                // Prefixed extras are forwarded as query parameters without their prefix.
                if (key.startsWith(Strings.decode(""))) {
                    ((Map) queryParams.parameters).put(key.substring(4), bundle.getString(key));
                }
            }
            ((Map) queryParams.parameters).put(Strings.decode(""), requestInfo.clientVersion);
            // When the flag is on, the flag's JSON array tells SignalCollector which signals to
            // gather; each value is stored as its toString form, and a repeated key overwrites the
            // earlier entry in the map.
            if ((Boolean) FlagDefinitions.searchSignalsEnabled.get()) {
                try {
                    JSONArray array = new JSONArray((String) FlagDefinitions.searchSignalsConfig.get());
                    Bundle signals = SignalCollector.collect((Context) queryParams.context, array);
                    for (String key : signals.keySet()) {
                        ((Map) queryParams.parameters).put(key, signals.get(key).toString());
                    }
                } catch (JSONException e) {
                    // A malformed config only skips the signals; the URL is still built.
                    LogUtils.logErrorThrowable(Strings.decode(""), e);
                }
            }
        }
        // URL building and loading continue asynchronously, so true means only that the load
        // started; outcomes arrive through adListener.
        this.urlTask = new UrlBuildTask(this).execute(new Void[0]);
        return true;
    }

    @Override
    public final void setRemoteListener(RemoteListener remoteListener) {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final void setVideoSettings(VideoSettings videoSettings) {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final void setPlacementId(String str) {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final void setKeyedListener(KeyedListener keyedListener, String str) {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final String getResponseId() {
        return null;
    }

    @Override
    public final void setImmersiveMode(boolean z) {
    }

    @Override
    public final void destroy() {
        // Must run on the main thread.
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.decode(""));
        // Cancelling both tasks first keeps a pending UrlBuildTask from loading into the view;
        // webView is then nulled so setWebViewHeight and onPostExecute skip it.
        this.urlTask.cancel(true);
        this.webViewFuture.cancel(true);
        this.webView.destroy();
        this.webView = null;
    }

    @Override
    public final ItemService getItemService() {
        return null;
    }

    @Override
    public final void setClientCallback(ClientCallback clientCallback) {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final void setServiceCallbackStub(ServiceCallbackStub serviceCallbackStub) {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final void setContentSettings(ContentSettings contentSettings) {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final void setWrappedContext(dynamic.IObjectWrapper wrappedContext) {
    }

    @Override
    public final String getAdUnitId() {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final void setManualImpressionsEnabled(boolean z) {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final dynamic.IObjectWrapper getWrappedView() {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.decode(""));
        // After destroy this wraps null.
        return new dynamic.ObjectWrapper<>(this.webView);
    }

    @Override
    public final AdSize getAdSize() {
        return this.adSize;
    }

    @Override
    public final void setResultListener(ResultListener resultListener) {
    }

    @Override
    public final void setSecondaryResultListener(ResultListener4 resultListener4) {
    }

    @Override
    public final void setPlaybackCallback(PlaybackCallback playbackCallback) {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final void setCustomData(String str) {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final void setAdSize(AdSize adSize) {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final RemoteAdListener getAdListener() {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final void setAdListener(RemoteAdListener listener) {
        // Read by AdWebViewClient on every event; until it is set, events are dropped.
        this.adListener = listener;
    }

    @Override
    public final String getAdapterName() {
        return null;
    }

    @Override
    public final Bundle getAdMetadata() {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final void stopLoading() {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final void pause() {
        // Only checks the calling thread; the WebView itself is not paused.
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.decode(""));
    }

    @Override
    public final void resume() {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.decode(""));
    }

    @Override
    public final void loadAdWithListener(AdRequestParcel adRequestParcel, AdServiceInterface2 listener) {

    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void setParcelableInt(ParcelableInt parcelableInt) {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final void showAd() {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final void setEventCallback(EventCallback eventCallback) {
        throw new IllegalStateException(Strings.decode(""));
    }

    public final Context context;
    public final AdSession3 requestInfo;
    public final AdSize adSize;
    /**
     * Yields the URL interceptor; cancelled by destroy.
     */
    public final Future<UrlInterceptorChain> webViewFuture;
    public WebView webView;
    public final QueryParams queryParams;
    /**
     * Set on UrlBuildTask's background thread, then read on the UI thread by the touch listener
     * and the WebView client; stays null if fetching failed or exceeded the wait.
     */
    public UrlInterceptorChain urlInterceptor;
    public RemoteAdListener adListener;
    /**
     * Null until loadAd runs.
     */
    public AsyncTask<Void, Void, String> urlTask;
}
