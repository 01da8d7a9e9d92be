/*
 * Tests MainActivity's start screen, its drawer and the task button. start builds and sets up the
 * activity, then drains the main looper so fragment transactions have run. setLast writes the last
 * comic's id, source and cid into the shared preferences that the task button reads. A stored
 * comic marked downloaded opens TaskActivity with its database id. A last comic with no stored
 * download opens DetailActivity with its source and cid, and no last comic shows the fail toast
 * without starting anything.
 */
package com.selvofen.cimoc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.view.GravityCompat;

import com.cimoc.selvofen.R;
import com.selvofen.cimoc.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import model.ComicInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Fragment commits are posted to the main looper; without idling, the fragment checks
        // would run before the fragment is added.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private void setLast(long id, int source, String cid) {
        // apply updates the in-memory preferences at once, so the next start of the activity reads
        // these values.
        App.preferenceManager.prefs.edit().putLong(MainActivity.PREF_LAST_ID, id)
                .putInt(MainActivity.PREF_LAST_SOURCE, source).putString(MainActivity.PREF_LAST_CID, cid).apply();
    }

    @Test
    public void startsToTheComicList() {
        MainActivity activity = start();
        assertTrue(activity.isCurrentFragmentAdded());
        assertTrue(activity.mCurrentFragment.isVisible());
        assertTrue(activity.findViewById(R.id.comic_empty).isShown());
    }

    @Test
    public void closingTheDrawerShowsTheFragmentAgain() {
        MainActivity activity = start();
        activity.mDrawerLayout.openDrawer(GravityCompat.START, false);
        // Selecting a section from the open drawer hides the current fragment until the drawer has
        // closed.
        activity.findViewById(R.id.drawer_comic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mCurrentFragment.isHidden());
        // the drawer slides in draw passes, which Robolectric doesn't run: step its frames here
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            activity.mDrawerLayout.computeScroll();
        }
        assertFalse(activity.mDrawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.mCurrentFragment.isHidden());
    }

    @Test
    public void taskButtonOpensTheTasksOfADownloadedComic() {
        ComicInfo comic = new ComicInfo(3, 0, "c1", "Title", null, null, null);
        comic.download = true;
        // create alone is enough to reach the presenter's DAO; the comic is stored before the
        // activity under test starts, so that activity reads the stored row.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // insertOrReplace returns the row id, which the intent must carry as EXTRA_ID.
        long id = activity.mPresenter.mComicManager.mComicDao.insertOrReplace(comic);
        setLast(id, 3, "c1");
        activity = start();
        activity.findViewById(R.id.main_task_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getLongExtra(TaskActivity.EXTRA_ID, -1));
    }

    @Test
    public void taskButtonOpensTheDetailsOfALastComicNotDownloaded() {
        // No comic is inserted in this test, so id 42 matches nothing stored and the button opens
        // the details screen.
        setLast(42, 3, "c1");
        MainActivity activity = start();
        activity.findViewById(R.id.main_task_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra(DetailActivity.EXTRA_SOURCE, -1));
        assertEquals("c1", next.getStringExtra(DetailActivity.EXTRA_CID));
    }

    @Test
    public void taskButtonWithoutALastComicShowsTheFailToast() {
        MainActivity activity = start();
        activity.findViewById(R.id.main_task_btn).performClick();
        // getNextStartedActivity returns null when nothing was started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.common_execute_fail), ShadowToast.getTextOfLatestToast());
    }
}
