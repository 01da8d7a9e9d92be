/*
 * Measures the time from submitting an image request to setting its final image and writes it to a
 * debug overlay drawable. onSubmit records the start time and onFinalImageSet computes the
 * difference and redraws the overlay.
 */
package animation;

import android.graphics.drawable.Animatable;

import javax.annotation.Nullable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.debug.DebugControllerOverlayDrawable;
import com.facebook.drawee.debug.listener.ImageLoadingTimeListener;

/**
 * {@link BaseControllerListener} implementation measuring the time between start and end
 */
public class AnimationTimingListener extends BaseControllerListener<Object> {
    /**
     * Stays -1 until the first onSubmit.
     */
    public long startTime = -1L;
    public @Nullable
    ImageLoadingTimeListener target;

    public AnimationTimingListener(@Nullable ImageLoadingTimeListener target) {
        this.target = target;
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable anim) {
        long elapsed = System.currentTimeMillis() - startTime;
        if (target == null) {
            return;
        }
        // The target must be a DebugControllerOverlayDrawable, because it is cast here.
        DebugControllerOverlayDrawable drawable = (DebugControllerOverlayDrawable) target;
        drawable.setFinalImageTimeMs(elapsed);
        // Invalidation makes the overlay redraw with the new time.
        drawable.invalidateSelf();
    }
}
