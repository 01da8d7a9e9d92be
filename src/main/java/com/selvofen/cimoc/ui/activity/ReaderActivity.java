/*
 * The base reader. It rebuilds the chapter list from parallel intent arrays, and page urls from
 * optional per-index extras, then hands both to ReaderPresenter. onCreate ends by calling
 * loadNext, and so does each idle scroll that reaches the last page. The presenter delivers pages
 * through onPagesLoaded, which appends them to mPages for PageAdapter. Every setting is stored in
 * the shared preferences as soon as it changes. Switches use a key made from their view id's name,
 * and onCreate restores all of them before applySettings reads them. Subclasses supply the handler
 * and interval used for auto reading and for hiding the controls.
 */
package com.selvofen.cimoc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cimoc.selvofen.R;
import com.facebook.drawee.view.DraweeView;
import com.selvofen.cimoc.App;
import com.selvofen.cimoc.model.ChapterModel;
import com.selvofen.cimoc.ui.widget.ReverseSeekBar;

import java.util.ArrayList;
import java.util.List;

import ads.appopen.EventBundle;
import app.image.ImageRequestCache;
import manager.ComicManager;
import model.ChapterRef;
import model.ComicInfo;
import presenter.ReaderPresenter;

/**
 * The reader: shows the pages of the chapters its intent names in a RecyclerView, with the controls, the reader
 * settings and the auto reading that PageReaderActivity and StreamReaderActivity run each in their own way.
 */
public abstract class ReaderActivity extends BaseActivity {

    /**
     * These are the same strings as DetailActivity's extras, so either class's constants read the
     * same values.
     */
    public static final String EXTRA_ID = "cimoc.intent.extra.ID";
    public static final String EXTRA_SOURCE = "cimoc.intent.extra.SOURCE";
    /** The pages' images load through the pipeline of the comic's source. */
    public ImageRequestCache mImageCache;
    /**
     * The comic's source number, passed to mImageCache.getTarget each time a page is bound.
     */
    public int mImageSource;
    public static final String EXTRA_CID = "cimoc.intent.extra.CID";
    public static final String EXTRA_TITLE = "cimoc.intent.extra.TITLE";
    /**
     * Ids, titles and paths are parallel arrays of one length, and index i describes the i-th
     * chapter in reading order.
     */
    public static final String EXTRA_CHAPTER_IDS = "cimoc.intent.extra.CHAPTER_IDS";
    public static final String EXTRA_CHAPTER_TITLES = "cimoc.intent.extra.CHAPTER_TITLES";
    public static final String EXTRA_CHAPTER_PATHS = "cimoc.intent.extra.CHAPTER_PATHS";
    /** Followed by the chapter's index: the urls of its pages. */
    public static final String EXTRA_PAGES = "cimoc.intent.extra.PAGES";

    /**
     * These three are stored as ints; the switches are stored as booleans under prefKey names.
     */
    public static final String PREF_TURN_MODE = "reader_turn_mode";
    public static final String PREF_ORIENTATION = "reader_orientation";
    public static final String PREF_BRIGHTNESS = "reader_brightness";

    public TextView mChapterTitle;
    public TextView mChapterPage;
    public TextView mBatteryText;
    public View mProgressLayout;
    public View mBackLayout;
    public View mInfoLayout;
    public ReverseSeekBar mSeekBar;
    public TextView mLoadingText;
    public RecyclerView mRecyclerView;
    public RelativeLayout mReaderBox;
    public SwitchCompat brightness;
    public SwitchCompat settings_reader_ban_double_click;
    public SwitchCompat settings_reader_hide_info;
    public SwitchCompat settings_reader_load_prev;
    public SwitchCompat settings_reader_paging;
    public SwitchCompat settings_reader_paging_reverse;
    public SwitchCompat settings_reader_white_edge;
    public SwitchCompat volumes_page;
    public SwitchCompat image_distance;
    public SwitchCompat evening;
    public LinearLayout bottomList;
    public LinearLayout bottom_change_brightness;
    public LinearLayout bottom_change_speed;
    public LinearLayout comic_list_menu;
    public RecyclerView comic_recycle;
    public LinearLayout read_model_1;
    public LinearLayout read_model_2;
    public LinearLayout read_model_3;
    public TextView tv_read_model_1;
    public TextView tv_read_model_2;
    public TextView tv_read_model_3;
    public TextView portrait_screen;
    public TextView horizontal_screen;
    public TextView auto_screen;
    public ReverseSeekBar brightness_seek_bar;
    public ReverseSeekBar speed_seek_bar;
    public ImageView icon_play;

    public SharedPreferences mPrefs;
    public ReaderPresenter mPresenter;
    public LinearLayoutManager mLayoutManager;
    /**
     * The pages of every loaded chapter, in reading order and only ever appended to; an index here
     * is an adapter position.
     */
    public List<ChapterModel> mPages = new ArrayList<>();
    public Handler mHandler;
    /**
     * The current chapter's page count and the current page's 1-based number, as set by
     * updateProgress.
     */
    public int mMaxProgress;
    public int mProgress;
    /**
     * The reader starts paused, so the first press of the auto reading button starts it.
     */
    public boolean mPaused = true;
    /**
     * Set from the speed seek bar as progress / 5 with progress at least 1; for example, progress
     * 10 gives 2.0.
     */
    public float mSpeed = 1.0f;
    public int mInterval;
    public int mTurnMode;

    /**
     * The reader a chapter opens in: the page reader when the paging setting is on, else the stream reader. The
     * chapters are in reading order; those past the pages given are loaded from the comic's source as the reader
     * reaches them.
     */
    public static Intent createIntent(Context context, ComicInfo comic, List<ChapterRef> chapters, List<List<ChapterModel>> pages) {
        // The default true matches onCreate, where the paging switch alone defaults to checked.
        boolean paging = App.preferenceManager.prefs.getBoolean(prefKey(context, R.id.settings_reader_paging), true);
        Intent intent = new Intent(context, paging ? PageReaderActivity.class : StreamReaderActivity.class);
        // A comic not yet stored is sent as -1, which readChapters passes on and saveLastRead
        // treats as not stored.
        intent.putExtra(EXTRA_ID, comic.id != null ? comic.id : -1L);
        intent.putExtra(EXTRA_SOURCE, comic.source);
        intent.putExtra(EXTRA_CID, comic.cid);
        intent.putExtra(EXTRA_TITLE, comic.title);
        long[] ids = new long[chapters.size()];
        String[] titles = new String[chapters.size()];
        String[] paths = new String[chapters.size()];
        for (int i = 0; i < chapters.size(); i++) {
            ChapterRef chapter = chapters.get(i);
            ids[i] = chapter.id;
            titles[i] = chapter.title;
            paths[i] = chapter.path;
            // pages may be shorter than chapters, and only the first pages.size() chapters get
            // urls. From DetailActivity, only index 0 does.
            if (i < pages.size()) {
                String[] urls = new String[pages.get(i).size()];
                for (int j = 0; j < urls.length; j++) {
                    urls[j] = pages.get(i).get(j).url;
                }
                // The key is EXTRA_PAGES with the index appended, so chapter 0's urls are under
                // "cimoc.intent.extra.PAGES0".
                intent.putExtra(EXTRA_PAGES + i, urls);
            }
        }
        intent.putExtra(EXTRA_CHAPTER_IDS, ids);
        intent.putExtra(EXTRA_CHAPTER_TITLES, titles);
        intent.putExtra(EXTRA_CHAPTER_PATHS, paths);
        return intent;
    }

    /** A reader switch's preference key: the name of its view id. */
    public static String prefKey(Context context, int id) {
        // For example, settings_reader_paging gives the key "reader_settings_reader_paging".
        return "reader_" + context.getResources().getResourceEntryName(id);
    }

    /** The handler that runs the auto reading (message 1) and hides the controls (message 2). */
    public abstract Handler createHandler();

    /** Milliseconds between two auto reading steps at speed 1. */
    public abstract int getInterval();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_reader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPrefs = App.preferenceManager.prefs;
        // The handler and interval come from the subclass and are set before any listener or
        // presenter call can use them.
        mHandler = createHandler();
        mInterval = getInterval();
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(new PageAdapter());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateProgress();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The next chapter is asked for only once scrolling stops with the last loaded
                // page in view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && mLayoutManager.findLastVisibleItemPosition() == mPages.size() - 1) {
                    mPresenter.loadNext();
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user jump; the setProgress calls in updateProgress must not
                // move the list.
                if (fromUser) {
                    jumpToPage(progress);
                }
            }
        });
        speed_seek_bar.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Clamping at 1 keeps the speed above zero, so the delay in setAutoReading stays
                // finite; progress 0 and 1 both give 0.2.
                mSpeed = Math.max(progress, 1) / 5.0f;
            }
        });
        brightness_seek_bar.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also runs when onCreate restores the saved value, which only rewrites the
                // same number.
                mPrefs.edit().putInt(PREF_BRIGHTNESS, progress).apply();
                applyBrightness();
            }
        });
        for (SwitchCompat view : getSwitches()) {
            // Each switch's saved value is restored with a default of off, except the paging
            // switch, whose default is on.
            view.setChecked(mPrefs.getBoolean(prefKey(this, view.getId()), view.getId() == R.id.settings_reader_paging));
        }
        brightness_seek_bar.setProgress(mPrefs.getInt(PREF_BRIGHTNESS, 50));
        // Restoring also rewrites the saved values. It must follow setLayoutManager, because
        // setTurnMode changes the layout manager.
        setTurnMode(mPrefs.getInt(PREF_TURN_MODE, 0));
        setScreenOrientation(mPrefs.getInt(PREF_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        // applySettings reads the switches, so it must come after they have been restored.
        applySettings();
        // Registering a null receiver returns the last battery broadcast. The level is shown once
        // and is not updated afterwards.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            mBatteryText.setText(getString(R.string.reader_battery, battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)));
        }
        Intent intent = getIntent();
        mImageCache = new ImageRequestCache(this, EventBundle.getInstance().host, false);
        mImageSource = intent.getIntExtra(EXTRA_SOURCE, -1);
        // The chapter and page lists share indices, and a null page entry marks a chapter whose
        // pages are still to be fetched.
        mPresenter = new ReaderPresenter(this, EventBundle.getInstance().getSource(intent.getIntExtra(EXTRA_SOURCE, -1)),
                intent.getStringExtra(EXTRA_CID), readChapters(intent), readPages(intent));
        // The comic is recorded before any page loads, so MainActivity's task button points to it
        // even if loading fails.
        saveLastRead(getIntent());
        mPresenter.loadNext();
    }

    @Override
    protected void onDestroy() {
        // Pending image requests are stopped and handler messages are dropped, so no auto reading
        // step or hide runs after destroy.
        mImageCache.stopAll();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static List<ChapterRef> readChapters(Intent intent) {
        long comicId = intent.getLongExtra(EXTRA_ID, -1);
        long[] ids = intent.getLongArrayExtra(EXTRA_CHAPTER_IDS);
        String[] titles = intent.getStringArrayExtra(EXTRA_CHAPTER_TITLES);
        String[] paths = intent.getStringArrayExtra(EXTRA_CHAPTER_PATHS);
        List<ChapterRef> chapters = new ArrayList<>();
        // A missing ids array gives an empty list. The title and path arrays are indexed as if
        // they had the same length as ids.
        for (int i = 0; ids != null && i < ids.length; i++) {
            chapters.add(new ChapterRef(ids[i], comicId, titles[i], paths[i]));
        }
        return chapters;
    }

    public static List<List<ChapterModel>> readPages(Intent intent) {
        long[] ids = intent.getLongArrayExtra(EXTRA_CHAPTER_IDS);
        List<List<ChapterModel>> pages = new ArrayList<>();
        for (int i = 0; ids != null && i < ids.length; i++) {
            String[] urls = intent.getStringArrayExtra(EXTRA_PAGES + i);
            // A missing url array gives null for that chapter, while an empty array gives an empty
            // list.
            List<ChapterModel> list = urls != null ? new ArrayList<>() : null;
            for (int j = 0; urls != null && j < urls.length; j++) {
                // Page numbers start at 1, and the key joins chapter id and number; for example,
                // chapter 42's third url gets key "42-3" and num 3.
                list.add(new ChapterModel(ids[i], ids[i] + "-" + (j + 1), j + 1, urls[j], false));
            }
            pages.add(list);
        }
        return pages;
    }

    /** Keeps the comic in the store and marks it as the last one read, for the main screen's task button. */
    public void saveLastRead(Intent intent) {
        ComicInfo comic = new ComicInfo(intent.getIntExtra(EXTRA_SOURCE, -1), 0, intent.getStringExtra(EXTRA_CID),
                intent.getStringExtra(EXTRA_TITLE), null, null, null);
        long id = intent.getLongExtra(EXTRA_ID, -1);
        ComicManager manager = ComicManager.getInstance(this);
        // Only a real id is looked up. When there is none, or the row is missing, the comic built
        // from the extras is stored and its returned id is used.
        ComicInfo stored = id != -1 ? manager.mComicDao.load(id) : null;
        if (stored == null) {
            id = manager.mComicDao.insertOrReplace(comic);
        }
        mPrefs.edit().putLong(MainActivity.PREF_LAST_ID, id).putInt(MainActivity.PREF_LAST_SOURCE, comic.source)
                .putString(MainActivity.PREF_LAST_CID, comic.cid).apply();
    }

    public void onPagesLoaded(ChapterRef chapter, List<ChapterModel> pages) {
        // New pages go at the end. For example, with 20 pages shown, a 15-page chapter is inserted
        // at positions 20 to 34.
        int start = mPages.size();
        mPages.addAll(pages);
        mRecyclerView.getAdapter().notifyItemRangeInserted(start, pages.size());
        // The loading text stays only while nothing has loaded, and an empty chapter leaves it
        // shown.
        mLoadingText.setVisibility(mPages.isEmpty() ? View.VISIBLE : View.GONE);
        updateProgress();
    }

    public void onLastChapter() {
        // When the presenter has no more chapters and none gave pages, the loading text becomes
        // the no-pages message.
        if (mPages.isEmpty()) {
            mLoadingText.setText(R.string.reader_no_pages);
        }
    }

    public int getCurrentPosition() {
        // This is -1 when no item is laid out, a case updateProgress and jumpToPage both guard
        // against.
        return mLayoutManager.findFirstVisibleItemPosition();
    }

    /** Shows the chapter and page of the current position. */
    public void updateProgress() {
        int position = getCurrentPosition();
        // An out-of-range position falls back to the first page, or stops here when there are no
        // pages.
        if (position < 0 || position >= mPages.size()) {
            position = mPages.isEmpty() ? -1 : 0;
        }
        if (position == -1) {
            return;
        }
        ChapterModel page = mPages.get(position);
        // The chapter's length is found by counting every loaded page with the same chapter id, on
        // each call.
        int count = 0;
        for (ChapterModel item : mPages) {
            if (item.chapterId.equals(page.chapterId)) {
                count++;
            }
        }
        mProgress = page.num;
        mMaxProgress = count;
        ChapterRef chapter = mPresenter.getChapter(page.chapterId);
        mChapterTitle.setText(chapter != null ? chapter.title : null);
        mChapterPage.setText(getString(R.string.reader_page, mProgress, mMaxProgress));
        mSeekBar.setMax(mMaxProgress);
        mSeekBar.setProgress(mProgress);
    }

    public void jumpToPage(int num) {
        int position = getCurrentPosition();
        if (position >= 0 && position < mPages.size()) {
            // position minus num lands just before the chapter's first page, and adding the target
            // num lands on that page. For example, position 25 showing page 6, jumping to 3, goes
            // to 22.
            mRecyclerView.scrollToPosition(position - mPages.get(position).num + Math.max(num, 1));
        }
    }

    public void hideControl() {
        mBackLayout.setVisibility(View.GONE);
        mProgressLayout.setVisibility(View.GONE);
    }

    public void showControl() {
        mBackLayout.setVisibility(View.VISIBLE);
        mProgressLayout.setVisibility(View.VISIBLE);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (view instanceof SwitchCompat) {
            // A switch's new state is saved under its prefKey before applySettings acts on it.
            mPrefs.edit().putBoolean(prefKey(this, id), ((SwitchCompat) view).isChecked()).apply();
            applySettings();
        } else if (id == R.id.read_model_1) {
            setTurnMode(0);
        } else if (id == R.id.read_model_2) {
            setTurnMode(1);
        } else if (id == R.id.read_model_3) {
            setTurnMode(2);
        } else if (id == R.id.portrait_screen) {
            setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (id == R.id.horizontal_screen) {
            setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (id == R.id.auto_screen) {
            setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else if (id == R.id.reader_back_btn) {
            finish();
        } else if (id == R.id.auto_reader) {
            // Passing mPaused makes the button a toggle: it starts auto reading when paused and
            // stops it when running.
            setAutoReading(mPaused);
        } else if (id == R.id.change_screen_brightness) {
            showPanel(bottom_change_brightness);
        } else if (id == R.id.sort_cate) {
            showPanel(bottom_change_speed);
        } else if (id == R.id.comic_setting) {
            showPanel(bottomList);
        }
    }

    /** Shows the panel, or hides it when it is shown; the other panels are hidden. */
    public void showPanel(View panel) {
        // The target state is read before all panels are hidden, since hiding would change this
        // panel's own visibility.
        int visibility = panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        bottom_change_brightness.setVisibility(View.GONE);
        bottom_change_speed.setVisibility(View.GONE);
        bottomList.setVisibility(View.GONE);
        panel.setVisibility(visibility);
    }

    public void setAutoReading(boolean start) {
        mPaused = !start;
        icon_play.setSelected(start);
        // A pending step is dropped first so that restarting never queues two. Only the first step
        // is sent from here.
        mHandler.removeMessages(1);
        if (start) {
            // For example, the page reader's 3000 ms at speed 2.0 waits 1500 ms.
            mHandler.sendEmptyMessageDelayed(1, (long) (mInterval / mSpeed));
        }
    }

    /** 0: left to right, 1: right to left, 2: top to bottom. */
    public void setTurnMode(int mode) {
        mTurnMode = mode;
        mPrefs.edit().putInt(PREF_TURN_MODE, mode).apply();
        // Modes 0 and 1 are horizontal, and only mode 1 reverses the layout.
        mLayoutManager.setOrientation(mode == 2 ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL);
        mLayoutManager.setReverseLayout(mode == 1);
        tv_read_model_1.setSelected(mode == 0);
        tv_read_model_2.setSelected(mode == 1);
        tv_read_model_3.setSelected(mode == 2);
    }

    public void setScreenOrientation(int orientation) {
        mPrefs.edit().putInt(PREF_ORIENTATION, orientation).apply();
        setRequestedOrientation(orientation);
        portrait_screen.setSelected(orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        horizontal_screen.setSelected(orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        auto_screen.setSelected(orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /** Applies the switches that act on the reader's own views; the others are read where they act. */
    public void applySettings() {
        mInfoLayout.setVisibility(settings_reader_hide_info.isChecked() ? View.GONE : View.VISIBLE);
        mSeekBar.setReverse(settings_reader_paging_reverse.isChecked());
        // Evening mode dims only the pages, by drawing the list at 60% opacity.
        mRecyclerView.setAlpha(evening.isChecked() ? 0.6f : 1.0f);
        applyBrightness();
    }

    /** The brightness switch follows the system's brightness; off, the brightness seek bar sets it. */
    public void applyBrightness() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = brightness.isChecked() ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                : Math.max(brightness_seek_bar.getProgress(), 1) / 100.0f;
        getWindow().setAttributes(params);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (volumes_page.isChecked()
                && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            // Volume down moves one page on and volume up one page back, from the first visible
            // page; going back stops at position 0.
            int position = getCurrentPosition() + (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ? 1 : -1);
            mRecyclerView.smoothScrollToPosition(Math.max(position, 0));
            // Returning true uses the key for paging, so it does not also change the volume.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public SwitchCompat[] getSwitches() {
        // Every switch that onCreate restores from the preferences is listed here.
        return new SwitchCompat[]{brightness, settings_reader_ban_double_click, settings_reader_hide_info,
                settings_reader_load_prev, settings_reader_paging, settings_reader_paging_reverse,
                settings_reader_white_edge, volumes_page, image_distance, evening};
    }

    /** A page: its number over its image; a click shows or hides the controls. */
    public class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reader_page, parent, false);
            view.setOnClickListener(v -> {
                // A click hides the controls when they are shown. When it shows them, message 2 is
                // queued to hide them again after 3000 ms.
                if (mBackLayout.getVisibility() == View.VISIBLE) {
                    hideControl();
                } else {
                    showControl();
                    mHandler.sendEmptyMessageDelayed(2, 3000);
                }
            });
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ChapterModel page = mPages.get(position);
            ((TextView) holder.itemView.findViewById(R.id.page_num)).setText(String.valueOf(page.num));
            holder.itemView.setContentDescription(page.url);
            DraweeView image = holder.itemView.findViewById(R.id.page_image);
            // The builder comes from the cache for this comic's source, and passing the old
            // controller lets a recycled view reuse it.
            image.setController(mImageCache.getTarget(mImageSource).setUri(page.url).setOldController(image.getController()).build());
        }

        @Override
        public int getItemCount() {
            return mPages.size();
        }
    }

    /**
     * The touch methods do nothing, so each listener above only has to override onProgressChanged.
     */
    public abstract static class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
