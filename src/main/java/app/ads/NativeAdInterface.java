/*
 * Binder-style interface for reading a native ad's fields: text, images, logo, rating, store,
 * price, extras and media content.
 */
package app.ads;

import android.os.IInterface;

import java.util.List;

import dynamic.IObjectWrapper;

public interface NativeAdInterface extends IInterface {
    IObjectWrapper getAdId();
    String getBody();
    List getImages();
    String getAdvertiser();
    ResultInfo getLogo();
    String getCallToAction();
    double getStarRating();
    String getStore();
    String getPrice();
    String getHeadline();
    NamedItemSource getVideoController();
    VideoControllerInterface getExtras();
    List getMediaContent();
}
