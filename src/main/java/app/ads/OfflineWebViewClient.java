/*
 * Intercepts WebView resource loads for an AdWebView. Requests whose file name differs from one
 * configured name go to the base client's handleRequest. That one name is answered with text
 * fetched from a flag-selected URL, wrapped in a WebResourceResponse. Before the fetch, the view's
 * loader is marked as loaded asynchronously and a dispatch task is queued for it. The fetch blocks
 * the calling thread for up to 60 seconds.
 */
package app.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.ads2.ClientUtil;
import app.ads2.DispatchTask;
import app.ads2.RequestQueueHolder;
import ads.signals.ServiceContainer;
import app.util.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Serves one local file for an {@link AdWebView} by downloading it from a configured URL; every
 * other request goes to the base client.
 */
@TargetApi(11)
public class OfflineWebViewClient extends BaseWebViewClient {

  public OfflineWebViewClient(
      AdWebView adWebView, WebViewOptions debugLogWriter, boolean sdkFiltersEnabled) {
    super(adWebView, debugLogWriter, sdkFiltersEnabled);
  }

  public final WebResourceResponse interceptRequest(
      WebView view, String url, Map<String, String> headers) {
    WebResourceResponse response = null;
    if (!(view instanceof AdWebView)) {
      LogUtils.logWarning(Strings.StringDecoder.decode(""));
      return null;
    }
    AdWebView adWebView = (AdWebView) view;

    // The listener is notified for every request from an AdWebView, before routing.
    if (responseListener != null) {
      responseListener.onResponse(url, headers, 1);
    }

    File file = new File(url);
    if (!Strings.StringDecoder.decode("")
        .equalsIgnoreCase(file.getName())) {
      // A null header map is swapped for an empty map, so handleRequest always gets a non-null
      // map.
      return handleRequest(
          url, headers == null ? Collections.<String, String>emptyMap() : headers);
    }

    if (adWebView.getLoaderState() != null) {
      BaseWebViewClient loader = (BaseWebViewClient) adWebView.getLoaderState();
      // Both flags change under the loader's lock before the task is queued, so the task sees a
      // consistent state.
      synchronized (loader.lock) {
        loader.loadPending = false;
        loader.loadedAsync = true;
        TaskExecutor executor = AdExecutors.background;
        ((QueueExecutor) executor).execute(new DispatchTask(loader));
      }
    }

    String contentUrl;
    // Ad settings take precedence, then visibility; otherwise the third flag supplies the URL.
    if (adWebView.getAdSettings().isEnabled()) {
      contentUrl = FeatureFlags.instance.store.get(Flags.textSetting33);
    } else if (adWebView.isVisible()) {
      contentUrl = FeatureFlags.instance.store.get(Flags.textSetting32);
    } else {
      contentUrl = FeatureFlags.instance.store.get(Flags.textSetting31);
    }

    ServiceContainer services = ServiceContainer.INSTANCE;
    ClientUtil deviceInfo = services.deviceInfo;
    Context context = adWebView.getContext();
    String clientState = adWebView.getConfig().configKey;
    try {
      HashMap<String, String> headerMap = new HashMap<>();
      headerMap.put(
          Strings.StringDecoder.decode(""),
          services.deviceInfo.getUserAgent(context, clientState));
      headerMap.put(
          Strings.StringDecoder.decode(""),
          Strings.StringDecoder.decode(""));
      ExecutableFuture<String> request =
          new RequestQueueHolder(context).sendRequest(0, contentUrl, headerMap, null);
      // Waits at most 60 seconds; a timeout lands in the catch and yields null.
      String content = (String) ((BlockingResultFuture) request).get(60L, TimeUnit.SECONDS);
      if (content != null) {
        byte[] bytes = content.getBytes(Strings.StringDecoder.decode(""));
        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
        String mimeType = Strings.StringDecoder.decode("");
        String encoding = Strings.StringDecoder.decode("");
        response = new WebResourceResponse(mimeType, encoding, stream);
      }
      return response;
    } catch (IOException | ExecutionException | InterruptedException | TimeoutException e) {
      LogUtils.logWarningThrowable(Strings.StringDecoder.decode(""), e);
      // response is assigned only after a successful fetch, so every failure returns null.
      return response;
    }
  }

}
