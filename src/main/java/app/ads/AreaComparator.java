/*
 * Comparator over RectF values that orders rectangles by their top-left corner and breaks ties by
 * area.
 */
package app.ads;

import android.graphics.RectF;

import java.util.Comparator;

public final class AreaComparator implements Comparator {

    // Sorts by top, then by left, then by larger area first.
    @Override
    public final int compare(Object obj1, Object obj2) {
        // Arguments that are not RectF throw ClassCastException.
        RectF first = (RectF) obj1;
        RectF second = (RectF) obj2;
        float top1 = first.top;
        float top2 = second.top;
        if (top1 < top2) {
            return -1;
        }
        if (top1 > top2) {
            return 1;
        }
        float left1 = first.left;
        float left2 = second.left;
        if (left1 < left2) {
            return -1;
        }
        if (left1 > left2) {
            return 1;
        }
        // Area is width times height; a 10x20 rectangle (area 200) sorts before a 5x5 one (area
        // 25) at the same corner.
        float height1 = first.bottom - top1;
        float area1 = (first.right - left1) * height1;
        float height2 = second.bottom - top2;
        float area2 = (second.right - left2) * height2;
        if (area1 > area2) {
            return -1;
        }
        // Equal areas at the same corner compare as 0 even when the shapes differ, such as 2x8 and
        // 4x4.
        return area1 < area2 ? 1 : 0;
    }
}
