/*
 * Implements one handler whose behavior depends on which constructor built it, recorded in kind.
 * With kind 0 it registers a web view in a binder's view cache and pushes the cache's two settings
 * into that view. With kind 1 it reads a script string from the parameter map and evaluates it in
 * the web view passed as obj. When that evaluation's future completes, a TaskHandler runs on the
 * shared cached executor. The types of first and second depend on kind, so every cast in handle
 * relies on that pairing.
 */
package app.ads;

import java.util.Map;

import ads.overlay.RunnableTask;
import app.util.LogUtils;

public final class ChainedListener implements ParameterizedHandler {
    /**
     * Fixed by the constructor: 0 means first and second hold a WebViewBinder and an AdWebView, 1
     * means a TaskDispatcher and a DispatchTask.
     */
    public final int kind;
    public final Object first;
    public final Object second;

        /**
         * Builds the kind 0 handler; the obj and map passed to handle are then ignored.
         */
        public ChainedListener(WebViewBinder listener, AdWebView webView) {
        this.kind = 0;
        this.first = listener;
        this.second = webView;
    }

    @Override
    public final void handle(Object obj, Map map) {
        switch (this.kind) {
            case 0 : {
                WebViewBinder binder = (WebViewBinder) this.first;
                AdWebView webView = (AdWebView) this.second;
                ViewCache cache = binder.viewCache;
                // Holding the cache lock keeps the add and the read of settings together, as one
                // step, for any other code that locks the same cache.
                synchronized (cache) {
                    cache.webViews.add(webView);
                    CacheSettings settings = cache.settings;
                    webView.putValue(Strings.StringDecoder.decode(""), settings.primary);
                    webView.putValue(Strings.StringDecoder.decode(""), settings.secondary);
                }
                return;
            }
            // Every kind other than 0 takes this branch, so it serves the kind 1 handler.
            default : {
                TaskDispatcher dispatcher = (TaskDispatcher) this.first;
                DispatchTask store = (DispatchTask) this.second;
                AdWebView webView = (AdWebView) obj;
                String str = (String) (map.get(Strings.StringDecoder.decode("")));
                // A missing script parameter logs a warning and nothing is evaluated or
                // dispatched.
                if (str == null) {
                    LogUtils.logWarning(Strings.StringDecoder.decode(""));
                } else {
                    ExecutableFuture<String> future = ScriptEvaluator.evaluate(webView, str);
                    TaskHandler handler = new TaskHandler(webView, dispatcher, store);
                    TaskExecutor2 executor = ExecutorHolder2.cachedExecutor;
                    // The listener runs on the cached executor only after the future completes, so
                    // handle returns without waiting for the script result.
                    future.addListener(new RunnableTask(future, handler), executor);
                }
                return;
            }
        }
    }

        /**
         * Builds the kind 1 handler; here obj must be the AdWebView that runs the script.
         */
        public ChainedListener(TaskDispatcher executor, DispatchTask store) {
        this.kind = 1;
        this.first = executor;
        this.second = store;
    }
}
