/*
 * A two-mode Recoverer: the constructor used fixes kind, and apply reads owner and payload
 * according to it. Mode 0 takes a LoadRequest, hands it to the TaggedHolder, and passes that
 * result with a new JsonBundleParser and the executor to a helper call. Mode 1 takes an AdWebView,
 * sets its renderer depending on whether the configurator's session has extras, installs a
 * TaskHandler holding a new SettableFuture, then posts the JSON payload to the web view. In mode 1
 * the returned future is handed to that handler and is not completed inside apply.
 */
package app.bridge;

import com.google.android.gms.internal.ads.h1_2;

import java.util.concurrent.Executor;

import org.json.JSONObject;

import app.ads.AdWebView;
import app.ads.BaseWebViewClient;
import app.ads.ExecutableFuture;
import app.ads.Recoverer;
import app.ads.LiteExtension;
import app.ads.LoadRequest;
import app.ads.RendererConfig;
import app.ads.RequestConfigurator;
import app.ads.SettableFuture;
import app.ads.TaggedHolder;
import app.ads.TaskHandler;
import app.text.Strings;

public final class SignalCallback implements Recoverer {

    /**
     * 0 from the Executor/TaggedHolder constructor and 1 from the RequestConfigurator/JSONObject
     * one; any kind other than 0 runs the web-view branch.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public SignalCallback(Executor owner, TaggedHolder payload) {
        this.kind = 0;
        this.owner = owner;
        this.payload = payload;
    }

    public SignalCallback(RequestConfigurator owner, JSONObject payload) {
        this.kind = 1;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final ExecutableFuture apply(Object object) {
        switch (this.kind) {
            case 0: {
                LoadRequest request = (LoadRequest) object;
                TaggedHolder rewardedVideoCache = ((TaggedHolder) this.payload);
                // Built per request so the parsed response can carry that request's extras.
                JsonBundleParser handler = new JsonBundleParser(request);
                return h1_2.k(rewardedVideoCache.handleRequest(request), handler, (Executor) this.owner);
            }
            default: {
                RequestConfigurator adSettings = ((RequestConfigurator) this.owner);
                JSONObject jsonValue = (JSONObject) this.payload;
                AdWebView baseWebView = (AdWebView) object;
                // Dereferences the configurator so a null one fails before the web view is
                // touched.
                adSettings.getClass();
                SettableFuture future = new SettableFuture<>(baseWebView);
                // The two renderer configs differ only in the first value: 5 when the session has
                // extras, 4 otherwise.
                if (adSettings.session.extras != null) {
                    RendererConfig conditionCallback = new RendererConfig(5, 0, 0, 2);
                    baseWebView.setRenderer(conditionCallback);
                } else {
                    RendererConfig conditionCallback2 = new RendererConfig(4, 0, 0, 2);
                    baseWebView.setRenderer(conditionCallback2);
                }

                LiteExtension webViewClient = baseWebView.getLoaderState();
                TaskHandler baseWebViewClient = new TaskHandler(adSettings, baseWebView, future);
                ((BaseWebViewClient) webViewClient).handler = baseWebViewClient;
                baseWebView.postMessage(Strings.get(""), jsonValue);
                return future;
            }
        }
    }

}
