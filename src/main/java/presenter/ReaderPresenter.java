package presenter;

import com.selvofen.cimoc.model.ChapterModel;
import com.selvofen.cimoc.ui.activity.ReaderActivity;

import java.util.List;

import model.ChapterRef;

/**
 * The reader's presenter: hands the reader the chapters' pages one chapter after the other.
 */
public class ReaderPresenter {

    public ReaderActivity mView;
    public List<ChapterRef> mChapters;
    public List<List<ChapterModel>> mPages;
    /** The index of the next chapter to load. */
    public int mNext;

    public ReaderPresenter(ReaderActivity view, List<ChapterRef> chapters, List<List<ChapterModel>> pages) {
        mView = view;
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
        if (mNext >= mChapters.size()) {
            mView.onLastChapter();
            return;
        }
        int index = mNext++;
        mView.onPagesLoaded(mChapters.get(index), mPages.get(index));
    }
}
