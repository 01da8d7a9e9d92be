/*
 * Mirrors the seek bar horizontally while isReverse is set. onDraw flips the canvas, and
 * onTouchEvent flips each touch's x before the base seek bar sees it, so the drawing and the
 * progress a touch sets agree.
 */
package com.selvofen.cimoc.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar that can run from right to left, for the reader's reversed paging.
 */
public class ReverseSeekBar extends AppCompatSeekBar {

    public boolean isReverse;

    public ReverseSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReverse(boolean reverse) {
        isReverse = reverse;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (isReverse) {
            canvas.save();
            // Scaling x by -1 about the centre mirrors the whole bar, thumb included; save and
            // restore keep the flip out of later drawing.
            canvas.scale(-1, 1, getWidth() / 2f, getHeight() / 2f);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isReverse) {
            // The event is moved in place: on a bar 200 wide, a touch at x 50 reaches the seek bar
            // as x 150.
            event.setLocation(getWidth() - event.getX(), event.getY());
        }
        return super.onTouchEvent(event);
    }
}
