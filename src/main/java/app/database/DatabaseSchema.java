package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import app.text.Strings;
import com.google.android.gms.measurement.internal.b_2;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

// Lays out the measurement database: keeps its file private to the app and makes each table carry the columns the
// store reads, adding the ones an older database lacks.
public final class DatabaseSchema {

    // Makes the new database file readable and writable by its owner only.
    public static void create(b_2 logger, SQLiteDatabase db) {
        if (logger == null) {
            throw new IllegalArgumentException(Strings.get(""));
        }
        File file = new File(db.getPath());
        if (!file.setReadable(false, false)) {
            logger.warn.log(Strings.get(""));
        }
        if (!file.setWritable(false, false)) {
            logger.warn.log(Strings.get(""));
        }
        if (!file.setReadable(true, true)) {
            logger.warn.log(Strings.get(""));
        }
        if (!file.setWritable(true, true)) {
            logger.warn.log(Strings.get(""));
        }
    }

    // Creates table when it is missing, checks that it has every column named in the comma-separated columns, and
    // adds each missing column of extraColumns (pairs of column name and the statement adding it).
    public static void ensureColumns(b_2 logger, SQLiteDatabase db, String table, String createStatement, String columns, String[] extraColumns) {
        if (logger == null) {
            throw new IllegalArgumentException(Strings.get(""));
        }
        if (!tableExists(logger, db, table)) {
            db.execSQL(createStatement);
        }
        try {
            Set<String> existing = columnNames(db, table);
            for (String column : columns.split(",")) {
                if (!existing.remove(column.trim())) {
                    throw new SQLiteException(Strings.get("") + table + Strings.get("") + column.trim());
                }
            }
            if (extraColumns != null) {
                for (int i = 0; i + 1 < extraColumns.length; i += 2) {
                    if (!existing.remove(extraColumns[i])) {
                        db.execSQL(extraColumns[i + 1]);
                    }
                }
            }
            if (!existing.isEmpty()) {
                logger.warn.log(Strings.get(""), table, String.join(", ", existing));
            }
        } catch (SQLiteException e) {
            logger.error.log(Strings.get(""), table);
            throw e;
        }
    }

    public static boolean tableExists(b_2 logger, SQLiteDatabase db, String table) {
        Cursor cursor = null;
        try {
            cursor = db.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{table}, null, null, null);
            return cursor.moveToFirst();
        } catch (SQLiteException e) {
            logger.warn.log(Strings.get(""), table, e);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static Set<String> columnNames(SQLiteDatabase db, String table) {
        Set<String> names = new HashSet<>();
        Cursor cursor = db.query(table, null, null, null, null, null, null, "0");
        try {
            Collections.addAll(names, cursor.getColumnNames());
        } finally {
            cursor.close();
        }
        return names;
    }
}
