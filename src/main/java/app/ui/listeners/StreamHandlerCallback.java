/*
 * A Handler callback that drives auto scrolling in StreamReaderActivity. Message 1 scrolls a small
 * step in the direction set by mTurnMode and asks the presenter for the next part once the list
 * reaches its vertical end. It then syncs the seek bar and reposts itself. Message 2 hides the
 * controls. Any exception is reported as a short toast instead of reaching the Handler.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.selvofen.cimoc.ui.activity.StreamReaderActivity;

import text.Strings;

/**
 * 流处理器回调
 * 处理流阅读器的消息，包括自动滚动
 */
public final class StreamHandlerCallback implements Handler.Callback {

    public final StreamReaderActivity activity;
    public final LinearInterpolator interpolator;

    public StreamHandlerCallback(StreamReaderActivity activity, LinearInterpolator interpolator) {
        this.activity = activity;
        this.interpolator = interpolator;
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            if (msg.what == 1) {
                // The pixel step is the integer part of speeds above 1 and otherwise 1. For
                // example, 3.7 scrolls 3 px per tick and 0.5 scrolls 1 px.
                int speed = this.activity.mSpeed > 1.0f ? (int) this.activity.mSpeed : 1;
                // Speeds strictly between 0 and 1 become the delay divisor, and any other speed
                // uses 1. Slow speeds therefore stretch the delay instead of shrinking the step:
                // at speed 0.5 with an interval of 100, each 1 px tick comes after 200 ms.
                float scrollCount = (!(this.activity.mSpeed > 0.0f) || !(this.activity.mSpeed < 1.0f)) ? 1.0f : this.activity.mSpeed;
                // Mode 2 scrolls down, mode 1 scrolls left and any other mode scrolls right. The
                // same step is used each time, passed with the shared linear interpolator.
                if (this.activity.mTurnMode == 2) {
                    this.activity.mRecyclerView.smoothScrollBy(0, speed, this.interpolator, 0);
                } else if (this.activity.mTurnMode == 1) {
                    this.activity.mRecyclerView.smoothScrollBy(-speed, 0, this.interpolator, 0);
                } else {
                    this.activity.mRecyclerView.smoothScrollBy(speed, 0, this.interpolator, 0);
                }
                // whether the list is scrolled to its vertical end
                RecyclerView recyclerView = this.activity.mRecyclerView;
                boolean atEnd = recyclerView != null
                        && recyclerView.computeVerticalScrollOffset() + recyclerView.computeVerticalScrollExtent()
                        >= recyclerView.computeVerticalScrollRange();
                // Loading the next part is skipped while paused.
                if (atEnd && !this.activity.mPaused) {
                    this.activity.mPresenter.loadNext();
                }
                int max = this.activity.mSeekBar.getMax();
                // A stale seek bar max is reset to mMaxProgress before progress is advanced to
                // mProgress plus one.
                if (max != this.activity.mMaxProgress) {
                    this.activity.mSeekBar.setMax(this.activity.mMaxProgress);
                    this.activity.mSeekBar.setProgress(this.activity.mMaxProgress);
                }
                this.activity.mSeekBar.setProgress(this.activity.mProgress + 1);
                // Rescheduling stops when paused, without a handler, or at speed 0, which also
                // rules out dividing the interval by a zero speed.
                if (!this.activity.mPaused && this.activity.mHandler != null && this.activity.mSpeed != 0.0f) {
                    this.activity.mHandler.sendEmptyMessageDelayed(1, (long) (this.activity.mInterval / scrollCount));
                }
            } else if (msg.what == 2) {
                this.activity.hideControl();
            }
        } catch (Exception e) {
            ToastUtils.showShort(Strings.decode(""));
        }
        return false;
    }
}
