/*
 * Opens the SQLite database for EventStore, builds its schema when the database is first created
 * and checks columns on every open. getWritableDatabase retries once after deleting the database
 * file when opening fails, and returns null if the retry fails too, which EventStore.openDatabase
 * turns into a disabled store.
 */
package app.measurement2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import java.io.File;
import app.database.DatabaseSchema;
import strings.Strings;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public final EventStore owner;

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        try {
            return super.getWritableDatabase();
        } catch (SQLiteDatabaseLockedException e) {
            throw e;
        } catch (SQLiteException ignored) {
            // The database file looks broken: delete it and try once more.
            owner.service.D().error.log(Strings.decode(""));
            owner.service.getClass();
            String databaseName = Strings.decode("");
            Context context = owner.service.a;
            File databasePath = context.getDatabasePath(databaseName);
            boolean deleted = databasePath.delete();
            if (!deleted) {
                owner.service.D().error.log(Strings.decode(""), databaseName);
            }
        }
        // Second and last attempt, reached after the delete whether or not the file was removed.
        try {
            return super.getWritableDatabase();
        } catch (SQLiteException e) {
            owner.service.D().error.log(Strings.decode(""), e);
            return null;
        }
    }

    public DatabaseHelper(EventStore eventStore, Context context) {
        // Version 1 with a null cursor factory; since onUpgrade and onDowngrade do nothing,
        // raising this number runs no migration.
        super(context, Strings.decode(""), null, 1);
        this.owner = eventStore;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        DatabaseSchema.create(this.owner.service.D(), database);
    }

    @Override
    public final void onOpen(SQLiteDatabase database) {
        // Runs on every open, so an existing database file is checked as well as a newly created
        // one.
        DatabaseSchema.ensureColumns(this.owner.service.D(), database, Strings.decode(""), Strings.decode(""), Strings.decode(""), null);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
