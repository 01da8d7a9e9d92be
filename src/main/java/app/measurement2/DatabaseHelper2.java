/*
 * Opens the SQLite database through SQLiteOpenHelper and recovers from a failed open by recording
 * the failure time in the store's timeHelper, deleting the database file and retrying once. While
 * that time is nonzero and under an hour old, getWritableDatabase throws at once without trying to
 * open. onCreate builds the schema through DatabaseSchema.create. onOpen hands table and column
 * data to DatabaseSchema.ensureColumns on every open. Upgrade and downgrade do nothing, so schema
 * changes depend on onOpen.
 */
package app.measurement2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import app.database.DatabaseSchema;
import app.text.Strings;

public final class DatabaseHelper2 extends SQLiteOpenHelper {
    /**
     * The store supplies the backoff state in timeHelper, the service context used to find the
     * database file, and the logger.
     */
    public final MeasurementStore manager;

    public DatabaseHelper2(MeasurementStore store, Context context) {
        // The schema version is fixed at 1 and no cursor factory is given. Because onUpgrade and
        // onDowngrade are empty, raising the version would run no migration.
        super(context, Strings.get(""), null, 1);
        manager = store;
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        MeasurementStore manager = this.manager;
        // After a failed open, refuse further attempts until an hour has passed.
        if (!(manager.timeHelper.lastValue == 0L
                || manager.timeHelper.dataSource.elapsedRealtime() - manager.timeHelper.lastValue >= 3600000L))
            throw new SQLiteException(Strings.get(""));
        try {
            return super.getWritableDatabase();
        } catch (SQLiteException firstException) {
            // The failure time is stored before recovery starts, so if the retry also fails the
            // gate stays shut. For example, a failure at elapsed time 5,000,000 ms makes every
            // call throw until 8,600,000 ms.
            this.manager.timeHelper.lastValue = this.manager.timeHelper.dataSource.elapsedRealtime();
            this.manager.service.getLogger().warn.log(Strings.get(""));
            String name = Strings.get("");
            // A false result from delete is only logged, and the retry still runs.
            if (!this.manager.service.context.getDatabasePath(name).delete())
                this.manager.service.getLogger().warn.log(Strings.get(""), name);
            try {
                SQLiteDatabase db = super.getWritableDatabase();
                // Resetting to 0 lifts the backoff, because the gate always passes when lastValue
                // is 0.
                this.manager.timeHelper.lastValue = 0L;
                return db;
            } catch (SQLiteException secondException) {
                this.manager.service.getLogger().warn.log(Strings.get(""), secondException);
                // lastValue still holds the failure time from the first attempt, so calls within
                // the next hour throw without opening.
                throw secondException;
            }
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the database is first created, which also happens
        // after the file was deleted above.
        DatabaseSchema.create(manager.service.getLogger(), db);
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        // Each call runs on every open and before any caller gets the database. A null final
        // argument passes no column array.
        DatabaseSchema.ensureColumns(manager.service.getLogger(), db,
                Strings.get(""), Strings.get(""), Strings.get(""), MeasurementStore.userAttributeColumns);
        DatabaseSchema.ensureColumns(manager.service.getLogger(), db,
                Strings.get(""), Strings.get(""), Strings.get(""), null);
        DatabaseSchema.ensureColumns(manager.service.getLogger(), db,
                Strings.get(""), Strings.get(""), Strings.get(""), MeasurementStore.triggerColumns);
        DatabaseSchema.ensureColumns(manager.service.getLogger(), db,
                Strings.get(""), Strings.get(""), Strings.get(""), MeasurementStore.conditionalPropertyColumns);
        DatabaseSchema.ensureColumns(manager.service.getLogger(), db,
                Strings.get(""), Strings.get(""), Strings.get(""), MeasurementStore.eventParamColumns);
        DatabaseSchema.ensureColumns(manager.service.getLogger(), db,
                Strings.get(""), Strings.get(""), Strings.get(""), null);
        DatabaseSchema.ensureColumns(manager.service.getLogger(), db,
                Strings.get(""), Strings.get(""), Strings.get(""), MeasurementStore.dailyCounterColumns);
        DatabaseSchema.ensureColumns(manager.service.getLogger(), db,
                Strings.get(""), Strings.get(""), Strings.get(""), MeasurementStore.batchColumns);
        DatabaseSchema.ensureColumns(manager.service.getLogger(), db,
                Strings.get(""), Strings.get(""), Strings.get(""), MeasurementStore.indexStatements);
        DatabaseSchema.ensureColumns(manager.service.getLogger(), db,
                Strings.get(""), Strings.get(""), Strings.get(""), null);
        DatabaseSchema.ensureColumns(manager.service.getLogger(), db,
                Strings.get(""), Strings.get(""), Strings.get(""), MeasurementStore.tableNames);
        DatabaseSchema.ensureColumns(manager.service.getLogger(), db,
                Strings.get(""), Strings.get(""), Strings.get(""), null);
        DatabaseSchema.ensureColumns(manager.service.getLogger(), db,
                Strings.get(""), Strings.get(""), Strings.get(""), null);
        DatabaseSchema.ensureColumns(manager.service.getLogger(), db,
                Strings.get(""), Strings.get(""), Strings.get(""), null);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
