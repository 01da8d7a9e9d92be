package app.source;

import java.util.List;

import model.ChapterRef;

public final class ChapterBuilder {
    /** Adds a chapter of the comic to the list; its id is the comic's id followed by three digits of its place. */
    public static void addChapter(Long sourceComic, String title, String path, List<ChapterRef> list) {
        long id = (sourceComic == null ? 0L : sourceComic) * 1000L + list.size();
        list.add(new ChapterRef(id, sourceComic, title, path));
    }
}
