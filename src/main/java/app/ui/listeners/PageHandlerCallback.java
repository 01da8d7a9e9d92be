/*
 * A Handler callback that drives auto page turning in PageReaderActivity. Message 1 scrolls to the
 * next page, updates the seek bar and posts itself again. Message 2 hides the reader controls.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Message;

import com.selvofen.cimoc.ui.activity.PageReaderActivity;

/**
 * 页面处理器回调
 * 处理页面阅读器的消息，包括自动翻页
 */
public final class PageHandlerCallback implements Handler.Callback {

    public final PageReaderActivity activity;

    public PageHandlerCallback(PageReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            int mCurrentPage = activity.getCurrentPosition();
            // The next page is the current position plus one. The scroll is smooth, so the
            // position may not have changed yet by the time the seek bar is updated.
            activity.mRecyclerView.smoothScrollToPosition(mCurrentPage + 1);
            int max = activity.mSeekBar.getMax();
            // When the seek bar's max is out of date, it is reset to mMaxProgress and filled to
            // that value. The next line then sets the real progress anyway.
            if (max != activity.mMaxProgress) {
                activity.mSeekBar.setMax(activity.mMaxProgress);
                activity.mSeekBar.setProgress(activity.mMaxProgress);
            }
            activity.mSeekBar.setProgress(activity.mProgress + 1);
            // The loop continues only while not paused, with a handler and a nonzero speed. The
            // delay is mInterval divided by mSpeed, so an interval of 2000 at speed 2.0 schedules
            // the next turn after 1000 ms.
            if (!activity.mPaused && activity.mHandler != null && activity.mSpeed != 0.0f) {
                activity.mHandler.sendEmptyMessageDelayed(1, (long) (activity.mInterval / activity.mSpeed));
            }
        } else if (msg.what == 2) {
            activity.hideControl();
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
