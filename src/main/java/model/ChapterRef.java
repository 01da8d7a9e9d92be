package model;

/**
 * A chapter of a comic: its id, the comic it belongs to, its title and its path on the source.
 */
public class ChapterRef {

    public Long id;
    public Long sourceComic;
    public String title;
    public String path;

    public ChapterRef(Long id, Long sourceComic, String title, String path) {
        this.id = id;
        this.sourceComic = sourceComic;
        this.title = title;
        this.path = path;
    }
}
