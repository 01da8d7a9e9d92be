package model;

/**
 * A comic: its source and id there, the details a source parses, and its row id and download flag in the comic store.
 */
public class ComicInfo {

    public Long id;
    public int source;
    public int type;
    public String cid;
    public String title;
    public String cover;
    public String update;
    public String author;
    public String intro;
    public boolean finish;
    public boolean download;

    public ComicInfo() {
    }

    public ComicInfo(int source, int type, String cid, String title, String cover, String update, String author) {
        this.source = source;
        this.type = type;
        this.cid = cid;
        this.title = title;
        this.cover = cover;
        this.update = update;
        this.author = author;
    }

    public void setInfo(String title, String cover, String update, String intro, String author, boolean finish) {
        this.title = title;
        this.cover = cover;
        this.update = update;
        this.intro = intro;
        this.author = author;
        this.finish = finish;
    }
}
