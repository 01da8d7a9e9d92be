package app.ads;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

import dynamic.ObjectWrapper;

public interface AdInfoService2 extends IInterface {
    void recordInteraction();

    float getAspectRatio();

    void trackViews(ObjectWrapper first, ObjectWrapper second, ObjectWrapper third);

    void recordImpression(ObjectWrapper wrapper);

    String getTitle();

    List getImages();

    String getDescription();

    AdImage getIcon();

    String getActionLabel();

    double getRating();

    String getSponsorName();

    String getStoreName();

    String getPriceLabel();

    void setInteractionHandler(ObjectWrapper wrapper);

    ObjectWrapper getView();

    MediaControl getMediaControl();

    ObjectWrapper getMediaView();

    boolean handlesImpressions();

    Bundle getExtras();

    boolean handlesClicks();

    AdChoicesInfo getAdChoices();

    ObjectWrapper getContentView();

    float getDuration();

    float getCurrentTime();
}
