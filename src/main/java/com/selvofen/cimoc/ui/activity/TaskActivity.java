/*
 * Shows the task screen of one stored comic. onCreate reads the row id from the intent that
 * createIntent builds, loads the comic through the shared ComicManager, and fills the title and
 * info text views.
 */
package com.selvofen.cimoc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cimoc.selvofen.R;

import manager.ComicManager;
import model.ComicInfo;

/**
 * The download tasks of a stored comic, named by its row id.
 */
public class TaskActivity extends BaseActivity {

    public static final String EXTRA_ID = "cimoc.intent.extra.ID";

    public ComicInfo mComic;

    /**
     * Start the activity with this intent so that EXTRA_ID carries the row id that onCreate reads.
     */
    public static Intent createIntent(Context context, long id) {
        Intent intent = new Intent(context, TaskActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_comic_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives -1, so load finds no row and the title view is set to null.
        long id = getIntent().getLongExtra(EXTRA_ID, -1);
        mComic = ComicManager.getInstance(this).mComicDao.load(id);
        setTitle(R.string.task_title);
        TextView title = findViewById(R.id.info_title);
        title.setText(mComic != null ? mComic.title : null);
        TextView text = findViewById(R.id.info_text);
        text.setText(getString(R.string.task_info, id));
    }
}
