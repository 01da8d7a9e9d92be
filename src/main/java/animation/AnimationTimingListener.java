package animation;

import android.graphics.drawable.Animatable;

import javax.annotation.Nullable;

import controller.ImageLoadListener;
import drawable.TimingDrawable;

/**
 * {@link ImageLoadListener} implementation measuring the time between start and end
 */
public class AnimationTimingListener extends ImageLoadListener {
    public long startTime = -1L;
    public @Nullable
    QueuedEvent target;

    public AnimationTimingListener(@Nullable QueuedEvent target) {
        this.target = target;
    }

    @Override
    public void recordStart(String id, Object callerContext) {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void recordEnd(String id, @Nullable Object imageInfo, @Nullable Animatable anim) {
        long elapsed = System.currentTimeMillis() - startTime;
        if (target == null) {
            return;
        }
        TimingDrawable drawable = (TimingDrawable) target;
        drawable.elapsedMs = elapsed;
        drawable.invalidateSelf();
    }
}
