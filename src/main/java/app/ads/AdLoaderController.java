/*
 * Starts an ad at most once and destroys its web view when the controller is finalized. startAd
 * may refuse while the app is in the background and refuses any repeat call. Otherwise it applies
 * consent, reports start and completion to listenerSet, and sends failures to messenger. finalize
 * reads the started flag that startAd sets, and the web view is held only through a weak
 * reference.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

import app.ads2.ClientUtil;
import app.util.LogUtils;
import errors.AdErrors;
import ads.signals.ServiceContainer;
import text.Strings;

public final class AdLoaderController extends ComponentHolder {

    public final ConsentListener consentListener;
    public final ListenerSet3 listenerSet;
    public final ListenerRegistry messenger;
    public final BundleEventPublisher signalHandler;
    public final Dispatcher2 dispatcher;
    public final AdRequestHelper adRequestHelper;
    public final Context context;
    public boolean started = false;
    public final ResponseInfo2 responseInfo;
    public final WeakReference<AdWebView> webViewRef;


    public AdLoaderController(ComponentContext componentContext, Context context, AdWebView webView, ConsentListener consentListener, ListenerSet3 listenerSet, ListenerRegistry messenger, BundleEventPublisher signalHandler, Dispatcher2 dispatcher, AdConfig2 adConfig, AdRequestHelper adRequestHelper) {
        super(componentContext);
        this.context = context;
        this.consentListener = consentListener;
        this.webViewRef = new WeakReference<>(webView);
        this.listenerSet = listenerSet;
        this.messenger = messenger;
        this.signalHandler = signalHandler;
        this.dispatcher = dispatcher;
        this.adRequestHelper = adRequestHelper;
        Placement placement;
        // The response info takes the placement's name and priority, and falls back to an empty
        // name and priority 1 when adConfig has no placement.
        this.responseInfo = new DefaultResponseInfo((placement = adConfig.placement) != null ? placement.name : "", placement != null ? placement.priority : 1);
    }

    public final boolean startAd(boolean dispatchImmediately, Activity activity) {
        Context activityContext = activity;
        Flag<Boolean> backgroundSetting = Flags.flagSetting66;
        FeatureFlags flags = FeatureFlags.instance;
        // The background check runs only when flagSetting66 is on; with it off, a backgrounded app
        // can still start the ad.
        if (flags.store.get(backgroundSetting).booleanValue()) {
            ClientUtil deviceInfo = ServiceContainer.INSTANCE.deviceInfo;
            if (ClientUtil.isAppBackgrounded(this.context)) {
                LogUtils.logWarning(Strings.decode(""));
                this.messenger.notifyListeners(BackgroundListener::onBackground);
                Flag<Boolean> reportSetting = Flags.flagSetting67;
                // When flagSetting67 is also on, the request id from the current response payload
                // goes to adRequestHelper before the call refuses. This assumes
                // state.response.payload is a ResponsePayload.
                if (flags.store.get(reportSetting).booleanValue()) {
                    this.adRequestHelper.prepare(((ResponsePayload) this.state.response.payload).requestId);
                }
                return false;
            }
        }

        // A second call is rejected with an error built from code 10, and the consent step does
        // not run again.
        if (this.started) {
            LogUtils.logWarning(Strings.decode(""));
            this.messenger.notifyListeners(new ForwardingConsumer(AdErrors.create(10, null, null), 0));
            return false;
        }
        // The flag is set before consent is applied, so a call that ends in ConsentException still
        // blocks later starts.
        this.started = true;
        this.listenerSet.notifyListeners(AdCallback::onStart);
        // A null activity falls back to the context captured in the constructor.
        Context targetContext = activity == null ? this.context : activityContext;
        try {
            this.consentListener.applyConsent(dispatchImmediately, targetContext);
            this.listenerSet.notifyListeners(AdCallback::onComplete);
            return true;
        } catch (ConsentException e) {
            this.messenger.notifyListeners(new ActionListener(e));
            return false;
        }
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            AdWebView webView = this.webViewRef.get();
            // With flagSetting274 on, a reachable view is destroyed through a DestroyTask on the
            // direct executor, and only when the ad never started. With the flag off, it is
            // destroyed directly whether or not the ad started.
            if (FeatureFlags.instance.store.get(Flags.flagSetting274).booleanValue()) {
                if (!this.started && webView != null) {
                    TaskExecutor executor = ExecutorHolder2.directExecutor;
                    DestroyTask destroyTask = new DestroyTask(webView, 1);
                    ((TaskExecutorImpl) executor).execute(destroyTask);
                }
            } else if (webView != null) {
                webView.destroy();
            }
        } finally {
            super.finalize();
        }
    }
}
