/*
 * Stores comics in the single table comic of comic.db, at schema version 1. read takes each field
 * by its index in COLUMNS, so COLUMNS, the CREATE statement and read must change together. load
 * and list build their results through read, and insertOrReplace writes the row id back onto the
 * comic.
 */
package manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import model.ComicInfo;

/**
 * The comic store: one SQLite table of model.ComicInfo rows, looked up by row id.
 */
public class ComicDao extends SQLiteOpenHelper {

    public static final String TABLE = "comic";
    /**
     * The order matters: read expects id at index 0 and download at index 10.
     */
    public static final String[] COLUMNS = {"id", "source", "type", "cid", "title", "cover", "update_time", "author",
            "intro", "finish", "download"};

    public ComicDao(Context context) {
        super(context, "comic.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Booleans are kept as INTEGER 0 or 1, and AUTOINCREMENT means the ids of deleted rows are
        // never handed out again.
        db.execSQL("CREATE TABLE comic (id INTEGER PRIMARY KEY AUTOINCREMENT, source INTEGER, type INTEGER, cid TEXT,"
                + " title TEXT, cover TEXT, update_time TEXT, author TEXT, intro TEXT, finish INTEGER, download INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ComicInfo load(long id) {
        Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, "id = ?", new String[]{String.valueOf(id)},
                null, null, null);
        try {
            // When no row has the id, the result is null rather than an exception.
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public List<ComicInfo> list() {
        List<ComicInfo> list = new ArrayList<>();
        // Rows with the highest ids, the latest inserted, come first.
        Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, "id DESC");
        try {
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Inserts the comic, or updates its row when it has an id; returns the row id. */
    public long insertOrReplace(ComicInfo comic) {
        ContentValues values = new ContentValues();
        // A comic without an id gets a fresh one. With an id, CONFLICT_REPLACE deletes the row
        // with that id and inserts the new values in its place.
        if (comic.id != null) {
            values.put("id", comic.id);
        }
        values.put("source", comic.source);
        values.put("type", comic.type);
        values.put("cid", comic.cid);
        values.put("title", comic.title);
        values.put("cover", comic.cover);
        values.put("update_time", comic.update);
        values.put("author", comic.author);
        values.put("intro", comic.intro);
        values.put("finish", comic.finish ? 1 : 0);
        values.put("download", comic.download ? 1 : 0);
        // The returned id is written back onto the comic, so saving the same object again replaces
        // its row instead of adding a new one.
        comic.id = getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return comic.id;
    }

    public static ComicInfo read(Cursor cursor) {
        // Cursor indexes 1 to 7 feed the constructor's source, type, cid, title, cover, update and
        // author, in that order.
        ComicInfo comic = new ComicInfo(cursor.getInt(1), cursor.getInt(2), cursor.getString(3), cursor.getString(4),
                cursor.getString(5), cursor.getString(6), cursor.getString(7));
        comic.id = cursor.getLong(0);
        comic.intro = cursor.getString(8);
        comic.finish = cursor.getInt(9) != 0;
        comic.download = cursor.getInt(10) != 0;
        return comic;
    }
}
