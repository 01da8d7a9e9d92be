/*
 * Holds the assets of one native ad: headline, body, images, views, rating, extras and the video
 * controller. fromAdResponse reads each value from an AdInfoService2 through remote calls and
 * hands them to create, which assigns the fields and stores the text values in stringAssets under
 * decoded keys. Getters and setStringAsset are synchronized on the instance, so readers see whole
 * updates made through those methods.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import androidx.collection.SimpleArrayMap;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import java.util.Collections;
import java.util.List;
import strings.Strings;
import app.util.LogUtils;

public final class NativeAdData {
    public String advertiserName;
    public List<?> images;
    public String secondaryText;
    public ResultInfo adImage;
    public ConnectionStub icon;
    public View advertiserView;
    public View secondaryView;
    public IObjectWrapper image;
    public AdWebView starRatingView;
    public AdWebView bodyView;
    public AdWebView callToActionView;
    public ResultInfo logo;
    /**
     * Created lazily by getExtras, so that getter does not return null.
     */
    public Bundle extras;
    public double starRating;

    public IObjectWrapper iconView;

    public float mediaAspectRatio;
    public VideoControllerInterface adInterface;

    public NamedItemSource mediaContent;
    public View adView;
    public int type;

    public NativeAdData() {}

    /**
     * Passes null through; otherwise unwraps, and the result is cast unchecked to whatever type
     * the caller assigns it to.
     */
    public static <T> T unwrapObject(IObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        return ObjectWrapper.unwrap(wrapper);
    }

    /**
     * Keeps a missing controller as null and otherwise wraps it together with its source ad.
     */
    public static SafeDelegate wrapAdInterface(VideoControllerInterface ac, AdInfoService2 adInfo) {
        if (ac == null) {
            return null;
        }
        return new SafeDelegate(ac, adInfo);
    }

    /**
     * Text values go through setStringAsset, so a null headline or body leaves no entry and the
     * matching getter returns null. Every object built here gets type 6.
     */
    public static NativeAdData create(
            VideoControllerInterface ac,
            NamedItemSource mc,
            View adView,
            String headline,
            List images,
            String body,
            Bundle extras,
            String store,
            View advertiserView,
            IObjectWrapper image,
            String price,
            String advertiser,
            double starRating,
            ResultInfo logo,
            String callToAction,
            float mediaAspectRatio) {
        NativeAdData data = new NativeAdData();
        data.type = 6;
        data.adInterface = ac;
        data.mediaContent = mc;
        data.adView = adView;
        data.setStringAsset(Strings.decode(""), headline);
        data.images = images;
        data.setStringAsset(Strings.decode(""), body);
        data.extras = extras;
        data.setStringAsset(Strings.decode(""), store);
        data.advertiserView = advertiserView;
        data.image = image;
        data.setStringAsset(Strings.decode(""), price);
        data.setStringAsset(Strings.decode(""), advertiser);
        data.starRating = starRating;
        data.logo = logo;
        data.setStringAsset(Strings.decode(""), callToAction);
        // The aspect ratio is written under the instance lock.
        synchronized (data) {
            data.mediaAspectRatio = mediaAspectRatio;
        }
        return data;
    }

    /**
     * A RemoteException from any one of the remote getters aborts the whole build; it is logged
     * and null is returned, so callers must handle null and never receive a partly filled object.
     */
    public static NativeAdData fromAdResponse(AdInfoService2 na) {
        try {
            VideoControllerInterface ac;
            ac = wrapAdInterface(na.getVideoController(), na);
            return NativeAdData.create(
                    ac,
                    na.getAdChoicesInfo(),
                    (View) unwrapObject(na.unwrapObject()),
                    na.getHeadline(),
                    na.getImages(),
                    na.getBody(),
                    na.getExtras(),
                    na.getStore(),
                    (View) unwrapObject(na.getViewReference()),
                    na.getObjectWrapper(),
                    na.getPrice(),
                    na.getAdvertiser(),
                    na.getStarRating(),
                    na.getIcon(),
                    na.getCallToAction(),
                    na.getMediaAspectRatio());
        } catch (RemoteException e) {
            LogUtils.logWarningThrowable(Strings.decode(""), e);
        }
        return null;
    }

    public final synchronized String getBody() {
        return getStringAsset(Strings.decode(""));
    }

    /**
     * Returns null when there are no images or the first element is not an IBinder; otherwise it
     * converts the binder with ImageInfoStub.asInterface.
     */
    public final ResultInfo getFirstImage() {
        Object o;
        List<?> images = this.images;
        if (images != null && images.size() != 0) {
            o = this.images.get(0);
        } else {
            return null;
        }
        if (o instanceof IBinder) {
            return ImageInfoStub.asInterface((IBinder) o);
        }
        return null;
    }

    public final synchronized String getCallToAction() {
        return getStringAsset(Strings.decode(""));
    }

    public final synchronized Bundle getExtras() {
        if (this.extras == null) {
            this.extras = new Bundle();
        }
        return this.extras;
    }

    public final synchronized String getPriceText() {
        return getStringAsset(Strings.decode(""));
    }

    public final synchronized String getPriceLabel() {
        return getStringAsset(Strings.decode(""));
    }

    public final synchronized String getStore() {
        return getStringAsset(Strings.decode(""));
    }

    public final synchronized String getHeadline() {
        return getStringAsset(Strings.decode(""));
    }

    public final synchronized String getAdvertiserName() {
        return this.advertiserName;
    }

    /**
     * A null value removes the key instead of storing null, so a later set to null clears an
     * earlier value.
     */
    public final synchronized void setStringAsset(String key, String value) {
        if (value == null) {
            this.stringAssets.remove(key);
        } else {
            this.stringAssets.put(key, value);
        }
    }

    public final synchronized String getStringAsset(String key) {
        return this.stringAssets.getOrDefault(key, null);
    }

    /**
     * Field initializers run in the constructor, so this map exists before create makes its first
     * setStringAsset call, although it is declared after the methods.
     */
    public final SimpleArrayMap<String, String> stringAssets = new SimpleArrayMap<>();

    public final synchronized List<?> getImages() {
        return this.images;
    }

    public final synchronized List<ConnectionStub> getIcons() {
        return this.icons;
    }

    public final synchronized ConnectionStub getIcon() {
        return this.icon;
    }

    public final synchronized View getAdvertiserView() {
        return this.advertiserView;
    }

    public final synchronized IObjectWrapper getImage() {
        return this.image;
    }

    public final synchronized AdWebView getStarRatingView() {
        return this.starRatingView;
    }

    public final synchronized AdWebView getBodyView() {
        return this.bodyView;
    }

    public final synchronized AdWebView getCallToActionView() {
        return this.callToActionView;
    }

    public final synchronized IObjectWrapper getIconView() {
        return this.iconView;
    }

    public final SimpleArrayMap<String, ImageInfoStub> imageAssets =
            new SimpleArrayMap<>();

    /**
     * Starts as an empty list, so getIcons returns an empty list rather than null until the field
     * is reassigned.
     */
    public List<ConnectionStub> icons = Collections.emptyList();

    public final synchronized int getType() {
        return this.type;
    }

    public final synchronized VideoControllerInterface getAdInterface() {
        return this.adInterface;
    }

    public final synchronized NamedItemSource getMediaContent() {
        return this.mediaContent;
    }
}
