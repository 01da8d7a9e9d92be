package presenter;

import com.selvofen.cimoc.model.ChapterModel;
import com.selvofen.cimoc.ui.activity.ReaderActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.engine.BaseSource;
import model.ChapterRef;
import network.HttpClient;

/**
 * The reader's presenter: hands the reader the chapters' pages one chapter after the other, those the intent names
 * as they are, the others loaded from the comic's source.
 */
public class ReaderPresenter {

    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public ReaderActivity mView;
    public BaseSource mSource;
    public String mCid;
    public List<ChapterRef> mChapters;
    /** The pages of each chapter, null where still to be loaded from the source. */
    public List<List<ChapterModel>> mPages;
    /** The index of the next chapter to load. */
    public int mNext;
    public boolean mLoading;

    public ReaderPresenter(ReaderActivity view, BaseSource source, String cid, List<ChapterRef> chapters,
                           List<List<ChapterModel>> pages) {
        mView = view;
        mSource = source;
        mCid = cid;
        mChapters = chapters;
        mPages = pages;
    }

    public ChapterRef getChapter(Long id) {
        for (ChapterRef chapter : mChapters) {
            if (chapter.id != null && chapter.id.equals(id)) {
                return chapter;
            }
        }
        return null;
    }

    /** Loads the next chapter's pages, or tells the reader the last chapter is reached. */
    public void loadNext() {
        if (mLoading) {
            return;
        }
        if (mNext >= mChapters.size()) {
            mView.onLastChapter();
            return;
        }
        int index = mNext++;
        ChapterRef chapter = mChapters.get(index);
        List<ChapterModel> pages = mPages.get(index);
        if (pages != null || mSource == null) {
            mView.onPagesLoaded(chapter, pages != null ? pages : new ArrayList<>());
            return;
        }
        mLoading = true;
        EXECUTOR.execute(() -> {
            List<ChapterModel> loaded;
            try {
                String html = HttpClient.execute(mSource.getHttpClient(), mSource.getImagesRequest(mCid, chapter.path));
                loaded = mSource.parseImages(html, chapter);
            } catch (Exception e) {
                loaded = new ArrayList<>();
            }
            List<ChapterModel> result = loaded;
            mView.runOnUiThread(() -> {
                if (mView.isDestroyed()) {
                    return;
                }
                mLoading = false;
                mPages.set(index, result);
                mView.onPagesLoaded(chapter, result);
            });
        });
    }
}
