/*
 * Fetches the bitmap whose key sits in the owning overlay controller's options from the shared
 * BitmapStore. It turns that bitmap into a Drawable using the same options' blur settings, then
 * posts the result to the main handler inside a RunnableTask. The lookup and drawable creation
 * happen in run itself; only the hand-off goes through the main handler.
 */
package ads.overlay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.Map;

import ads.signals.AdOptionsParcel;
import ads.signals.ServiceContainer;
import app.ads2.ClientUtil;
import app.ads2.DrawableFactory;
import app.ads2.ScheduledTask;
import cache.BitmapStore;

public final class CachedBitmapLoader extends ScheduledTask {
    public final OverlayActivityController owner;

    public CachedBitmapLoader(OverlayActivityController controller) {
        super();
        this.owner = controller;
    }

    @Override
    public final void run() {
        ServiceContainer container = ServiceContainer.INSTANCE;
        BitmapStore bitmapStore = container.bitmapStore;
        Integer key = this.owner.adOverlayInfo.A.bitmapKey;
        Bitmap bitmap = (Bitmap) ((Map) bitmapStore.entries).get(key);
        // A key with no stored bitmap ends the task with nothing posted, so the overlay receives
        // no drawable.
        if(bitmap != null) {
            DrawableFactory drawableFactory = container.drawableFactory;
            OverlayActivityController owner = this.owner;
            Activity activity = owner.activity;
            AdOptionsParcel options = owner.adOverlayInfo.A;
            Drawable drawable = drawableFactory.createDrawable(activity, bitmap, options.blurEnabled, options.blurAmount);
            ClientUtil.mainHandler.post(new RunnableTask(this, drawable));
        }
    }
}
