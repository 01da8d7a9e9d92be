package app.measurement2;

import android.content.ContentValues;

// The store's row writer step: puts a time or number under a column and hands on the next column's name.
public final class x_2 {
    public static String a(long value, ContentValues contentValues, String column, String nextColumn) {
        contentValues.put(column, Long.valueOf(value));
        return nextColumn;
    }
}
