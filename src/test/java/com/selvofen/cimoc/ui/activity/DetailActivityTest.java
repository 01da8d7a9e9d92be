/*
 * Tests that picking a chapter in DetailActivity starts PageReaderActivity from that chapter
 * onward. The source's own load fails under test, so the test first waits for the failure text. It
 * then feeds three chapters in through showDetail and clicks the second. The started intent must
 * carry the comic id and only the titles from the clicked chapter to the end.
 */
package com.selvofen.cimoc.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.cimoc.selvofen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import ads.appopen.EventBundle;
import model.ChapterRef;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /** Runs the main looper until the condition holds (the loading runs on a background thread). */
    private static void await(BooleanSupplier condition) {
        // Gives up after five seconds without failing; callers assert the condition again
        // afterwards, so a timeout shows up as a failed assertion.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeping lets the background thread advance between passes of the main looper.
            SystemClock.sleep(10);
        }
    }

    @Test
    public void aChapterOpensTheReaderFromItOn() {
        Intent intent = DetailActivity.createIntent(RuntimeEnvironment.getApplication(), null, EventBundle.COMIC_SOURCE, "c1");
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // the source's requests carry hidden values (header names, selectors): its details can't load here
        String fail = activity.getString(R.string.detail_load_fail);
        await(() -> fail.equals(activity.mText.getText().toString()));
        assertEquals(fail, activity.mText.getText().toString());

        activity.showDetail(Arrays.asList(new ChapterRef(1L, null, "One", "/1"), new ChapterRef(2L, null, "Two", "/2"),
                new ChapterRef(3L, null, "Three", "/3")));
        // Position 1 is the second chapter, "Two", so the reader gets "Two" and "Three" but not
        // "One".
        activity.mChapterList.performItemClick(null, 1, 1);
        // Polls with peek, which leaves the intent queued, so getNextStartedActivity can still
        // take it once it appears.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertNotNull(reader);
        assertEquals(PageReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("c1", reader.getStringExtra(ReaderActivity.EXTRA_CID));
        assertArrayEquals(new String[]{"Two", "Three"}, reader.getStringArrayExtra(ReaderActivity.EXTRA_CHAPTER_TITLES));
    }
}
