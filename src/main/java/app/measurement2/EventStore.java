/*
 * Stores typed byte blobs in a local SQLite table through DatabaseHelper and can delete rows from
 * it. Every database use goes through openDatabase, which yields null once the disabled flag is
 * set; a full disk, an SQL error or a failed open sets that flag. insertEntry and purgeStale each
 * make up to five attempts, sleeping longer after each locked-database error, and call
 * ensureInitialized first.
 */
package app.measurement2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.SystemClock;
import com.google.android.gms.measurement.internal.d_2;
import strings.Strings;

public final class EventStore extends GuardedTask2 {
    /**
     * Once true, openDatabase returns null and insertEntry and purgeStale return false; nothing in
     * this class sets it back to false.
     */
    public boolean disabled;
    public final DatabaseHelper helper;

    /**
     * Deletes all rows of the table; the count is logged only when at least one row went, and an
     * SQLiteException is logged rather than thrown.
     */
    public final void clear() {
        ensureInitialized();
        try {
            SQLiteDatabase db = this.openDatabase();
            if (db == null) {
                return;
            }
            int deleted = db.delete(Strings.decode(""), null, null);
            if (deleted <= 0) return;
            this.service.D().info.log(Strings.decode(""), deleted);
        } catch (SQLiteException e) {
            this.service.D().error.log(Strings.decode(""), e);
        }
    }

    /**
     * Returns true only after the delete commits; false when disabled, when the database file
     * doesn't exist, on any error, or after five failed attempts.
     */
    public final boolean purgeStale() {
        this.ensureInitialized();
        if (this.disabled) {
            return false;
        }
        if (!databaseExists()) {
            return false;
        }
        // Sleep in milliseconds for the next locked attempt: 5, 25, 45, 65, 85 across the five
        // tries, about 225 ms in all.
        int max = 5;
        for (int attempt = 0; attempt < 5; attempt++) {
            SQLiteDatabase db = null;
            try {
                db = this.openDatabase();
                if (db == null) {
                    this.disabled = true;
                    return false;
                }
                db.beginTransaction();
                String[] selection = new String[]{Integer.toString(3)};
                db.delete(Strings.decode(""), Strings.decode(""), selection);
                db.setTransactionSuccessful();
                db.endTransaction();
                return true;
            } catch (SQLiteFullException full) {
                this.service.D().error.log(Strings.decode(""), full);
                this.disabled = true;
            } catch (SQLiteDatabaseLockedException locked) {
                // Back off a little longer on every locked attempt.
                SystemClock.sleep(max);
                max += 20;
            } catch (SQLiteException sql) {
                // Ends an open transaction without setTransactionSuccessful, so the partial delete
                // is rolled back before the store is disabled.
                if (db != null && db.inTransaction()) {
                    db.endTransaction();
                }
                this.service.D().error.log(Strings.decode(""), sql);
                this.disabled = true;
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        // Reached when the fifth attempt ends in an exception instead of a return.
        this.service.D().warn.log(Strings.decode(""));
        return false;
    }

    public EventStore(d_2 service) {
        super(service);
        Context context = this.service.a;
        String dbName = Strings.decode("");
        this.helper = new DatabaseHelper(this, context);
    }

    /**
     * A null from the helper means both open attempts failed, so the store disables itself and
     * later calls skip the database.
     */
    public final SQLiteDatabase openDatabase() {
        if (this.disabled) {
            return null;
        }
        SQLiteDatabase db = this.helper.getWritableDatabase();
        if (db == null) {
            this.disabled = true;
            return null;
        }
        return db;
    }

    /**
     * Checks for the file on disk without opening it, so purgeStale can return early without
     * creating an empty database.
     */
    public final boolean databaseExists() {
        d_2 measurementService = this.service;
        Context context = measurementService.a;
        measurementService.getClass();
        return context.getDatabasePath(Strings.decode("")).exists();
    }

    /**
     * Adds one row with type and data, returning true once the insert commits; failures follow the
     * same retry and disable rules as purgeStale.
     */
    public final boolean insertEntry(int type, byte[] data) {
        this.ensureInitialized();
        if (this.disabled) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(Strings.decode(""), type);
        values.put(Strings.decode(""), data);
        this.service.getClass();
        int delay = 5;
        for (int attempt = 0; attempt < 5; attempt = attempt + 1) {
            SQLiteDatabase database = null;
            Cursor cursor = null;
            try {
                database = this.openDatabase();
                if (database == null) {
                    this.disabled = true;
                    return false;
                }
                database.beginTransaction();
                cursor = database.rawQuery(Strings.decode(""), null);
                long entries = 0;
                // The first column of the query's first row is read as the current entry count;
                // with no row it stays 0.
                if (cursor != null && cursor.moveToFirst()) {
                    entries = cursor.getLong(0);
                }
                // At 100000 entries the table is trimmed before inserting; for example entries =
                // 100000 gives limit = 100000 - 100000 + 1 = 1, passed as the delete's argument.
                if (entries >= 100000L) {
                    this.service.D().error.log(Strings.decode(""));
                    long limit = 100000 - entries + 1;
                    String[] whereClause = new String[]{Long.toString(limit)};
                    long deleted = database.delete(Strings.decode(""), Strings.decode(""), whereClause);
                    // A delete count different from limit is logged with the expected count, the
                    // actual count and their difference, but the insert still goes ahead.
                    if (deleted != limit) {
                        this.service.D().error.log(Strings.decode(""), limit, deleted, limit - deleted);
                    }
                }
                // Unlike insert, insertOrThrow reports failure by throwing rather than returning
                // -1.
                database.insertOrThrow(Strings.decode(""), null, values);
                database.setTransactionSuccessful();
                database.endTransaction();
                return true;
            } catch (SQLiteFullException full) {
                this.service.D().error.log(Strings.decode(""), full);
                this.disabled = true;
            } catch (SQLiteDatabaseLockedException locked) {
                SystemClock.sleep(delay);
                delay += 20;
            } catch (SQLiteException sql) {
                if (database != null && database.inTransaction()) {
                    database.endTransaction();
                }
                this.service.D().error.log(Strings.decode(""), sql);
                this.disabled = true;
            } finally {
                // Cursor and connection are closed after every attempt, success or not.
                if (cursor != null) {
                    cursor.close();
                }
                if (database != null) {
                    database.close();
                }
            }
        }
        this.service.D().info.log(Strings.decode(""));
        return false;
    }

    @Override
    public final boolean onExecute() {
        return false;
    }
}
