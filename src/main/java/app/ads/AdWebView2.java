/*
 * Wraps one AdWebView made by the service container's factory and serves both bridge interfaces,
 * forwarding to that view or to Utils2 helpers and passing itself as the target. The view is
 * created with the default size and options and is set not to draw. loadUrl goes through
 * runOnMainThread, so the load happens on the main thread.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import ads.overlay.RunnableTask;
import ads.signals.ServiceContainer;
import app.ads2.ClientUtil;
import util.Utils2;

import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONObject;

@ParametersAreNonnullByDefault
public final class AdWebView2 implements JsMessageBridge, WebViewBridge {
    public final AdWebView webView;

    /**
     * Throws AdCreationException when the factory cannot create the view, so no instance exists
     * without a view.
     */
    public AdWebView2(Context context, AdSession3 adSession3) throws AdCreationException {
        WebViewFactory2 factory = ServiceContainer.INSTANCE.clock;
        WebViewSize adSize = WebViewSize.getDefault();
        this.webView = factory.createWebView(context, adSize, "", false, false, null, null, adSession3, null, null, null, new WebViewOptions(), null, null);
        ((View) this.webView).setWillNotDraw(true);
    }

    /**
     * Runs the task at once when already on the main thread and otherwise posts it to the main
     * handler, so callers cannot rely on it having run on return.
     */
    public static final void runOnMainThread(Runnable runnable) {
        if (AdIdentifiers.instance.sessionStore.isMainThread()) {
            runnable.run();
        } else {
            ClientUtil.mainHandler.post(runnable);
        }
    }

    @Override
    public final void addJsListener(String str, ParameterizedHandler<? super JsEvent> handler) {
        this.webView.registerBridge(str, new DispatchAdapter(handler));
    }

    @Override
    public final void loadUrl(String str) {
        AdWebView2.runOnMainThread(new RunnableTask(this, str));
    }

    @Override
    public final void sendJsonString(String str, JSONObject jSONObject) {
        // The JSON is turned into text and sent along the same path as sendEvent.
        Utils2.sendPair(this, str, jSONObject.toString());
    }

    @Override
    public final boolean isReady() {
        return this.webView.isDestroyed();
    }

    @Override
    public final void addJsWrapperListener(String str, ParameterizedHandler<? super JsEvent> handler) {
        this.webView.removeJavascriptCallback(str, new JsCallbackWrapper(this, handler));
    }

    @Override
    public final ForwardingListenerHub getState() {
        // A new hub is made on each call, so callers never share a hub instance.
        return new ForwardingListenerHub(this);
    }

    @Override
    public final void release() {
        this.webView.destroy();
    }

    @Override
    public final void sendEventWithMap(String str, Map map) {
        Utils2.sendMap(this, str, map);
    }

    @Override
    public final void sendJsonEvent(String str, JSONObject jSONObject) {
        Utils2.sendJson(this, str, jSONObject);
    }

    @Override
    public final void sendEvent(String str, String str2) {
        Utils2.sendPair(this, str, str2);
    }
}
