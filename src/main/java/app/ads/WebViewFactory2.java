/*
 * Builds an ad web view from a delegate that holds the renderer, session, registries and config,
 * then attaches a network-monitor web view client and a chrome client. Creation runs with disk
 * access permitted under StrictMode and with a traffic stats tag set on the thread. Nested finally
 * blocks undo both, in reverse order. Any Throwable raised during creation is wrapped in
 * WebViewCreateException.
 */
package app.ads;

import android.content.Context;
import android.net.TrafficStats;
import android.os.StrictMode;

import ads.signals.AdLifecycleListener;
import ads.signals.ServiceContainer;
import ads.signals.SignalChain;
import text.Strings;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class WebViewFactory2 {

    /**
     * The int argument is ignored.
     */
    public WebViewFactory2(int i) {}

    public static final AdWebView createWebView(Context ctx, Renderer bindRenderer,
                                                String bindWebviewDomain, boolean requestWebviewBlocked, boolean isInFullScreen, UrlInterceptorChain urlInterceptRegistry,
                                  EventHandler eventHandlerRegistry, AdSession3 adSession, PerformanceTrace performanceTrace,
                                  AdLifecycleListener adLifecycleListener, SignalChain adNetworkMonitorRegistry,
                                  WebViewOptions debugLogWriter, AdConfig2 adContainerConfig, AdRequestParams2 requestParams) throws WebViewCreateException {

        // Runs before the try, so a failure here propagates unwrapped instead of as a
        // WebViewCreateException.
        Flags.register(ctx);

        try {
            // Allow disk access while the web view is created; the previous policy is
            // restored afterwards.
            StrictMode.ThreadPolicy origMode = StrictMode.getThreadPolicy();
            try {
                // The builder starts from the current policy, so only the disk rules change.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(origMode)
                        .permitDiskReads()
                        .permitDiskWrites()
                        .build());

                try {
                    // Tags this thread's network traffic for TrafficStats accounting until the
                    // inner finally clears it.
                    TrafficStats.setThreadStatsTag(264);

                    AdWebViewDelegate view_delegate = new AdWebViewDelegate(new ActivityContextWrapper(ctx), bindRenderer, bindWebviewDomain, requestWebviewBlocked, urlInterceptRegistry, eventHandlerRegistry, adSession, adLifecycleListener, adNetworkMonitorRegistry, debugLogWriter, adContainerConfig, requestParams);
                    AdWebView webView = new AdWebViewImpl(view_delegate);
                    // The client comes from the shared network monitor, with isInFullScreen passed
                    // through.
                    webView.setWebViewClient(ServiceContainer.INSTANCE.networkMonitor.createWebViewClient(webView, debugLogWriter,
                            isInFullScreen));
                    webView.setWebChromeClient(new AdWebChromeClient(webView));
                    return webView;
                } finally {
                    TrafficStats.clearThreadStatsTag();
                }
            } finally {
                StrictMode.setThreadPolicy(origMode);
            }
        } catch (Throwable e) {
            Strings.decode("");
            throw new WebViewCreateException(e);
        }
    }
}
