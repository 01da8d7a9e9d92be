/*
 * Sends requests, listener changes and events to an ad web view that arrives later through
 * webViewFuture. Every public method is synchronized and reads the future under the instance
 * monitor. While the future is null each method does nothing, except requestJson, which hands back
 * h1_2.a(null). Otherwise the work is attached to the future and runs on executor once the web
 * view is ready. The constructor copies collaborators from InitTask and creates its own
 * EventBusImpl and MessageQueue.
 */
package app.ads;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import app.bridge.DeferredAdTask;
import com.google.android.gms.internal.ads.h1_2;
import events.MapEventTask;
import ads.signals.SignalChain;
import app.ads.StringDecoder;
import ads.overlay.RunnableTask;

public final class JsBridgeMessenger {
    public final Context context;
    public final Executor executor;
    public final UrlInterceptorChain listenerRegistry;
    public final AdSession3 signalsProvider;
    public final SignalChain clock;
    public final EventBusImpl eventBus;
    public final MessageQueue messageQueue;
    public final DispatchTask gmsClientConfig;
    public final TaskDispatcher networkGate;
    public final ParamsBuilder3 jsEngine;
    public final EventBus scheduler;
    /**
     * Stays null until assigned from outside, and until then every method below returns early.
     */
    public ExecutableFuture<AdWebView> webViewFuture;

    public JsBridgeMessenger(InitTask data) {
        context = data.context;
        executor = data.executor;
        listenerRegistry = data.config;
        signalsProvider = data.signals;
        clock = data.requestConfig;
        eventBus = new EventBusImpl();
        messageQueue = new MessageQueue();
        gmsClientConfig = data.handler;
        networkGate = data.scheduler;
        jsEngine = data.store;
        scheduler = data.reporter;
    }

    /**
     * Chains a DeferredAdTask carrying the name and payload onto the web view future via h1_2.k on
     * executor, returning a future typed for the JSON reply.
     */
    public final synchronized ExecutableFuture<JSONObject> requestJson(String name, JSONObject payload) {
        ExecutableFuture<AdWebView> executableFuture;
        executableFuture = webViewFuture;
        if (executableFuture == null) {
            return h1_2.a(null);
        }
        DeferredAdTask remoteRequestCallback = new DeferredAdTask(this, name, payload);
        return h1_2.k(executableFuture, remoteRequestCallback, executor);
    }

    /**
     * Registration is deferred: a NativeCallbackAdapter for the name and handler runs through
     * RunnableTask after the web view future completes.
     */
    public final synchronized void addListener(String name, ParameterizedHandler<Object> bridgeHandler) {
        NativeCallbackAdapter listener;
        ExecutableFuture<AdWebView> executableFuture = webViewFuture;
        if (executableFuture == null) {
            return;
        }
        listener = new NativeCallbackAdapter(name, bridgeHandler);
        Executor executor = this.executor;
        executableFuture.addListener(new RunnableTask(executableFuture, listener), executor);
    }

    /**
     * Same deferral as addListener, with a BannerCallbackAdapter wrapping the name and handler.
     */
    public final synchronized void removeListener(String name, ParameterizedHandler<Object> bridgeHandler) {
        BannerCallbackAdapter listener;
        ExecutableFuture<AdWebView> executableFuture = webViewFuture;
        if (executableFuture == null) {
            return;
        }
        listener = new BannerCallbackAdapter(name, bridgeHandler);
        Executor executor = this.executor;
        executableFuture.addListener(new RunnableTask(executableFuture, listener), executor);
    }

    /**
     * The map is wrapped in a MapEventTask and dispatched the same way once the web view is ready.
     */
    public final synchronized void emitEvent(String name, Map<String, ?> map) {
        ExecutableFuture<AdWebView> executableFuture;
        executableFuture = webViewFuture;
        if (executableFuture == null) {
            return;
        }
        StringDecoder.decode("");
        MapEventTask task = new MapEventTask(map);
        Executor executor = this.executor;
        executableFuture.addListener(new RunnableTask(executableFuture, task), executor);
    }
}
