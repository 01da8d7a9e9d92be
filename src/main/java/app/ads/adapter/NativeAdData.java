/*
 * Copies the display data of a native ad into plain public fields. The constructor casts the ad to
 * NativeAdMapperHolder and reads the text fields, rating, store, price and video controller from
 * its delegate. Each read sits in its own try block, so a failed remote call logs the error and
 * leaves only that field null while the rest still load. Images and icon come straight from the
 * holder. Both override flags end up true, which lets InterstitialListenerForwarder pass its
 * swipe-click and close gates.
 */
package app.ads.adapter;

import android.os.Bundle;
import android.os.RemoteException;

import app.util.LogUtils;

import java.util.List;

import ads.AdManager;

import app.ads.NativeAdMapperHolder;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

import text.Strings;

import nativead.NativeAd;
import nativead.NativeAdImage;

public final class NativeAdData {
    public String advertiser, body, callToAction, headline, store, price;
    public Bundle extras = new Bundle();
    public Object videoController;
    public Double starRating;
    public NativeAdImage icon;
    public List<NativeAdImage> images;
    public boolean overrideImpressionRecording, overrideClickHandling;
    public AdManager adChoicesView;

    public NativeAdData(NativeAd nativeAd) {
        NativeAdMapperHolder item = (NativeAdMapperHolder) nativeAd;
        try {
            headline = item.delegate.getHeadline();
        } catch (RemoteException e) {
            LogUtils.logErrorThrowable("", e);
        }
        images = item.images;
        try {
            body = item.delegate.getBody();
        } catch (RemoteException e) {
            LogUtils.logErrorThrowable("", e);
        }
        icon = item.icon;
        try {
            callToAction = item.delegate.getCallToAction();
        } catch (RemoteException e) {
            LogUtils.logErrorThrowable("", e);
        }
        try {
            advertiser = item.delegate.getAdvertiser();
        } catch (RemoteException e) {
            LogUtils.logErrorThrowable("", e);
        }
        try {
            double starRatingResponse = item.delegate.getStarRating();
            // -1.0 marks a missing rating.
            if (starRatingResponse != -1.0) {
                starRating = starRatingResponse;
            }
        } catch (RemoteException e) {
            LogUtils.logErrorThrowable("", e);
        }
        try {
            store = item.delegate.getStore();
        } catch (RemoteException e) {
            LogUtils.logErrorThrowable("", e);
        }
        try {
            price = item.delegate.getPrice();
        } catch (RemoteException e) {
            LogUtils.logErrorThrowable("", e);
        }
        try {
            IObjectWrapper objectWrapper = item.delegate.getVideoController();
            if (objectWrapper != null) {
                videoController = ObjectWrapper.unwrap(objectWrapper);
            }
        } catch (RemoteException e) {
            LogUtils.logErrorThrowable("", e);
        }
        // The flags are set after all the getters and whatever their outcome, so a failure above
        // never leaves them false.
        overrideImpressionRecording = true;
        overrideClickHandling = true;
        try {
            // The delegate's ad manager is fetched twice, once for the null check and once to pass
            // on. When it is null, the holder's own adManager is left as it was and still becomes
            // adChoicesView below.
            if (item.delegate.getAdManager() != null) {
                item.adManager.setAdManager(item.delegate.getAdManager());
            }
        } catch (RemoteException e) {
            LogUtils.logErrorThrowable(Strings.decode(""), e);
        }
        adChoicesView = item.adManager;
    }
}
