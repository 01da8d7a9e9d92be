/*
 * Tests the reader activities on a comic of two chapters with three pages each. PageReaderActivity
 * is checked for layout binding and clicks, for starting and stopping auto reading, for one timed
 * auto turn, and for hiding the controls. StreamReaderActivity is checked for the step each turn
 * mode scrolls and for loading the next chapter at the end. The intent helper stores the paging
 * preference before building the intent, and with paging on the intent targets PageReaderActivity.
 * Message 1 on mHandler runs one auto reading step and, while reading is on, queues the next;
 * message 2 hides the controls.
 */
package com.selvofen.cimoc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cimoc.selvofen.R;
import com.selvofen.cimoc.App;
import com.selvofen.cimoc.model.ChapterModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.ChapterRef;
import model.ComicInfo;

@RunWith(RobolectricTestRunner.class)
public class ReaderActivityTest {

    /** Two chapters of three pages each. */
    private static Intent intent(boolean paging) {
        Context context = RuntimeEnvironment.getApplication();
        // Written before createIntent is called, since the target activity asserted below follows
        // this setting.
        App.preferenceManager.prefs.edit().putBoolean(ReaderActivity.prefKey(context, R.id.settings_reader_paging), paging).apply();
        List<ChapterRef> chapters = Arrays.asList(new ChapterRef(10L, null, "One", "/1"), new ChapterRef(11L, null, "Two", "/2"));
        List<List<ChapterModel>> pages = new ArrayList<>();
        for (ChapterRef chapter : chapters) {
            List<ChapterModel> list = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                // Each page gets an id such as 10-1 and its number, 1 to 3, within its chapter.
                list.add(new ChapterModel(chapter.id, chapter.id + "-" + i, i, "http://127.0.0.1/" + chapter.id + "/" + i, false));
            }
            pages.add(list);
        }
        return ReaderActivity.createIntent(context, new ComicInfo(3, 0, "c1", "Comic", null, null, null), chapters, pages);
    }

    private static <T extends ReaderActivity> T start(Class<T> type, boolean paging) {
        T activity = Robolectric.buildActivity(type, intent(paging)).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the clicks posted (ButterKnife's click debouncing re-enables clicks there). */
    @After
    public void idleAfter() {
        idle();
    }

    @Test
    public void bindsTheLayoutAndRoutesClicksToOnViewClicked() {
        Intent intent = intent(true);
        assertEquals(PageReaderActivity.class.getName(), intent.getComponent().getClassName());
        PageReaderActivity activity = Robolectric.buildActivity(PageReaderActivity.class, intent).setup().get();
        idle();
        // Only the first chapter's three pages are in the adapter at start; the stream test below
        // shows the second chapter being appended later.
        assertEquals(3, activity.mRecyclerView.getAdapter().getItemCount());
        assertEquals("One", activity.mChapterTitle.getText().toString());
        activity.findViewById(R.id.read_model_3).performClick();
        // read_model_3 sets turn mode 2, the mode that step treats as vertical by reading getTop.
        assertEquals(2, activity.mTurnMode);
        assertTrue(activity.tv_read_model_3.isSelected());
        // Idling lets the click debouncing re-enable clicks before the next performClick.
        idle();
        activity.findViewById(R.id.comic_setting).performClick();
        assertEquals(View.VISIBLE, activity.bottomList.getVisibility());
        // the reader marks its comic as the last one read, for the main screen's task button
        assertEquals("c1", App.preferenceManager.prefs.getString(MainActivity.PREF_LAST_CID, null));
    }

    @Test
    public void autoReaderClickStartsAndStopsAutoReading() {
        PageReaderActivity activity = start(PageReaderActivity.class, true);
        activity.findViewById(R.id.auto_reader).performClick();
        // Starting clears mPaused and queues message 1, the auto reading step.
        assertFalse(activity.mPaused);
        assertTrue(activity.mHandler.hasMessages(1));
        idle();
        // The second click pauses reading and removes the queued step.
        activity.findViewById(R.id.auto_reader).performClick();
        assertTrue(activity.mPaused);
        assertFalse(activity.mHandler.hasMessages(1));
    }

    @Test
    public void pageReaderAutoTurnAdvancesThePageAndTheSeekBarAndPostsAgain() {
        PageReaderActivity activity = start(PageReaderActivity.class, true);
        activity.findViewById(R.id.auto_reader).performClick();
        // Four seconds of looper time, in two steps, let the queued turn run; exactly one turn is
        // expected, moving the position from 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, activity.getCurrentPosition());
        // The seek bar and the page label count from 1, so position 1 shows as 2 and "2/3".
        assertEquals(2, activity.mSeekBar.getProgress());
        assertEquals("2/3", activity.mChapterPage.getText().toString());
        assertTrue(activity.mHandler.hasMessages(1));
    }

    /** Scrolls one auto reading step in the turn mode; returns how far the first page moved (x or y). */
    private static int step(StreamReaderActivity activity, int mode) {
        // Sets the mode first so that the step below scrolls along that mode's axis.
        activity.setTurnMode(mode);
        activity.mRecyclerView.scrollToPosition(0);
        // 100 ms of looper time lets the RecyclerView lay out after scrollToPosition, so the first
        // page's view can be found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View page = activity.mLayoutManager.findViewByPosition(0);
        // Mode 2 measures the vertical offset; modes 0 and 1 measure the horizontal one.
        int before = mode == 2 ? page.getTop() : page.getLeft();
        activity.mHandler.sendEmptyMessage(1);
        idle();
        // The difference is negative when the page moved up or left and positive when it moved
        // right or down.
        return (mode == 2 ? page.getTop() : page.getLeft()) - before;
    }

    @Test
    public void streamReaderScrollsInEachTurnModeAndLoadsTheNextChapterAtTheEnd() {
        StreamReaderActivity activity = start(StreamReaderActivity.class, false);
        // With speed 10, each step moves the first page by exactly 10 pixels, so the sign shows
        // the direction: modes 0 and 2 give -10, and mode 1 gives +10.
        activity.mSpeed = 10;
        assertEquals(-10, step(activity, 0));
        assertEquals(10, step(activity, 1));
        assertEquals(-10, step(activity, 2));
        // Position 2 is the last page of the first chapter.
        activity.mRecyclerView.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Unpausing directly, without the button, lets the single message below run as an auto
        // reading step.
        activity.mPaused = false;
        activity.mHandler.sendEmptyMessage(1);
        idle();
        // Reaching the end appends the second chapter's three pages, so 3 + 3 = 6.
        assertEquals(6, activity.mPages.size());
        assertTrue(activity.mHandler.hasMessages(1));
    }

    @Test
    public void messageTwoHidesTheControls() {
        PageReaderActivity activity = start(PageReaderActivity.class, true);
        // Message 2 is handled on the main looper, so the looper is idled before the visibilities
        // are checked.
        activity.mHandler.sendEmptyMessage(2);
        idle();
        assertEquals(View.GONE, activity.mBackLayout.getVisibility());
        assertEquals(View.GONE, activity.mProgressLayout.getVisibility());
    }
}
