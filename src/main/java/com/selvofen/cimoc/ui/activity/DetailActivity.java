/*
 * Shows one comic and the chapters its source lists, then opens a chosen chapter in the reader.
 * onCreate takes the comic from the store when the intent has a row id and the store has that row;
 * otherwise it builds a bare comic from the source number and cid. The source is looked up by
 * number, and without one nothing loads. Network work runs on ReaderPresenter's executor, and
 * results are posted back with runOnUiThread. openChapter fetches only the tapped chapter's pages
 * and passes the chapters from it to the end, so the reader fetches the rest itself.
 */
package com.selvofen.cimoc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cimoc.selvofen.R;
import com.selvofen.cimoc.model.ChapterModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.appopen.EventBundle;
import app.engine.BaseSource;
import manager.ComicManager;
import model.ChapterRef;
import model.ComicInfo;
import network.HttpClient;
import presenter.ReaderPresenter;

/**
 * A comic's details, named by its row id in the store (if stored) and its source and id there: the details and the
 * chapters its source gives; a chapter opens in the reader.
 */
public class DetailActivity extends BaseActivity {

    public static final String EXTRA_ID = "cimoc.intent.extra.ID";
    public static final String EXTRA_SOURCE = "cimoc.intent.extra.SOURCE";
    public static final String EXTRA_CID = "cimoc.intent.extra.CID";

    public ComicInfo mComic;
    public BaseSource mSource;
    public List<ChapterRef> mChapters = new ArrayList<>();
    public TextView mTitle;
    public TextView mText;
    public ListView mChapterList;

    /**
     * The row id is put only when non-null, so onCreate can use hasExtra to tell a stored comic
     * from one that is not stored.
     */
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
        // A missing source extra gives -1, which is also what the text shows and what is passed to
        // getSource.
        int source = intent.getIntExtra(EXTRA_SOURCE, -1);
        String cid = intent.getStringExtra(EXTRA_CID);
        if (intent.hasExtra(EXTRA_ID)) {
            mComic = ComicManager.getInstance(this).mComicDao.load(intent.getLongExtra(EXTRA_ID, -1));
        }
        // Reached both when there is no id extra and when the load finds nothing for that id.
        if (mComic == null) {
            // Only source and cid are known here, so the title view stays empty until parseInfo
            // has run on the fetched page.
            mComic = new ComicInfo(source, 0, cid, null, null, null, null);
        }
        setTitle(R.string.detail_title);
        mTitle = findViewById(R.id.info_title);
        mTitle.setText(mComic.title);
        mText = findViewById(R.id.info_text);
        mText.setText(getString(R.string.detail_info, source, cid));
        mChapterList = findViewById(R.id.info_list);
        mChapterList.setOnItemClickListener((parent, view, position, itemId) -> openChapter(position));
        mSource = EventBundle.getInstance().getSource(source);
        // With no source for the number, neither the info request nor the chapter list is made,
        // and the list stays empty.
        if (mSource != null) {
            loadDetail();
        }
    }

    /** Loads the comic's details and chapters from its source. */
    public void loadDetail() {
        ReaderPresenter.EXECUTOR.execute(() -> {
            try {
                String html = HttpClient.execute(mSource.getHttpClient(), mSource.getInfoRequest(mComic.cid));
                // The same html feeds both parsers, and parseInfo is given mComic itself, whose
                // title showDetail then shows.
                mSource.parseInfo(html, mComic);
                List<ChapterRef> chapters = mSource.parseChapters(html, mComic, mComic.id);
                runOnUiThread(() -> showDetail(chapters));
            } catch (Exception e) {
                // Any failure, network or parsing, only replaces the info text; mChapters and the
                // list are left as they were.
                runOnUiThread(() -> mText.setText(R.string.detail_load_fail));
            }
        });
    }

    public void showDetail(List<ChapterRef> chapters) {
        // mChapters is replaced by the list whose titles the adapter gets, so a click position
        // indexes both the same way.
        mChapters = chapters;
        mTitle.setText(mComic.title);
        List<String> titles = new ArrayList<>();
        for (ChapterRef chapter : chapters) {
            titles.add(chapter.title);
        }
        mChapterList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    /** Loads the chapter's pages and opens the reader there; the chapters after it load as the reader reaches them. */
    public void openChapter(int position) {
        ChapterRef chapter = mChapters.get(position);
        // The copy runs from the tapped chapter to the end, so the tapped chapter is index 0. For
        // example, tapping 2 of 5 chapters passes chapters 2, 3 and 4. Copying keeps the list
        // independent of a later showDetail.
        List<ChapterRef> chapters = new ArrayList<>(mChapters.subList(position, mChapters.size()));
        ReaderPresenter.EXECUTOR.execute(() -> {
            List<ChapterModel> pages;
            try {
                String html = HttpClient.execute(mSource.getHttpClient(), mSource.getImagesRequest(mComic.cid, chapter.path));
                pages = mSource.parseImages(html, chapter);
            } catch (Exception e) {
                // A failed fetch still opens the reader, with an empty page list for the first
                // chapter.
                pages = new ArrayList<>();
            }
            // One list covers only index 0, so createIntent writes page urls for the first chapter
            // alone.
            List<List<ChapterModel>> named = Collections.singletonList(pages);
            runOnUiThread(() -> startActivity(ReaderActivity.createIntent(this, mComic, chapters, named)));
        });
    }
}
