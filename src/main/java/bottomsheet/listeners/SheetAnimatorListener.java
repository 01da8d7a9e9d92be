/*
 * Forwards each animated float from a ValueAnimator to the offset callback held in the behavior's
 * i_4 field, and does nothing while that field is null.
 */
package bottomsheet.listeners;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import sheet.SheetOffsetCallback;

public class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast assumes the animator produces Float values, as one built with ofFloat does.
        float value = (Float) animator.getAnimatedValue();
        SheetOffsetCallback callback = this.behavior.i_4;
        if (callback != null) {
            callback.setProgress(value);
        }

    }
}
