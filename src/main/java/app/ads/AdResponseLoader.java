/*
 * Fills one NativeAdData by blocking on a series of futures in a fixed order and copying each
 * result into it, along with entries parsed from jsonResponse. The first future, signalsFuture,
 * supplies the NativeAdData object itself. The later results and the parsed JSON are attached to
 * it, and most field writes are done under that object's monitor. A failed future surfaces as
 * ExecutionException and ends the call, leaving the fields set so far in place.
 */
package app.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.StringDecoder;

public final class AdResponseLoader implements Callable {
    public final JSONObject jsonResponse;
    public final ExecutableFuture firstPublisherFuture;
    public final ExecutableFuture secondPublisherFuture;
    public final ExecutableFuture gmsFuture;
    public final ExecutableFuture signalsFuture;
    public final ExecutableFuture listFuture;
    public final ExecutableFuture primaryViewFuture;
    public final ExecutableFuture secondaryViewFuture;
    public final ExecutableFuture thirdViewFuture;
    public final ExecutableFuture cueFuture;
    
    /**
     * Arguments are not stored positionally: future goes to signalsFuture, future2 to listFuture,
     * future3 and future4 to the publisher futures, future5 to gmsFuture, and future6 to future9
     * to the view and cue futures. The handler argument is not kept.
     */
    public AdResponseLoader(final TaskHandler handler, final ExecutableFuture future, final ExecutableFuture future2, final ExecutableFuture future3, final ExecutableFuture future4, final ExecutableFuture future5, final JSONObject json, final ExecutableFuture future6, final ExecutableFuture future7, final ExecutableFuture future8, final ExecutableFuture future9) {
        this.signalsFuture = future;
        this.listFuture = future2;
        this.firstPublisherFuture = future3;
        this.secondPublisherFuture = future4;
        this.gmsFuture = future5;
        this.jsonResponse = json;
        this.primaryViewFuture = future6;
        this.secondaryViewFuture = future7;
        this.thirdViewFuture = future8;
        this.cueFuture = future9;
    }
    
    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        final NativeAdData nativeAdData = (NativeAdData)this.signalsFuture.get();
        final List list = (List)this.listFuture.get();
        synchronized (nativeAdData) {
            nativeAdData.images = list;
        }
        final ResultInfo resultInfo = (ResultInfo)this.firstPublisherFuture.get();
        synchronized (nativeAdData) {
            nativeAdData.logo = resultInfo;
        }
        final ResultInfo resultInfo2 = (ResultInfo)this.secondPublisherFuture.get();
        synchronized (nativeAdData) {
            nativeAdData.adImage = resultInfo2;
        }
        final NamedItemSource namedItemSource = (NamedItemSource)this.gmsFuture.get();
        synchronized (nativeAdData) {
            nativeAdData.mediaContent = namedItemSource;
        }
        ImmutableList i;
        // An icon list is built from a nested JSON array. Each element goes through
        // ConfigParser.parseConnection and null results are dropped, so a three-element array with
        // one unparseable entry yields two items. A missing object, or a missing or empty array,
        // yields ImmutableArray.EMPTY.
        final JSONObject optJSONObject = this.jsonResponse.optJSONObject(StringDecoder.decode(""));
        if (optJSONObject == null) {
            final IndexedListIterator<Object> emptyIterator = ImmutableList.EMPTY_ITERATOR;
            i = ImmutableArray.EMPTY;
        }
        else {
            final JSONArray optJSONArray = optJSONObject.optJSONArray(StringDecoder.decode(""));
            if (optJSONArray != null && optJSONArray.length() > 0) {
                final ArrayList list2 = new ArrayList();
                for (int j = 0; j < optJSONArray.length(); ++j) {
                    final ConnectionStub connection = ConfigParser.parseConnection(optJSONArray.optJSONObject(j));
                    if (connection != null) {
                        list2.add(connection);
                    }
                }
                i = ImmutableList.copyOf(list2);
            }
            else {
                final IndexedListIterator<Object> emptyIterator = ImmutableList.EMPTY_ITERATOR;
                i = ImmutableArray.EMPTY;
            }
        }
        synchronized (nativeAdData) {
            nativeAdData.icons = i;
        }
        // icon stays null unless both nested objects exist and parsing succeeds. The null is still
        // written, replacing any earlier icon.
        ConnectionStub parseConnection = null;
        final JSONObject optJSONObject2 = this.jsonResponse.optJSONObject(StringDecoder.decode(""));
        JSONObject optJSONObject3 = null;
        if (optJSONObject2 != null) {
            optJSONObject3 = optJSONObject2.optJSONObject(StringDecoder.decode(""));
        }
        if (optJSONObject3 != null) {
            parseConnection = ConfigParser.parseConnection(optJSONObject3);
        }
        synchronized (nativeAdData) {
            nativeAdData.icon = parseConnection;
        }
        // Each view future may return null. In that case the fields tied to that view are left
        // unchanged.
        final AdWebView adView = (AdWebView)this.primaryViewFuture.get();
        if (adView != null) {
            synchronized (nativeAdData) {
                nativeAdData.starRatingView = adView;
            }
            final View view = adView.getView();
            synchronized (nativeAdData) {
                nativeAdData.advertiserView = view;
            }
            final AdVideoController webView = adView.getWebView();
            synchronized (nativeAdData) {
                nativeAdData.adInterface = webView;
            }
        }
        final AdWebView adView2 = (AdWebView)this.secondaryViewFuture.get();
        if (adView2 != null) {
            synchronized (nativeAdData) {
                nativeAdData.bodyView = adView2;
            }
            final View view2 = adView2.getView();
            synchronized (nativeAdData) {
                nativeAdData.headlineView = view2;
            }
        }
        final AdWebView adView3 = (AdWebView)this.thirdViewFuture.get();
        if (adView3 != null) {
            synchronized (nativeAdData) {
                nativeAdData.callToActionView = adView3;
            }
        }
        // Entries of kind 1 become string assets through setStringAsset. Every other kind is an
        // image asset, where a null token removes the key and a non-null token stores it.
        for (final DualValue dualValue : (List<DualValue>)this.cueFuture.get()) {
            if (dualValue.kind != 1) {
                final String key = dualValue.first;
                final ImageInfoStub token = dualValue.token;
                synchronized (nativeAdData) {
                    if (token == null) {
                        nativeAdData.imageAssets.remove(key);
                    }
                    else {
                        nativeAdData.imageAssets.put(key, token);
                    }
                    // Leaving the synchronized block through continue releases the monitor and
                    // skips the string-asset call.
                    continue;
                }
            }
            nativeAdData.setStringAsset(dualValue.first, dualValue.second);
        }
        return nativeAdData;
    }
}
