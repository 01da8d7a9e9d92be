/*
 * Transformer whose apply() does one of two jobs, chosen by the constructor used. For a
 * JsBridgeMessenger it removes a JavaScript callback from the given AdWebView and reconfigures
 * that view's client with the messenger's listeners and services. For a ResultHolder it takes a
 * LoadException, logs it, and stores and returns a fallback result computed by the holder.
 */
package app.ads;

import app.util.LogUtils;
import ads.signals.UrlReporter;
import app.ads.StringDecoder;

public final class PipelineFunction implements Transformer {
    public final Object source;
    // Selects which of the two transformations apply() performs.
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        // kind is 0 from the JsBridgeMessenger constructor and 1 from the ResultHolder
        // constructor; 1 takes the default branch.
        switch (this.kind) {
            case 0:
                JsBridgeMessenger jsBridgeMessenger = (JsBridgeMessenger) this.source;
                // obj must be an AdWebView; any other type throws ClassCastException.
                AdWebView adWebView = (AdWebView) obj;
                adWebView.removeJavascriptCallback(StringDecoder.decode(""), jsBridgeMessenger.messageQueue);
                BaseWebViewClient baseWebViewClient = (BaseWebViewClient) adWebView.getLoaderState();
                ForwardingListener forwardingListener = jsBridgeMessenger.eventBus;
                // The same eventBus fills all four listener slots, and the messenger's context
                // backs a new UrlReporter.
                baseWebViewClient.configure(null, forwardingListener, forwardingListener, forwardingListener, forwardingListener, false, null, new UrlReporter(jsBridgeMessenger.context, null), null, null, jsBridgeMessenger.gmsClientConfig, jsBridgeMessenger.networkGate, jsBridgeMessenger.jsEngine, jsBridgeMessenger.scheduler, null);
                return adWebView;
            default:
                // In this branch obj must be a LoadException.
                LoadException loadException = (LoadException) obj;
                String str = "";
                LogUtils.logErrorThrowable(str, loadException);
                LogUtils.logVerbose(StringDecoder.decode(str));
                ((ResultHolder) this.source).result = new ResultWrapper(null, ((ResultHolder) this.source).computeData());
                return ((ResultHolder) this.source).result;
        }
    }

    public PipelineFunction(JsBridgeMessenger jsBridgeMessenger) {
        this.kind = 0;
        this.source = jsBridgeMessenger;
    }

    public PipelineFunction(ResultHolder resultHolder) {
        this.kind = 1;
        this.source = resultHolder;
    }
}
