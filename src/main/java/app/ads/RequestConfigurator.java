/*
 * Sets up a freshly created ad web view by registering named message handlers on its router. Some
 * handlers are always registered; others depend on a settings flag, on whether the session carries
 * a payload, and on whether a service checker reports availability for the view's context. Along
 * the way it sets the configured and hasPayload flags on the view's client under the client's
 * lock.
 */
package app.ads;

import java.util.concurrent.Executor;

import ads.signals.ServiceContainer;
import app.ads.StringDecoder;

public final class RequestConfigurator {
    public final Executor executor;
    public final AdSession2 session;
    public final WebViewFactory options;

    public RequestConfigurator(AdSession2 session, Executor executor, WebViewFactory options) {
        this.session = session;
        this.executor = executor;
        this.options = options;
    }

    /**
     * Precondition: the controller must be an AdWebViewImpl whose client is a ViewClient, or the
     * casts throw ClassCastException.
     */
    public final void configure(AdWebView webviewController) {
        AdWebViewImpl webView = (AdWebViewImpl) webviewController;
        webView.router.registerHandler(StringDecoder.decode(""), ViewHandlers.TARGET_HANDLER);
        webView.router.registerHandler(StringDecoder.decode(""), ViewHandlers.TARGET_UPDATE_HANDLER);
        webView.router.registerHandler(StringDecoder.decode(""), new ParamsHandler());
        webView.router.registerHandler(StringDecoder.decode(""), ViewHandlers.VIEW_HANDLER);
        webView.router.registerHandler(StringDecoder.decode(""), ViewHandlers.VIEW_UPDATE_HANDLER);
        webView.router.registerHandler(StringDecoder.decode(""), ViewHandlers.GENERIC_HANDLER);
        webView.router.registerHandler(StringDecoder.decode(""), ViewHandlers.VIEW_STATE_HANDLER);
        ViewClient client = (ViewClient) webView.getClient();
        // The client's fields are written only while holding client.lock, which keeps them
        // consistent for any other code that reads them under the same lock.
        synchronized (client.lock) {
            // This flag is set after the first seven handlers are registered and before the
            // conditional ones.
            client.configured = true;
        }
        MessageHandler<AdWebView> defaultHandler = ViewHandlers.VIEW_DEFAULT_HANDLER;
        webView.router.registerHandler(StringDecoder.decode(""), ParamHandler.INSTANCE);
        Flag<Boolean> setting = Flags.optionalHandlerEnabled;
        // The optional view handler is registered only when this flag is true in the shared client
        // settings.
        if (ClientContext.INSTANCE.settings.get(setting).booleanValue()) {
            webView.router.registerHandler(StringDecoder.decode(""), ViewHandlers.OPTIONAL_VIEW_HANDLER);
        }
        // A non-null payload sets hasPayload and adds a link router built with all-null arguments;
        // otherwise hasPayload is explicitly reset to false and no router is added.
        if (this.session.payload != null) {
            ViewClient payloadClient = (ViewClient) webView.getClient();
            synchronized (payloadClient.lock) {
                payloadClient.hasPayload = true;
            }
            LinkRouter linkRouter = new LinkRouter<>(null, null, null, null, null);
            webView.router.registerHandler(StringDecoder.decode(""), linkRouter);
        } else {
            ViewClient payloadClient = (ViewClient) webView.getClient();
            synchronized (payloadClient.lock) {
                payloadClient.hasPayload = false;
            }
        }
        // The context handler is registered only when the checker reports the view's context as
        // available.
        if (ServiceContainer.INSTANCE.checker.isAvailable(webviewController.getContext())) {
            webView.router.registerHandler(StringDecoder.decode(""), new ContextHandler(webviewController.getContext()));
        }
        // These last three handlers are always registered, whichever branches ran above.
        webView.router.registerHandler(StringDecoder.decode(""), PackageLaunchListener.INSTANCE);
        webView.router.registerHandler(StringDecoder.decode(""), StatusHandler.INSTANCE);
        webView.router.registerHandler(StringDecoder.decode(""), ReportHandler.INSTANCE);
    }
}
