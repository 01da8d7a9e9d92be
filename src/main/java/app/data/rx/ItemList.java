/*
 * Wraps a list of ChapterRef items in one holder object.
 */
package app.data.rx;

import java.util.List;

import model.ChapterRef;

public class ItemList {
    public List<ChapterRef> items;

    public ItemList(List<ChapterRef> items) {
        this.items = items;
    }
}
