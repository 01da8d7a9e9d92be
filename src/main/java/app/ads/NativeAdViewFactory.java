/*
 * Builds a hidden web view for native ads and wires it to this factory's handlers. createAdView
 * creates the view through webViewFactory and hands two callbacks to its web view client. It then
 * registers three listeners on messageRouter, each holding the view through a WeakReference.
 */
package app.ads;

import android.view.View;

import java.lang.ref.WeakReference;

import text.Strings;

public final class NativeAdViewFactory {

    public final WebViewFactory adLoader;
    public final JsBridgeMessenger messageRouter;
    public final SignalCollector signalCollector;
    public final NativeAdListener reporter;

    public NativeAdViewFactory(WebViewFactory webViewFactory, JsBridgeMessenger messenger, SignalCollector collector, NativeAdListener nativeAdListener) {
        this.adLoader = webViewFactory;
        this.messageRouter = messenger;
        this.signalCollector = collector;
        this.reporter = nativeAdListener;
    }

    public final View createAdView() throws AdException {
        // Creation failures reach the caller as AdException. The view is sized for an
        // interstitial, and null is passed for the remaining arguments.
        AdWebView webView = this.adLoader.createWebView(AdSize.createInterstitial(), null, null);
        View view = (View) webView;
        // 8 == View.GONE
        view.setVisibility(8);
        // LoadCallback is built twice, with second argument 0 and then 1. The first goes to the
        // web view client and the second to messageRouter.
        LoadCallback loadCallback = new LoadCallback(this, 0);
        String loadEvent = Strings.decode("");
        // The cast assumes createWebView returned an AdWebViewImpl; any other type fails here with
        // ClassCastException.
        AdWebViewImpl webViewImpl = (AdWebViewImpl) webView;
        webViewImpl.webViewClient.removeJavascriptCallback(loadEvent, loadCallback);
        ReportListener reportListener = new ReportListener(this);
        String reportEvent = Strings.decode("");
        webViewImpl.webViewClient.removeJavascriptCallback(reportEvent, reportListener);
        JsBridgeMessenger gmsgRouter = this.messageRouter;
        WeakReference gmsgReference = new WeakReference<>(webView);
        GmsgHandler gmsgHandler = new GmsgHandler(this);
        String gmsgEvent = Strings.decode("");
        gmsgRouter.addListener(gmsgEvent, new WeakRef<>(gmsgRouter, gmsgReference, gmsgEvent, gmsgHandler));
        JsBridgeMessenger messageRouter1 = this.messageRouter;
        WeakReference messageReference = new WeakReference<>(webView);
        MessageHandler messageHandler = new MessageHandler(this);
        String messageEvent = Strings.decode("");
        messageRouter1.addListener(messageEvent, new WeakRef<>(messageRouter1, messageReference, messageEvent, messageHandler));
        JsBridgeMessenger loadRouter = this.messageRouter;
        WeakReference loadReference = new WeakReference<>(webView);
        LoadCallback secondLoadCallback = new LoadCallback(this, 1);
        String secondLoadEvent = Strings.decode("");
        loadRouter.addListener(secondLoadEvent, new WeakRef<>(loadRouter, loadReference, secondLoadEvent, secondLoadCallback));
        // The view is returned still GONE, so the caller must make it visible.
        return view;
    }
}
