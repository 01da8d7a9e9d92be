/*
 * Exposes getQueryInfo to JavaScript running in the given WebView. Each call creates a random
 * request id, creates a shared generator under the AdLoader4 class lock if none exists yet, builds
 * an AdRequestParcel (a default one when the configuration carries no RequestInfo) and asks the
 * generator for query info, reporting results through a Callbacks object bound to that id. The id
 * is returned at once, so the page must match later callbacks to it; failures go through the same
 * Callbacks instead of being thrown.
 */
package app.bridge;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.UUID;

import ads.RequestConfiguration;
import ads.signals.ServiceContainer;
import app.ads.AdIdentifiers;
import app.ads.AdLoader4;
import app.ads.AdRequestBuilder2;
import app.ads.AdRequestParcel;
import app.ads.AdapterLoader2;
import app.ads.ComponentBuilder;
import app.ads.JsBridge;
import app.ads.NativeViewHolder;
import app.ads.QueryInfoRequest;
import app.ads.RemoteServiceClient;
import app.ads.RequestInfo;
import app.ads2.DeviceInfo;
import app.text.Strings;
import dynamic.ObjectWrapper;

public final class QueryInfoBridge {

    /**
     * Taken from the WebView once at construction and used both to load the generator and to build
     * the request.
     */
    public final Context context;
    public final WebView webView;

    public QueryInfoBridge(WebView webView) {
        this.webView = webView;
        this.context = webView.getContext();
    }

    @TargetApi(21)
    @JavascriptInterface
    public String getQueryInfo() {
        DeviceInfo deviceInfo = ServiceContainer.INSTANCE.deviceInfo;
        String randomUUID = UUID.randomUUID().toString();
        Context context = this.context;

        com.google.android.gms.ads.a_2 adFormat = com.google.android.gms.ads.a_2.f;
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        // Built from an empty builder, so requestConfiguration is whatever that default yields;
        // the null branch below handles the case where it carries no RequestInfo.
        RequestConfiguration configuration = new RequestConfiguration(builder);
        // Every callback for this call carries the same id that the method returns.
        Callbacks callbacks = new Callbacks(this, randomUUID);
        RequestInfo requestConfiguration = configuration.configuration;
        NativeViewHolder sharedGenerator;
        // The shared query-info service is created once on first use.
        synchronized (AdLoader4.class) {
            // The class lock makes all bridge instances share one generator; if load returns null
            // the field stays null and the next call tries to load again.
            if (AdLoader4.sharedGenerator == null) {
                ComponentBuilder componentBuilder = AdIdentifiers.instance.pipeline;
                AdapterLoader2 adapterLoader = new AdapterLoader2();
                // Dereferences the pipeline so a missing AdIdentifiers pipeline fails here with
                // NullPointerException.
                componentBuilder.getClass();
                RemoteServiceClient client = new RemoteServiceClient(context, adapterLoader);
                AdLoader4.sharedGenerator = (NativeViewHolder) client.load(context, false);
            }

            sharedGenerator = AdLoader4.sharedGenerator;
        }

        if (sharedGenerator == null) {
            // Without a generator the failure is reported through the callbacks, yet the id is
            // still returned to the page.
            callbacks.onFailure(Strings.get(""));

        } else {
            ObjectWrapper objectWrapper = new ObjectWrapper(context);
            AdRequestParcel adRequestParcel;

            if (requestConfiguration == null) {
                Bundle networkExtrasBundle = new Bundle();
                ArrayList<String> testDeviceList = new ArrayList<>();
                Bundle networkExtrasBundle2 = new Bundle();
                Bundle startEventCustomDataBundle = new Bundle();
                ArrayList<String> adStringArrayList = new ArrayList<>();
                ArrayList<String> adStringArrayList2 = new ArrayList<>();
                // Default parcel used when there is no RequestInfo, built from fresh empty bundles
                // and lists plus the fixed constants passed here.
                adRequestParcel = new AdRequestParcel(8, -1L, networkExtrasBundle, -1, testDeviceList, false, -1, false, null, null, null, null, networkExtrasBundle2, startEventCustomDataBundle, adStringArrayList, null, null, false, null, -1, null, adStringArrayList2, 60000, null);

            } else {
                adRequestParcel = AdRequestBuilder2.INSTANCE.buildRequest(context, requestConfiguration);
            }

            QueryInfoRequest queryInfoRequest = new QueryInfoRequest(null, adFormat.name(), null, adRequestParcel);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Results arrive through the JsBridge that wraps the callbacks; a RemoteException
                // from this call becomes a failure callback for the same id.
                sharedGenerator.requestQueryInfo(objectWrapper, queryInfoRequest, new JsBridge(callbacks));

            } catch (RemoteException e) {
                callbacks.onFailure(Strings.get(""));
            }
        }

        // Returned on every path, including failures, so the page always has a key to match
        // callbacks against.
        return randomUUID;
    }

}
