package app.ads;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.ads.adapter.NativeAdData;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import nativead.NativeAdImage;

/**
 * The native ad of a mediation adapter as the remote side sees it: its assets are read from the adapter's ad
 * ({@link NativeAdData}); the adapter's ad records its impressions and clicks itself, so those calls hand nothing over.
 */
public final class NativeAdService extends AdServiceStub4 {
    public final NativeAdData mapper;

    public NativeAdService(NativeAdData mapper) {
        this.mapper = mapper;
    }

    public static ImageInfoStub toImageInfo(NativeAdImage image) {
        Drawable drawable = image.getDrawable();
        int width = drawable != null ? drawable.getIntrinsicWidth() : -1;
        int height = drawable != null ? drawable.getIntrinsicHeight() : -1;
        return new ImageInfoStub(drawable, image.getUri(), image.getScale(), width, height);
    }

    /** The adapter's ad tracks the views itself. */
    public final void trackViews(IObjectWrapper view, IObjectWrapper clickables, IObjectWrapper nonClickables) {
        // nothing to hand over: the adapter's ad tracks its views
    }

    /** The adapter's ad gives no media content of its own. */
    public final NamedItemSource getMediaContent() {
        return null;
    }

    @Override
    public final void stop() {
        // the adapter's ad records its impressions itself
    }

    @Override
    public final float getVolume() {
        return 0.0f;
    }

    @Override
    public final void logEvent(IObjectWrapper first, IObjectWrapper second, IObjectWrapper third) {
        trackViews(first, second, third);
    }

    @Override
    public final void setDataSource(IObjectWrapper wrapper) {
        // the adapter's ad handles its clicks itself
    }

    @Override
    public final String getHeadline() {
        return this.mapper.headline;
    }

    @Override
    public final List getImages() {
        List<ImageInfoStub> images = new ArrayList<>();
        List<NativeAdImage> mapped = this.mapper.images;
        if (mapped != null) {
            for (NativeAdImage image : mapped) {
                images.add(toImageInfo(image));
            }
        }
        return images;
    }

    @Override
    public final String getBody() {
        return this.mapper.body;
    }

    @Override
    public final ResultInfo getIcon() {
        NativeAdImage icon = this.mapper.icon;
        return icon != null ? toImageInfo(icon) : null;
    }

    @Override
    public final String getCallToAction() {
        return this.mapper.callToAction;
    }

    @Override
    public final double getStarRating() {
        Double starRating = this.mapper.starRating;
        return starRating != null ? starRating : -1.0;
    }

    @Override
    public final String getStore() {
        return this.mapper.store;
    }

    @Override
    public final String getPrice() {
        return this.mapper.price;
    }

    @Override
    public final String getAdvertiser() {
        return this.mapper.advertiser;
    }

    @Override
    public final void recordImpression(IObjectWrapper wrapper) {
        // the adapter's ad stops tracking its view itself
    }

    @Override
    public final IObjectWrapper getMediaView() {
        return null;
    }

    @Override
    public final VideoControllerInterface getVideoController() {
        Object videoController = this.mapper.videoController;
        return videoController instanceof VideoControllerInterface ? (VideoControllerInterface) videoController : null;
    }

    @Override
    public final IObjectWrapper getWrappedAd() {
        return null;
    }

    @Override
    public final boolean getHasVideo() {
        return this.mapper.overrideImpressionRecording;
    }

    @Override
    public final Bundle getExtras() {
        return this.mapper.extras;
    }

    @Override
    public final boolean getOverrideClickHandling() {
        return this.mapper.overrideClickHandling;
    }

    @Override
    public final NamedItemSource getAdChoicesInfo() {
        return null;
    }

    @Override
    public final IObjectWrapper getWrappedContent() {
        Object videoController = this.mapper.videoController;
        return videoController != null ? new ObjectWrapper<>(videoController) : null;
    }

    @Override
    public final float getMediaAspectRatio() {
        return 0.0f;
    }

    @Override
    public final float getCurrentTime() {
        return 0.0f;
    }
}
