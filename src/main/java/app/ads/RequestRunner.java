/*
 * Drives a remote adapter through an EventSink4, whose adapter is a RequestSender and whose
 * listener receives the callbacks. The mode chosen at construction selects one of two flows in
 * both loadAd and newAd. With mode 0, loadAd asks the remote for a rewarded or app-open ad and
 * only logs failures, and newAd wires callbacks into a DelegatingListener2. Any other mode
 * initializes the adapter first when needed, parking the request as a DeferredLoad on the
 * ProxyController, and its newAd installs a ListenerProxy on that controller.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;

import dynamic.ObjectWrapper;
import app.ads.StringDecoder;
import app.util.LogUtils;

public final class RequestRunner implements AdapterLoader {
    /**
     * The value 0 selects the first flow, and every other value selects the default branches.
     */
    public final int mode;
    public final Context context;
    public final Executor executor;
    public final AbstractFactory factory;

    public RequestRunner(Context context, Executor executor, AbstractFactory factory, int mode) {
        this.mode = mode;
        this.context = context;
        this.executor = executor;
        this.factory = factory;
    }

    /**
     * Sends the session params and the config's source JSON to the remote's setUserId; the
     * BridgeException thrown for a remote failure is caught by the outer handler and logged with
     * the adapter name, not rethrown.
     */
    public static final void runTask(AdRequest request, AdConfig2 config, EventSink4<RequestSender, ProxyController> sink) {
        try {
            RequestSender sender = sink.adapter;
            AdRequestParams params = ((AdSession2) request.requestInfo.payload).params;
            String sourceJson = config.sourceJson.toString();
            sender.getClass();
            try {
                sender.remote.setUserId(params, sourceJson);
            } catch (Throwable th) {
                throw new BridgeException(th);
            }
        } catch (Exception e) {
            // String.valueOf turns a null adapterName into "null", so the else branch runs only
            // for an empty name.
            LogUtils.logWarningThrowable(String.valueOf(sink.adapterName).length() != 0 ? StringDecoder.decode("").concat(String.valueOf(sink.adapterName)) : new String(StringDecoder.decode("")), e);
        }
    }

    @Override
    public final void loadAd(AdRequest request, AdConfig2 config, EventSink4 sink) throws BridgeException {
        switch (this.mode) {
            case 0:
                try {
                    AdSession2 configSource = (AdSession2) request.requestInfo.payload;
                    // Format type 3 goes to loadRewardedAdWithoutUrl; every other type goes to
                    // loadAppOpenAd.
                    if (configSource.format.type == 3) {
                        RequestSender sender = (RequestSender) sink.adapter;
                        Context context = this.context;
                        AdRequestParams params = configSource.params;
                        String sourceJson = config.sourceJson.toString();
                        // In this mode the sink's listener must be a ServiceCallbacks; otherwise
                        // the cast throws, and the failure is logged like a remote error.
                        ServiceCallbacks callback = (ServiceCallbacks) sink.listener;
                        sender.getClass();
                        try {
                            sender.remote.loadRewardedAdWithoutUrl(new ObjectWrapper<>(context), params, sourceJson, callback);
                        } catch (Throwable th) {
                            throw new BridgeException(th);
                        }
                    } else {
                        RequestSender sender2 = (RequestSender) sink.adapter;
                        Context context2 = this.context;
                        AdRequestParams params2 = configSource.params;
                        String sourceJson2 = config.sourceJson.toString();
                        ServiceCallbacks callback2 = (ServiceCallbacks) sink.listener;
                        sender2.getClass();
                        try {
                            sender2.remote.loadAppOpenAd(new ObjectWrapper<>(context2), params2, sourceJson2, callback2);
                        } catch (Throwable th2) {
                            throw new BridgeException(th2);
                        }
                    }
                    return;
                } catch (Exception e) {
                    // Unlike the default branch, failures here end in a log line and a normal
                    // return, so the caller gets no exception.
                    LogUtils.logWarningThrowable(String.valueOf(sink.adapterName).length() != 0 ? StringDecoder.decode("").concat(String.valueOf(sink.adapterName)) : new String(StringDecoder.decode("")), e);
                    return;
                }
            default:
                // An uninitialized adapter is initialized instead of loaded, and the request is
                // kept as a DeferredLoad on the controller while that happens.
                if (!((RequestSender) sink.adapter).isInitialized()) {
                    DeferredLoad deferredLoad = new DeferredLoad(this, request, config, sink);
                    ProxyController controller = (ProxyController) sink.listener;
                    // The assignment is made under the controller's lock and before initialize is
                    // called, so it is already in place when the remote call starts.
                    synchronized (controller) {
                        controller.deferredLoad = deferredLoad;
                    }
                    RequestSender sender3 = (RequestSender) sink.adapter;
                    Context context3 = this.context;
                    AdRequestParams params3 = ((AdSession2) request.requestInfo.payload).params;
                    vz listener = (vz) sink.listener;
                    String sourceJson3 = config.sourceJson.toString();
                    sender3.getClass();
                    try {
                        // The third argument is passed as null; a remote failure here leaves
                        // loadAd as a BridgeException and is not logged.
                        sender3.remote.initialize(new ObjectWrapper<>(context3), params3, null, listener, sourceJson3);
                    } catch (Throwable th3) {
                        throw new BridgeException(th3);
                    }
                } else {
                    // An adapter that is already initialized goes straight to runTask, which only
                    // forwards setUserId.
                    runTask(request, config, sink);
                }
                return;
        }
    }

    @Override
    public final Object newAd(AdRequest request, AdConfig2 config, EventSink4 sink) {
        switch (this.mode) {
            case 0:
                // Mode 0 routes load events through a DispatchAdapter around the sink, then hands
                // the proxy's store F to the DelegatingListener2 as its callbacks, so relayed
                // events reach it.
                ServiceLocator proxy = this.factory.createCallback(new TaskHandler(request, config, sink.adapterName), new ListenerAdapter(new DispatchAdapter(sink)));
                // The SenderListener runs on this runner's executor, not on the calling thread.
                proxy.getEventSource().addListener(new SenderListener((RequestSender) sink.adapter), this.executor);
                ((DelegatingListener2) sink.listener).setCallbacks(proxy.getStoreF());
                return proxy.getStoreA();
            default:
                ServiceLocator proxy2 = this.factory.createCallback(new TaskHandler(request, config, sink.adapterName), new ListenerAdapter(new ConsentHandler(sink, 1)));
                proxy2.getEventSource().addListener(new SenderListener((RequestSender) sink.adapter), this.executor);
                RequestFactory streamFactory = proxy2.getRequestFactory();
                ListenerSet5 videoPlayerHolder = proxy2.getListenerSet();
                ListenerMultiplexer loadController = proxy2.getStoreB();
                EventDispatcher dispatcher = proxy2.getStoreD();
                ProxyController streamSender = (ProxyController) sink.listener;
                // The ListenerProxy is built from four parts of the same proxy and published on
                // the controller under the controller's lock, so readers that take that lock see
                // it fully assigned.
                ListenerProxy listenerProxy = new ListenerProxy(loadController, videoPlayerHolder, streamFactory, dispatcher);
                synchronized (streamSender) {
                    streamSender.remote = listenerProxy;
                }
                return proxy2.getStoreA();
        }
    }
}
