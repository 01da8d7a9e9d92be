/*
 * The launcher screen. It sets up the toolbar and drawer, adds the comic list fragment, and wires
 * the task button and the two drawer rows. On each resume it re-reads, from the shared
 * preferences, the last comic that ReaderActivity.saveLastRead recorded. This keeps the fields
 * current after returning from the reader.
 */
package com.selvofen.cimoc.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cimoc.selvofen.R;
import com.selvofen.cimoc.App;
import com.selvofen.cimoc.ui.fragment.ComicFragment;

import app.ui.listeners.DrawerToggleListener;
import app.ui.listeners.TaskButtonListener;
import presenter.MainPresenter;

/**
 * The launcher: a drawer, the comic list fragment, and the task button that reopens the last comic read.
 */
public class MainActivity extends BaseActivity {

    /**
     * These keys are written by ReaderActivity.saveLastRead; this class only reads them.
     */
    public static final String PREF_LAST_ID = "last_comic_id";
    public static final String PREF_LAST_SOURCE = "last_comic_source";
    public static final String PREF_LAST_CID = "last_comic_cid";

    public DrawerLayout mDrawerLayout;
    public DrawerToggleListener mDrawerToggle;
    public ComicFragment mCurrentFragment;
    public MainPresenter mPresenter;
    /**
     * A -1 id or source and a null cid mean that no comic has been recorded yet.
     */
    public long mLastId = -1;
    public int mLastSource = -1;
    public String mLastCid;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        mDrawerLayout = findViewById(R.id.main_layout);
        // syncState must follow addDrawerListener so the toolbar icon matches whether the drawer
        // is open.
        mDrawerToggle = new DrawerToggleListener(this, this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        mPresenter = new MainPresenter(this);
        mCurrentFragment = new ComicFragment();
        // The fragment is added under its TAG, so it can be found again through the fragment
        // manager.
        getFragmentManager().beginTransaction().add(R.id.main_fragment_container, mCurrentFragment, ComicFragment.TAG).commit();
        findViewById(R.id.main_task_btn).setOnClickListener(new TaskButtonListener(this));
        findViewById(R.id.drawer_comic).setOnClickListener(v -> {
            // the fragment is shown again, with its list reloaded, once the drawer has closed
            getFragmentManager().beginTransaction().hide(mCurrentFragment).commit();
            mDrawerLayout.closeDrawer(GravityCompat.START);
        });
        // The drawer is asked to close before the settings screen starts, so it is shut when the
        // user comes back.
        findViewById(R.id.drawer_settings).setOnClickListener(v -> {
            mDrawerLayout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, SettingsActivity.class));
        });
    }

    /**
     * Reading in onResume rather than onCreate picks up a comic opened in the reader since this
     * screen was created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences prefs = App.preferenceManager.prefs;
        mLastId = prefs.getLong(PREF_LAST_ID, -1);
        mLastSource = prefs.getInt(PREF_LAST_SOURCE, -1);
        mLastCid = prefs.getString(PREF_LAST_CID, null);
    }

    public boolean isCurrentFragmentAdded() {
        return mCurrentFragment.isAdded();
    }
}
