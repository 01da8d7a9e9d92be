package com.selvofen.cimoc.model;

/**
 * A page of a chapter: the chapter's id, the page's key, its number and image url, and whether the url is still to be
 * resolved.
 */
public class ChapterModel {

    public Long chapterId;
    public String key;
    public int num;
    public String url;
    public boolean lazy;

    public ChapterModel(Long chapterId, String key, int num, String url, boolean lazy) {
        this.chapterId = chapterId;
        this.key = key;
        this.num = num;
        this.url = url;
        this.lazy = lazy;
    }
}
