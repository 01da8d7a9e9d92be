package com.selvofen.cimoc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cimoc.selvofen.R;

import manager.ComicManager;
import model.ComicInfo;

/**
 * A comic's details, named by its row id in the store (if stored) and its source and id there.
 */
public class DetailActivity extends BaseActivity {

    public static final String EXTRA_ID = "cimoc.intent.extra.ID";
    public static final String EXTRA_SOURCE = "cimoc.intent.extra.SOURCE";
    public static final String EXTRA_CID = "cimoc.intent.extra.CID";

    public ComicInfo mComic;

    public static Intent createIntent(Context context, Long id, int source, String cid) {
        Intent intent = new Intent(context, DetailActivity.class);
        if (id != null) {
            intent.putExtra(EXTRA_ID, id.longValue());
        }
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_CID, cid);
        return intent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_comic_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int source = intent.getIntExtra(EXTRA_SOURCE, -1);
        String cid = intent.getStringExtra(EXTRA_CID);
        if (intent.hasExtra(EXTRA_ID)) {
            mComic = ComicManager.getInstance(this).mComicDao.load(intent.getLongExtra(EXTRA_ID, -1));
        }
        if (mComic == null) {
            mComic = new ComicInfo(source, 0, cid, null, null, null, null);
        }
        setTitle(R.string.detail_title);
        TextView title = findViewById(R.id.info_title);
        title.setText(mComic.title);
        TextView text = findViewById(R.id.info_text);
        text.setText(getString(R.string.detail_info, source, cid));
    }
}
