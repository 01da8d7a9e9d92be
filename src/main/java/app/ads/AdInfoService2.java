/*
 * Remote interface that exposes a native ad's content (headline, body, images, icon, call to
 * action, star rating, store, price, advertiser) along with its media view, video controller,
 * extras and AdChoices info. It also carries playback hooks such as stop, volume, media aspect
 * ratio and current time. logEvent takes three wrapped objects at once.
 */
package app.ads;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

import dynamic.IObjectWrapper;

public interface AdInfoService2 extends IInterface {
    void stop();

    float getVolume();

    void logEvent(IObjectWrapper first, IObjectWrapper second, IObjectWrapper third);

    void setDataSource(IObjectWrapper wrapper);

    String getHeadline();

    List getImages();

    String getBody();

    ResultInfo getIcon();

    String getCallToAction();

    double getStarRating();

    String getStore();

    String getPrice();

    String getAdvertiser();

    void recordImpression(IObjectWrapper wrapper);

    IObjectWrapper getMediaView();

    VideoControllerInterface getVideoController();

    IObjectWrapper getWrappedAd();

    boolean getHasVideo();

    Bundle getExtras();

    boolean getOverrideClickHandling();

    NamedItemSource getAdChoicesInfo();

    IObjectWrapper getWrappedContent();

    float getMediaAspectRatio();

    float getCurrentTime();
}
