/*
 * SQLite helper at schema version 1. Creating the database runs two statements and seeds three
 * rows, while an upgrade or downgrade runs a different pair of statements.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.strings.Strings;

public final class DatabaseHelper extends SQLiteOpenHelper {
	public DatabaseHelper(Context context) {
		super(context, Strings.decode(""), null, 1);
	}

	@Override
	public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A downgrade runs the same statements as an upgrade, whatever the old and new versions
		// are.
		onUpgrade(db, oldVersion, newVersion);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(Strings.decode(""));
		db.execSQL(Strings.decode(""));
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL(Strings.decode(""));
		db.execSQL(Strings.decode(""));

		// Each seeded row pairs a string value with zero; the third row stores its zero as a long
		// (0L) rather than an int.
		ContentValues row1 = new ContentValues();
		row1.put(Strings.decode(""), Strings.decode(""));
		row1.put(Strings.decode(""), 0);
		db.insert(Strings.decode(""), null, row1);

		ContentValues row2 = new ContentValues();
		row2.put(Strings.decode(""), Strings.decode(""));
		row2.put(Strings.decode(""), 0);
		db.insert(Strings.decode(""), null, row2);

		ContentValues row3 = new ContentValues();
		row3.put(Strings.decode(""), Strings.decode(""));
		row3.put(Strings.decode(""), 0L);
		db.insert(Strings.decode(""), null, row3);
	}
}
