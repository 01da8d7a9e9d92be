/*
 * Stores and reads per-app measurement data in an SQLite database: app metadata, user attributes,
 * conditional properties, single events, gzipped batches with their events, daily counters and
 * per-app sequence counters. Most methods call checkThread and assertInitialized first, then get
 * the writable database from openDatabase, which logs a failed open and rethrows it. Write
 * failures are usually logged through the processor's error channel rather than thrown. Reads
 * return null, a partial list or an empty list when SQLite fails, but queryLong and
 * queryLongOrDefault rethrow after logging. Callers that need several writes to commit together
 * bracket them with beginTransaction2, setTransactionSuccessful2 and endTransaction2.
 */
package app.measurement2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import app.ads.LoadTracker;
import app.proto.Batch;
import app.proto.Event;
import app.proto.EventBuilder;
import app.proto.FeatureFlags;
import app.proto.MessageProto;
import app.strings.Strings;
import support.TextConcat;
import app.time.Clock;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.f_2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A component built on InitializedComponent. Its processor field is set by the superclass
 * constructor and supplies the clock, context, logging, flags and parcel/gzip utilities that every
 * method below relies on.
 */
public final class MeasurementStore extends InitializedComponent {
    /**
     * Name lists built once when the class loads, by passing each literal through Strings.decode.
     * They are public and static, so other code can read them without an instance; the methods
     * below build their own column arrays inline.
     */
    public static final String[] userAttributeColumns = {Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode("")};
    public static final String[] triggerColumns = {Strings.decode(""),
            Strings.decode("")};
    public static final String[] conditionalPropertyColumns = {Strings.decode(""),
            Strings.decode(""), Strings.decode(""),
            Strings.decode(""), Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""), Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""), Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""), Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""), Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode("")};
    /**
     * Built at class load like the arrays above. Each element comes from Strings.decode, so the
     * array length is fixed here even though the contents are only known at run time.
     */
    public static final String[] eventParamColumns = {Strings.decode(""),
            Strings.decode("")};
    public static final String[] dailyCounterColumns = {Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode("")};
    public static final String[] batchColumns = {Strings.decode(""),
            Strings.decode("")};
    /**
     * Two decoded statements held as a static array; none of the methods in this class execute
     * them directly.
     */
    public static final String[] indexStatements = {Strings.decode(""),
            Strings.decode("")};
    public static final String[] tableNames = {Strings.decode(""),
            Strings.decode("")};
    /**
     * Wraps the processor's clock (processor.n), taken once in the constructor, so it shares that
     * clock with the rest of the processor.
     */
    public final ValueHolder timeHelper;
    /**
     * The only source of database handles: openDatabase calls getWritableDatabase on it. It is
     * created with this store and the processor's context.
     */
    public final DatabaseHelper2 databaseHelper;

    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * The super call must run first, because it sets processor, and both the clock and the context
     * are read from processor.
     */
    public MeasurementStore(EventProcessor service) {
        super(service);
        Clock clock = this.processor.n;
        this.timeHelper = new ValueHolder(clock);
        Context context = this.processor.a;
        Strings.decode("");
        this.databaseHelper = new DatabaseHelper2(this, context);
    }

    /**
     * Accepts only String, Long and Double. A null value fails checkNotNull first, and any other
     * type, such as Integer or Boolean, throws IllegalArgumentException. Callers must therefore
     * box integers as Long before passing them, as readCursorValue does when it reads them back.
     */
    public static final void putValue(ContentValues contentValues, String str, Object value) {
        // The column name is fixed; the key argument is not read.
        String key = Strings.decode("");
        Preconditions.checkNotEmpty(key);
        Preconditions.checkNotNull(value);
        if (value instanceof String) {
            contentValues.put(key, (String) value);
        } else if (value instanceof Long) {
            contentValues.put(key, (Long) value);
        } else if (value instanceof Double) {
            contentValues.put(key, (Double) value);
        } else {
            throw new IllegalArgumentException(Strings.decode(""));
        }
    }

    /**
     * Writes one row from a ServiceRecord. Conflict algorithm 5 is
     * SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes on a unique key is deleted and
     * replaced rather than rejected. Nothing is thrown to the caller: both an insert that returns
     * -1 and an SQLiteException are only logged.
     */
    public final void saveServiceRecord(ServiceRecord record) {
        Preconditions.checkNotNull(record);
        checkThread();
        assertInitialized();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Strings.decode(""), record.packageName);
        contentValues.put(Strings.decode(""), record.origin);
        String key = Strings.decode("");
        // Each x_2.a call receives the key returned by the previous call, so these calls must stay
        // in this order. The last returned key names the column that receives lastBundleAt.
        String key2 = x_2.a(record.createdAt, contentValues, key, "");
        String key3 = x_2.a(record.firstOpenAt, contentValues, key2, "");
        String key4 = x_2.a(record.lastSeenAt, contentValues, key3, "");
        contentValues.put(x_2.a(record.lastEventAt, contentValues, key4, ""), record.lastBundleAt);
        contentValues.put(Strings.decode(""), record.installCount);
        contentValues.put(Strings.decode(""), record.sessionCount);
        contentValues.put(Strings.decode(""), Long.valueOf(record.trialEndAt));
        Boolean bool = record.consentGranted;
        // Only a true flag is stored, as 1. Both false and null become a NULL column. So if
        // consentGranted is false, the value written is null, exactly as for an unknown flag.
        Long valueOf = bool != null && bool.booleanValue() ? Long.valueOf(1L) : null;
        contentValues.put(Strings.decode(""), valueOf);
        try {
            if (openDatabase().insertWithOnConflict(Strings.decode(""), null, contentValues, 5) == -1L) {
                this.processor.D().error.log(Strings.decode(""), b_2.t(record.packageName));
            }
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), b_2.t(record.packageName), e);
        }
    }

    /**
     * Both arguments are bound positionally into the delete's selection, so their order must match
     * the placeholders in the decoded where-clause. The number of deleted rows is discarded, and
     * an SQLiteException is only logged, with the second argument masked.
     */
    public final void deleteUserAttribute(String str, String str2) {
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotEmpty(str2);
        checkThread();
        assertInitialized();
        try {
            SQLiteDatabase writableDatabase = openDatabase();
            String[] strArr = {str, str2};
            writableDatabase.delete(Strings.decode(""), Strings.decode(""), strArr);
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), b_2.t(str), this.processor.t().maskUserProperty(str2), e);
        }
    }

    /**
     * The quota check runs only when readUserAttribute finds no existing row. That lookup also
     * returns null on an unreadable stored value or a SQLite error, and those cases are treated as
     * new too. An existing attribute is always overwritten, with no limit applied.
     */
    public final boolean saveUserAttribute(UserAttributeEntry entry) {
        checkThread();
        assertInitialized();
        if (readUserAttribute(entry.appId, entry.name) == null) {
            // When f_2.f0 accepts the name, the per-app count from queryLong is compared with an
            // int flag read through getClampedIntFlag with bounds 25 and 100. A count equal to the
            // limit is already rejected: with a limit of 25, a count of 25 returns false.
            if (f_2.f0(entry.name)) {
                String[] strArr = {entry.appId};
                // queryLong sits outside any try block, so a failed or empty count query throws
                // SQLiteException out of this method instead of being logged and swallowed.
                if (queryLong(Strings.decode(""), strArr)
                        >= this.processor.g.getClampedIntFlag(entry.appId, Flags2.intSettingGLimit, 25, 100)) {
                    return false;
                }
            } else if (!Strings.decode("").equals(entry.name)) {
                String[] strArr2 = {entry.appId, entry.origin};
                if (queryLong(Strings.decode(""), strArr2) >= 25L) {
                    return false;
                }
            }
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(Strings.decode(""), entry.appId);
        contentValues.put(Strings.decode(""), entry.origin);
        contentValues.put(Strings.decode(""), entry.name);
        String key = Strings.decode("");
        putValue(contentValues, x_2.a(entry.timestamp, contentValues, key, ""), entry.value);
        try {
            if (openDatabase().insertWithOnConflict(Strings.decode(""), null, contentValues, 5) == -1L) {
                this.processor.D().error.log(Strings.decode(""), b_2.t(entry.appId));
            }
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), b_2.t(entry.appId), e);
        }
        // Returns true once the write has been attempted. A refused insert or an SQLiteException
        // only logs, so true does not prove that a row was stored.
        return true;
    }

    /**
     * Reads three columns for one app id and name: a long timestamp at index 0, the typed value at
     * index 1 and the origin string at index 2. It returns null when there is no row, when
     * readCursorValue rejects the value, or on SQLiteException. The finally block closes the
     * cursor on every one of these early returns.
     */
    public final UserAttributeEntry readUserAttribute(String str, String str2) {
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotEmpty(str2);
        checkThread();
        assertInitialized();
        Cursor cursor = null;
        try {
            SQLiteDatabase writableDatabase = openDatabase();
            String[] columns = {Strings.decode(""), Strings.decode(""),
                    Strings.decode("")};
            String[] strArr2 = {str, str2};
            cursor = writableDatabase.query(Strings.decode(""), columns,
                    Strings.decode(""), strArr2, null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            long j = cursor.getLong(0);
            Object cursorValue = readCursorValue(cursor, 1);
            if (cursorValue == null) {
                return null;
            }
            String string = cursor.getString(2);
            // The constructor takes app id, origin, name, timestamp and value in that order, which
            // differs from the column order read above.
            UserAttributeEntry entry = new UserAttributeEntry(str, string, str2, j, cursorValue);
            // More than one match means the selection did not pick a unique row. This is logged,
            // and the first row is still returned.
            if (cursor.moveToNext()) {
                this.processor.D().error.log(Strings.decode(""), b_2.t(str));
            }
            return entry;
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), b_2.t(str), this.processor.t().maskUserProperty(str2), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns every readable attribute for one app id, in the order given by the decoded orderBy
     * and capped by the decoded limit string. When there are no rows, the result is an empty but
     * mutable ArrayList. On SQLiteException it is the immutable Collections.emptyList, so callers
     * must not add to the error result.
     */
    public final List<UserAttributeEntry> readUserAttributes(String str) {
        Preconditions.checkNotEmpty(str);
        checkThread();
        assertInitialized();
        ArrayList<UserAttributeEntry> arrayList = new ArrayList<>();
        String limit = Strings.decode("");
        Cursor cursor = null;
        try {
            SQLiteDatabase writableDatabase = openDatabase();
            String table = Strings.decode("");
            String[] columns = {Strings.decode(""), Strings.decode(""), Strings.decode(""),
                    Strings.decode("")};
            String selection = Strings.decode("");
            String[] selectionArgs = {str};
            String orderBy = Strings.decode("");
            cursor = writableDatabase.query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
            if (!cursor.moveToFirst()) {
                return arrayList;
            }
            do {
                String string = cursor.getString(0);
                String string2 = cursor.getString(1);
                // A NULL origin column becomes an empty string, so every entry in the list carries
                // a non-null origin.
                if (string2 == null) {
                    string2 = "";
                }
                long j = cursor.getLong(2);
                Object cursorValue = readCursorValue(cursor, 3);
                // A row whose value is NULL, a blob or an unknown type is logged and left out. The
                // rest of the rows are still collected.
                if (cursorValue == null) {
                    this.processor.D().error.log(Strings.decode(""), b_2.t(str));
                } else {
                    arrayList.add(new UserAttributeEntry(str, string2, string, j, cursorValue));
                }
            } while (cursor.moveToNext());
            return arrayList;
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), b_2.t(str), e);
            return Collections.emptyList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Builds the selection text and its arguments in step. The app id is always present. The
     * origin is added only when it is non-empty, and the third argument, with a decoded suffix
     * appended, only when it is non-empty. For example, an empty origin and a third argument "x"
     * give two arguments: the app id and "x" plus the suffix, matching the two placeholder
     * fragments appended to sb.
     */
    public final List<UserAttributeEntry> readUserAttributesByFilter(String str, String str2, String str3) {
        Preconditions.checkNotEmpty(str);
        checkThread();
        assertInitialized();
        ArrayList<UserAttributeEntry> arrayList = new ArrayList<>();
        String limit = Strings.decode("");
        // Starts as the origin argument and is overwritten with each row's origin, so the catch
        // block logs the last origin read, or the argument if the failure came before the first
        // row.
        String origin = str2;
        Cursor cursor = null;
        try {
            ArrayList arrayList2 = new ArrayList(3);
            arrayList2.add(str);
            StringBuilder sb = new StringBuilder(Strings.decode(""));
            if (!TextUtils.isEmpty(str2)) {
                arrayList2.add(str2);
                sb.append(Strings.decode(""));
            }
            if (!TextUtils.isEmpty(str3)) {
                arrayList2.add(String.valueOf(str3).concat(Strings.decode("")));
                sb.append(Strings.decode(""));
            }
            String[] strArr = (String[]) arrayList2.toArray(new String[arrayList2.size()]);
            SQLiteDatabase writableDatabase = openDatabase();
            String table = Strings.decode("");
            String[] columns = {Strings.decode(""), Strings.decode(""),
                    Strings.decode(""), Strings.decode("")};
            String selection = sb.toString();
            String orderBy = Strings.decode("");
            cursor = writableDatabase.query(table, columns, selection, strArr, null, null, orderBy, limit);
            if (!cursor.moveToFirst()) {
                return arrayList;
            }
            do {
                // Stops after 1000 entries even if the cursor has more rows: it logs the cap and
                // breaks out, returning those 1000 entries rather than failing.
                if (arrayList.size() >= 1000) {
                    LogWriter errorChannel = this.processor.D().error;
                    String message = Strings.decode("");
                    errorChannel.log(message, 1000);
                    break;
                }
                String string = cursor.getString(0);
                long j = cursor.getLong(1);
                Object cursorValue = readCursorValue(cursor, 2);
                origin = cursor.getString(3);
                if (cursorValue == null) {
                    this.processor.D().error.log(Strings.decode(""), b_2.t(str), origin, str3);
                } else {
                    arrayList.add(new UserAttributeEntry(str, origin, string, j, cursorValue));
                }
            } while (cursor.moveToNext());
            return arrayList;
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), b_2.t(str), origin, e);
            return Collections.emptyList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The app id is taken from property.name and must not be null. A property that
     * readUserAttribute does not find is refused once the app already has 1000 matching rows by
     * the decoded count query. A count of exactly 1000 already returns false.
     */
    public final boolean saveConditionalProperty(ConditionalUserProperty property) {
        checkThread();
        assertInitialized();
        String appId = property.name;
        Preconditions.checkNotNull(appId);
        if (readUserAttribute(appId, property.value.name) == null) {
            String[] strArr = {appId};
            if (queryLong(Strings.decode(""), strArr) >= 1000L) {
                return false;
            }
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(Strings.decode(""), appId);
        contentValues.put(Strings.decode(""), property.origin);
        contentValues.put(Strings.decode(""), property.value.name);
        String valueKey = Strings.decode("");
        // Checked here for a clear failure before putValue runs, even though putValue checks it
        // again. As in putValue, only a String, Long or Double value is accepted.
        Object value = property.value.getValue();
        Preconditions.checkNotNull(value);
        putValue(contentValues, valueKey, value);
        contentValues.put(Strings.decode(""), Boolean.valueOf(property.active));
        contentValues.put(Strings.decode(""), property.triggerEventName);
        String key = Strings.decode("");
        // Each of the three event parcels is passed through processor.s().L before being stored.
        // Each one sits beside a long that is written by the x_2.a chain, and the key returned by
        // each x_2.a call names that parcel's column.
        contentValues.put(x_2.a(property.triggerTimeout, contentValues, key, ""),
                this.processor.s().L(property.timedOutEvent));
        String key2 = Strings.decode("");
        contentValues.put(x_2.a(property.creationTimestamp, contentValues, key2, ""),
                this.processor.s().L(property.triggeredEvent));
        String key3 = Strings.decode("");
        String key4 = x_2.a(property.value.timestamp, contentValues, key3, "");
        contentValues.put(x_2.a(property.timeToLive, contentValues, key4, ""),
                this.processor.s().L(property.expiredEvent));
        try {
            if (openDatabase().insertWithOnConflict(Strings.decode(""), null, contentValues, 5) == -1L) {
                this.processor.D().error.log(Strings.decode(""), b_2.t(appId));
            }
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), b_2.t(appId), e);
        }
        // As in saveUserAttribute, true means the write was attempted. An insert failure is only
        // logged.
        return true;
    }

    /**
     * Maps eleven columns by position into a ConditionalUserProperty. Index 1 is the typed value,
     * index 2 is a non-zero-means-true flag, and indexes 5, 7 and 10 are parcel blobs decoded with
     * EventParcel.CREATOR. Adding or reordering entries in columns requires changing every getX
     * index below in step.
     */
    public final ConditionalUserProperty readConditionalProperty(String str, String str2) {
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotEmpty(str2);
        checkThread();
        assertInitialized();
        Cursor cursor = null;
        try {
            SQLiteDatabase writableDatabase = openDatabase();
            String[] columns = {Strings.decode(""), Strings.decode(""), Strings.decode(""),
                    Strings.decode(""), Strings.decode(""),
                    Strings.decode(""), Strings.decode(""),
                    Strings.decode(""), Strings.decode(""),
                    Strings.decode(""), Strings.decode("")};
            String[] strArr2 = {str, str2};
            cursor = writableDatabase.query(Strings.decode(""), columns,
                    Strings.decode(""), strArr2, null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            String string = cursor.getString(0);
            Object cursorValue = readCursorValue(cursor, 1);
            boolean z = cursor.getInt(2) != 0;
            String string2 = cursor.getString(3);
            long j = cursor.getLong(4);
            // requireInitialized is called before each use of dataUtils, so decoding a blob on an
            // uninitialized utility fails before readParcelable runs.
            EventUtils dataUtils = this.processor.dataUtils;
            EventProcessor.requireInitialized(dataUtils);
            byte[] blob = cursor.getBlob(5);
            Parcelable.Creator<EventParcel> creator = EventParcel.CREATOR;
            EventParcel eventParcel = (EventParcel) dataUtils.readParcelable(blob, creator);
            long j2 = cursor.getLong(6);
            EventUtils dataUtils2 = this.processor.dataUtils;
            EventProcessor.requireInitialized(dataUtils2);
            EventParcel eventParcel2 = (EventParcel) dataUtils2.readParcelable(cursor.getBlob(7), creator);
            long j3 = cursor.getLong(8);
            long j4 = cursor.getLong(9);
            EventUtils dataUtils3 = this.processor.dataUtils;
            EventProcessor.requireInitialized(dataUtils3);
            EventParcel eventParcel3 = (EventParcel) dataUtils3.readParcelable(cursor.getBlob(10), creator);
            // The attribute timestamp comes from index 8 and the origin from index 0. The
            // constructor's argument order differs from the column order, so changes here must
            // follow the constructor's signature.
            UserAttributeParcel attribute = new UserAttributeParcel(str2, j3, cursorValue, string);
            ConditionalUserProperty property = new ConditionalUserProperty(str, string, attribute, j2, z, string2,
                    eventParcel, j, eventParcel2, j4, eventParcel3);
            if (cursor.moveToNext()) {
                this.processor.D().error.log(Strings.decode(""), b_2.t(str), this.processor.t().maskUserProperty(str2));
            }
            return property;
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), b_2.t(str), this.processor.t().maskUserProperty(str2), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the number of rows deleted. A SQLiteException is logged and also yields 0, so
     * callers cannot tell "nothing matched" from "delete failed".
     */
    public final int deleteConditionalProperty(String str, String str2) {
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotEmpty(str2);
        checkThread();
        assertInitialized();
        try {
            SQLiteDatabase writableDatabase = openDatabase();
            String[] strArr = {str, str2};
            return writableDatabase.delete(Strings.decode(""), Strings.decode(""), strArr);
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), b_2.t(str), this.processor.t().maskUserProperty(str2), e);
            return 0;
        }
    }

    /**
     * Builds the selection and its arguments the same way readUserAttributesByFilter does. The app
     * id is always included, and each optional filter is added only when it is non-empty. The
     * query itself is delegated to queryConditionalProperties.
     */
    public final List<ConditionalUserProperty> readConditionalProperties(String str, String str2, String str3) {
        Preconditions.checkNotEmpty(str);
        checkThread();
        assertInitialized();
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(str);
        StringBuilder sb = new StringBuilder(Strings.decode(""));
        if (!TextUtils.isEmpty(str2)) {
            arrayList.add(str2);
            sb.append(Strings.decode(""));
        }
        if (!TextUtils.isEmpty(str3)) {
            arrayList.add(String.valueOf(str3).concat(Strings.decode("")));
            sb.append(Strings.decode(""));
        }
        String[] strArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
        return queryConditionalProperties(sb.toString(), strArr);
    }

    /**
     * Runs a caller-supplied selection, whose placeholders must match strArr one for one, and maps
     * thirteen columns per row. It is the same layout as readConditionalProperty plus the app id
     * and name at indexes 0 and 2. On SQLiteException it logs without an app id and returns an
     * immutable empty list.
     */
    public final List<ConditionalUserProperty> queryConditionalProperties(String str, String[] strArr) {
        checkThread();
        assertInitialized();
        ArrayList<ConditionalUserProperty> arrayList = new ArrayList<>();
        String limit = Strings.decode("");
        Cursor cursor = null;
        try {
            SQLiteDatabase writableDatabase = openDatabase();
            String table = Strings.decode("");
            String[] columns = {Strings.decode(""), Strings.decode(""), Strings.decode(""),
                    Strings.decode(""), Strings.decode(""), Strings.decode(""),
                    Strings.decode(""), Strings.decode(""),
                    Strings.decode(""), Strings.decode(""),
                    Strings.decode(""), Strings.decode(""),
                    Strings.decode("")};
            String orderBy = Strings.decode("");
            cursor = writableDatabase.query(table, columns, str, strArr, null, null, orderBy, limit);
            if (cursor.moveToFirst()) {
                do {
                    // Like the attribute filter, it keeps at most 1000 properties: the cap is
                    // logged and the rows after it are not read.
                    if (arrayList.size() >= 1000) {
                        LogWriter errorChannel = this.processor.D().error;
                        String message = Strings.decode("");
                        errorChannel.log(message, 1000);
                        break;
                    }
                    String string = cursor.getString(0);
                    String string2 = cursor.getString(1);
                    String string3 = cursor.getString(2);
                    Object cursorValue = readCursorValue(cursor, 3);
                    boolean z = cursor.getInt(4) != 0;
                    String string4 = cursor.getString(5);
                    long j = cursor.getLong(6);
                    EventUtils dataUtils = this.processor.dataUtils;
                    EventProcessor.requireInitialized(dataUtils);
                    byte[] blob = cursor.getBlob(7);
                    Parcelable.Creator<EventParcel> creator = EventParcel.CREATOR;
                    EventParcel eventParcel = (EventParcel) dataUtils.readParcelable(blob, creator);
                    long j2 = cursor.getLong(8);
                    EventUtils dataUtils2 = this.processor.dataUtils;
                    EventProcessor.requireInitialized(dataUtils2);
                    EventParcel eventParcel2 = (EventParcel) dataUtils2.readParcelable(cursor.getBlob(9), creator);
                    long j3 = cursor.getLong(10);
                    long j4 = cursor.getLong(11);
                    EventUtils dataUtils3 = this.processor.dataUtils;
                    EventProcessor.requireInitialized(dataUtils3);
                    EventParcel eventParcel3 = (EventParcel) dataUtils3.readParcelable(cursor.getBlob(12), creator);
                    UserAttributeParcel attribute = new UserAttributeParcel(string3, j3, cursorValue, string2);
                    arrayList.add(new ConditionalUserProperty(string, string2, attribute, j2, z, string4,
                            eventParcel, j, eventParcel2, j4, eventParcel3));
                } while (cursor.moveToNext());
            }
            return arrayList;
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), e);
            return Collections.emptyList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Reads up to 28 columns for one app id into a fresh AppRecord. It returns null when there is
     * no row or on SQLiteException. Before returning, dirty is cleared, so a freshly loaded record
     * does not count as changed even though the setters and daily-counter assignments below may
     * have marked it dirty.
     */
    public final AppRecord readAppMetadata(String str) {
        Preconditions.checkNotEmpty(str);
        checkThread();
        assertInitialized();
        Cursor cursor = null;
        try {
            SQLiteDatabase writableDatabase = openDatabase();
            String[] columns = new String[28];
            columns[0] = Strings.decode("");
            columns[1] = Strings.decode("");
            columns[2] = Strings.decode("");
            columns[3] = Strings.decode("");
            columns[4] = Strings.decode("");
            columns[5] = Strings.decode("");
            columns[6] = Strings.decode("");
            columns[7] = Strings.decode("");
            columns[8] = Strings.decode("");
            columns[9] = Strings.decode("");
            columns[10] = Strings.decode("");
            columns[11] = Strings.decode("");
            columns[12] = Strings.decode("");
            columns[13] = Strings.decode("");
            columns[14] = Strings.decode("");
            columns[15] = Strings.decode("");
            columns[16] = Strings.decode("");
            columns[17] = Strings.decode("");
            columns[18] = Strings.decode("");
            columns[19] = Strings.decode("");
            columns[20] = Strings.decode("");
            columns[21] = Strings.decode("");
            columns[22] = Strings.decode("");
            columns[23] = Strings.decode("");
            columns[24] = Strings.decode("");
            columns[25] = Strings.decode("");
            columns[26] = Strings.decode("");
            columns[27] = Strings.decode("");
            String[] strArr2 = {str};
            cursor = writableDatabase.query(Strings.decode(""), columns, Strings.decode(""), strArr2,
                    null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            AppRecord record = new AppRecord(this.processor.appMeasurement, str);
            record.setAppId(cursor.getString(0));
            record.setAppInstanceId(cursor.getString(1));
            record.setGmpAppId(cursor.getString(2));
            record.setCreatedAt(cursor.getLong(3));
            record.setFirstOpenAt(cursor.getLong(4));
            record.setLastSeenAt(cursor.getLong(5));
            record.setAppVersion(cursor.getString(6));
            record.setAppStore(cursor.getString(7));
            record.setInstallCount(cursor.getLong(8));
            record.setSessionCount(cursor.getLong(9));
            // A NULL column counts as true here, as does any non-zero value. Only a stored 0 gives
            // false.
            record.setConsentGranted(cursor.isNull(10) || cursor.getInt(10) != 0);
            long dailyStartTime = cursor.getLong(11);
            record.measurement.d().f();
            // The daily counters are assigned as fields rather than through setters. Each one ORs
            // a change into dirty, for example a stored 5 replacing a 0 sets dirty, and dirty is
            // cleared again at the end.
            record.dirty |= record.dailyStartTime != dailyStartTime;
            record.dailyStartTime = dailyStartTime;
            long dailyEventsCount = cursor.getLong(12);
            record.measurement.d().f();
            record.dirty |= record.dailyEventsCount != dailyEventsCount;
            record.dailyEventsCount = dailyEventsCount;
            long dailyPublicEventsCount = cursor.getLong(13);
            record.measurement.d().f();
            record.dirty |= record.dailyPublicEventsCount != dailyPublicEventsCount;
            record.dailyPublicEventsCount = dailyPublicEventsCount;
            long dailyConversionsCount = cursor.getLong(14);
            record.measurement.d().f();
            record.dirty |= record.dailyConversionsCount != dailyConversionsCount;
            record.dailyConversionsCount = dailyConversionsCount;
            record.setTrialEndAt(cursor.getLong(15));
            record.setLastBundleAt(cursor.getLong(16));
            // A NULL offset is stored as Integer.MIN_VALUE (-2147483648) widened to long, so that
            // sentinel marks an unknown offset. Otherwise the column is read as an int.
            record.setTimezoneOffset(cursor.isNull(17) ? -2147483648L : cursor.getInt(17));
            record.setTimezone(cursor.getString(18));
            long dailyErrorEventsCount = cursor.getLong(19);
            record.measurement.d().f();
            record.dirty |= record.dailyErrorEventsCount != dailyErrorEventsCount;
            record.dailyErrorEventsCount = dailyErrorEventsCount;
            long dailyRealtimeEventsCount = cursor.getLong(20);
            record.measurement.d().f();
            record.dirty |= record.dailyRealtimeEventsCount != dailyRealtimeEventsCount;
            record.dailyRealtimeEventsCount = dailyRealtimeEventsCount;
            record.setFirebaseInstanceId(cursor.getString(21));
            // While the SKIP_CONSENT_TIMESTAMP flag is on, the consent timestamp column is not
            // read and the record keeps whatever value its constructor gave it.
            if (!this.processor.g.getBooleanFlag(null, Settings2.SKIP_CONSENT_TIMESTAMP)) {
                record.setConsentTimestamp(cursor.isNull(22) ? 0L : cursor.getLong(22));
            }
            record.setTrialEnabled(cursor.isNull(23) || cursor.getInt(23) != 0);
            record.setDeepLinkId(cursor.getString(24));
            record.setEventCount(cursor.isNull(25) ? 0L : cursor.getLong(25));
            if (!cursor.isNull(26)) {
                // Splitting with limit -1 keeps trailing empty segments instead of dropping them.
                // A NULL column leaves the tags unset rather than setting an empty list.
                record.setTags(Arrays.asList(cursor.getString(26).split(Strings.decode(""), -1)));
            }
            // Flags are made ready before the per-app APP_SET_ID_ENABLED check. Column 27 is read
            // only when that flag is on for this app id.
            FeatureFlags.ensureLoaded();
            if (this.processor.g.getBooleanFlag(str, Settings2.APP_SET_ID_ENABLED)) {
                record.setAppSetId(cursor.getString(27));
            }
            record.measurement.d().f();
            record.dirty = false;
            if (cursor.moveToNext()) {
                this.processor.D().error.log(Strings.decode(""), b_2.t(str));
            }
            return record;
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), b_2.t(str), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Writes an AppRecord by updating the row for its app id first. Only when no row was updated
     * does it insert, with CONFLICT_REPLACE. Columns left out of contentValues keep their stored
     * values during the update, which matters for the tags and app set id below.
     */
    public final void upsertAppMetadata(AppRecord record) {
        checkThread();
        assertInitialized();
        String appId = record.getAppId();
        Preconditions.checkNotNull(appId);
        ContentValues contentValues = new ContentValues();
        contentValues.put(Strings.decode(""), appId);
        contentValues.put(Strings.decode(""), record.getAppInstanceId());
        contentValues.put(Strings.decode(""), record.getGmpAppId());
        contentValues.put(Strings.decode(""), record.getFirebaseInstanceId());
        contentValues.put(Strings.decode(""), Long.valueOf(record.getCreatedAt()));
        contentValues.put(Strings.decode(""), Long.valueOf(record.getFirstOpenAt()));
        contentValues.put(Strings.decode(""), Long.valueOf(record.getLastSeenAt()));
        contentValues.put(Strings.decode(""), record.getAppVersion());
        contentValues.put(Strings.decode(""), record.getAppStore());
        contentValues.put(Strings.decode(""), Long.valueOf(record.getInstallCount()));
        contentValues.put(Strings.decode(""), Long.valueOf(record.getSessionCount()));
        contentValues.put(Strings.decode(""), Boolean.valueOf(record.isConsentGranted()));
        String key = Strings.decode("");
        record.measurement.d().f();
        // The daily counters and the trial and bundle times are written through a chain of x_2.a
        // calls. Each call takes the key returned by the previous one, so the chain's order must
        // match the order in which keys are produced.
        String key2 = x_2.a(record.dailyStartTime, contentValues, key, "");
        record.measurement.d().f();
        String key3 = x_2.a(record.dailyEventsCount, contentValues, key2, "");
        record.measurement.d().f();
        String key4 = x_2.a(record.dailyPublicEventsCount, contentValues, key3, "");
        record.measurement.d().f();
        String key5 = x_2.a(record.dailyConversionsCount, contentValues, key4, "");
        record.measurement.d().f();
        String key6 = x_2.a(record.trialEndAt, contentValues, key5, "");
        record.measurement.d().f();
        contentValues.put(x_2.a(record.lastBundleAt, contentValues, key6, ""), Long.valueOf(record.getTimezoneOffset()));
        contentValues.put(Strings.decode(""), record.getDeepLinkId());
        String key7 = Strings.decode("");
        record.measurement.d().f();
        String key8 = x_2.a(record.dailyErrorEventsCount, contentValues, key7, "");
        record.measurement.d().f();
        String key9 = x_2.a(record.dailyRealtimeEventsCount, contentValues, key8, "");
        record.measurement.d().f();
        contentValues.put(key9, record.sampleValue);
        contentValues.put(Strings.decode(""), Long.valueOf(record.getDataCollectionTime()));
        contentValues.put(Strings.decode(""), Boolean.valueOf(record.isTrialEnabled()));
        contentValues.put(Strings.decode(""), record.getTimezone());
        contentValues.put(Strings.decode(""), Long.valueOf(record.getEventCount()));
        List<String> tags = record.getTags();
        // A null tag list writes nothing. An empty list is logged as a warning and also writes
        // nothing, so an existing stored value survives an update. Only a non-empty list is joined
        // into a single string.
        if (tags != null) {
            if (tags.size() == 0) {
                this.processor.D().warn.log(Strings.decode(""), appId);
            } else {
                contentValues.put(Strings.decode(""), TextUtils.join(Strings.decode(""), tags));
            }
        }
        FeatureFlags.ensureLoaded();
        // With APP_SET_ID_ENABLED off for this app, the app set id column is left out, so an
        // update keeps the stored value instead of clearing it.
        if (this.processor.g.getBooleanFlag(appId, Settings2.APP_SET_ID_ENABLED)) {
            contentValues.put(Strings.decode(""), record.getAppSetId());
        }
        try {
            SQLiteDatabase writableDatabase = openDatabase();
            String[] strArr = {appId};
            // Short-circuit order matters: the insert runs only when update reports zero rows. An
            // error is logged only when both the update found nothing and the insert failed.
            if (writableDatabase.update(Strings.decode(""), contentValues, Strings.decode(""), strArr) == 0L
                    && writableDatabase.insertWithOnConflict(Strings.decode(""), null, contentValues, 5) == -1L) {
                this.processor.D().error.log(Strings.decode(""), b_2.t(appId));
            }
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), b_2.t(appId), e);
        }
    }

    /**
     * Adds 1 to at most two counters. The first flag selects dailyConversionsCount and the second
     * selects dailyRealtimeEventsCount; the events, public and error counters are passed false.
     * For example, (t, app, true, false) raises only the conversions count.
     */
    public final DailyCounterRecord incrementDailyCounters(long timestamp, String str, boolean z, boolean z2) {
        return updateDailyCounters(timestamp, str, 1L, false, false, z, false, z2);
    }

    /**
     * Counts carry over only while the stored day start equals timestamp. For example, stored
     * start 100 with an events count of 5, called with timestamp 100, j 1 and the first flag set,
     * gives 6. The same call with timestamp 200 starts every count at 0 and gives 1. All five
     * counts and the new start are then written back.
     */
    public final DailyCounterRecord updateDailyCounters(long timestamp, String str, long j, boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        Preconditions.checkNotEmpty(str);
        checkThread();
        assertInitialized();
        String[] strArr = {str};
        DailyCounterRecord record = new DailyCounterRecord();
        Cursor cursor = null;
        try {
            SQLiteDatabase writableDatabase = openDatabase();
            String[] columns = {Strings.decode(""), Strings.decode(""),
                    Strings.decode(""),
                    Strings.decode(""),
                    Strings.decode(""),
                    Strings.decode("")};
            String[] selectionArgs = {str};
            cursor = writableDatabase.query(Strings.decode(""), columns, Strings.decode(""), selectionArgs,
                    null, null, null);
            // When the app has no row, this logs a warning and returns an all-zero record without
            // inserting one, so counters are only kept for apps that already have a row.
            if (!cursor.moveToFirst()) {
                this.processor.D().warn.log(Strings.decode(""), b_2.t(str));
                return record;
            }
            if (cursor.getLong(0) == timestamp) {
                record.dailyEventsCount = cursor.getLong(1);
                record.dailyPublicEventsCount = cursor.getLong(2);
                record.dailyConversionsCount = cursor.getLong(3);
                record.dailyErrorEventsCount = cursor.getLong(4);
                record.dailyRealtimeEventsCount = cursor.getLong(5);
            }
            if (z) {
                record.dailyEventsCount += j;
            }
            if (z2) {
                record.dailyPublicEventsCount += j;
            }
            if (z3) {
                record.dailyConversionsCount += j;
            }
            if (z4) {
                record.dailyErrorEventsCount += j;
            }
            if (z5) {
                record.dailyRealtimeEventsCount += j;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put(Strings.decode(""), Long.valueOf(timestamp));
            contentValues.put(Strings.decode(""), Long.valueOf(record.dailyPublicEventsCount));
            contentValues.put(Strings.decode(""), Long.valueOf(record.dailyEventsCount));
            contentValues.put(Strings.decode(""), Long.valueOf(record.dailyConversionsCount));
            contentValues.put(Strings.decode(""), Long.valueOf(record.dailyErrorEventsCount));
            contentValues.put(Strings.decode(""), Long.valueOf(record.dailyRealtimeEventsCount));
            // The number of updated rows is not checked. The returned record reflects the new
            // counts even if the update matched nothing.
            writableDatabase.update(Strings.decode(""), contentValues, Strings.decode(""), strArr);
            return record;
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), b_2.t(str), e);
            return record;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Only updates an existing row for the app id and never inserts. When no row matches, nothing
     * is stored and the miss is logged.
     */
    public final void updateConfigBlob(String str, byte[] bArr, String str2) {
        Preconditions.checkNotEmpty(str);
        checkThread();
        assertInitialized();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Strings.decode(""), bArr);
        contentValues.put(Strings.decode(""), str2);
        try {
            SQLiteDatabase writableDatabase = openDatabase();
            String[] strArr = {str};
            if (writableDatabase.update(Strings.decode(""), contentValues, Strings.decode(""), strArr) == 0L) {
                this.processor.D().error.log(Strings.decode(""), b_2.t(str));
            }
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), b_2.t(str), e);
        }
    }

    /**
     * Deletes expired rows first, then checks the batch time against now plus or minus
     * ManifestConfig.getPrimaryDefault(). With a window D, a timestamp below now-D and one above
     * now+D each log a warning, but both are still stored. The bytes are gzipped before the
     * insert, and a gzip IOException returns false without writing.
     */
    public final boolean saveBatch(Batch batch, boolean z) {
        checkThread();
        assertInitialized();
        Preconditions.checkNotEmpty(batch.getLabel());
        Preconditions.checkState(batch.getOrigin());
        deleteExpiredRows();
        long now = this.processor.n.currentTimeMillis();
        long timestamp = batch.getTimestamp();
        if (timestamp >= now - ManifestConfig.getPrimaryDefault()) {
            long timestamp2 = batch.getTimestamp();
            if (timestamp2 > ManifestConfig.getPrimaryDefault() + now) {
                this.processor.D().warn.log(Strings.decode(""), b_2.t(batch.getLabel()), now, batch.getTimestamp());
            }
        } else {
            this.processor.D().warn.log(Strings.decode(""), b_2.t(batch.getLabel()), now, batch.getTimestamp());
        }
        byte[] byteArray = batch.toByteArray();
        byte[] bArrGzip;
        try {
            EventUtils dataUtils = this.processor.dataUtils;
            EventProcessor.requireInitialized(dataUtils);
            bArrGzip = dataUtils.gzip(byteArray);
        } catch (IOException e) {
            this.processor.D().error.log(Strings.decode(""), b_2.t(batch.getLabel()), e);
            return false;
        }
        this.processor.D().verbose.log(Strings.decode(""), bArrGzip.length);
        ContentValues contentValues = new ContentValues();
        contentValues.put(Strings.decode(""), batch.getLabel());
        contentValues.put(Strings.decode(""), Long.valueOf(batch.getTimestamp()));
        contentValues.put(Strings.decode(""), bArrGzip);
        // The boolean is stored as the integer 1 or 0, and the session id column is only set when
        // the batch carries one, leaving it NULL otherwise.
        contentValues.put(Strings.decode(""), Integer.valueOf(z ? 1 : 0));
        if (batch.hasSessionId()) {
            contentValues.put(Strings.decode(""), Integer.valueOf(batch.getSessionId()));
        }
        try {
            // A plain insert, not CONFLICT_REPLACE, so a constraint clash returns -1 and the
            // method reports false instead of overwriting.
            if (openDatabase().insert(Strings.decode(""), null, contentValues) == -1L) {
                this.processor.D().error.log(Strings.decode(""), b_2.t(batch.getLabel()));
                return false;
            }
            return true;
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), b_2.t(batch.getLabel()), e);
            return false;
        }
    }

    /**
     * Returns the first column of the first row of a decoded raw query as a string, or null if
     * there is no row or the query fails. openDatabase is called outside the try block, so a
     * failure to open the database propagates to the caller.
     */
    public final String readSqliteVersion() {
        SQLiteDatabase writableDatabase = openDatabase();
        Cursor cursor = null;
        try {
            cursor = writableDatabase.rawQuery(Strings.decode(""), null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(0);
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Throttled cleanup. It runs only when the database file already exists, so the cleanup never
     * creates the database. The absolute gap between elapsedRealtime and the stored last-cleanup
     * time must exceed CLEANUP_INTERVAL. Math.abs also fires when the clock is below the stored
     * value: a last cleanup at 10000 and now 4000 gives a gap of 6000.
     */
    public final void deleteExpiredRows() {
        checkThread();
        assertInitialized();
        if (isDatabaseFileExists()) {
            long lastCleanup = this.processor.appInstanceIdsComponent.lastCleanup.get();
            long jElapsedRealtime = this.processor.n.elapsedRealtime();
            long abs = Math.abs(jElapsedRealtime - lastCleanup);
            if (abs > Settings2.CLEANUP_INTERVAL.get(null).longValue()) {
                // The timestamp is recorded before the delete runs, so a delete that throws is not
                // retried until another interval has passed.
                this.processor.appInstanceIdsComponent.lastCleanup.set(jElapsedRealtime);
                checkThread();
                assertInitialized();
                if (isDatabaseFileExists()) {
                    SQLiteDatabase writableDatabase = openDatabase();
                    String[] strArr = new String[2];
                    // Both arguments are bound as strings: the current wall-clock time and the
                    // same default window used by saveBatch.
                    strArr[0] = String.valueOf(this.processor.n.currentTimeMillis());
                    strArr[1] = String.valueOf(ManifestConfig.getPrimaryDefault());
                    int iDelete = writableDatabase.delete(Strings.decode(""), Strings.decode(""), strArr);
                    if (iDelete > 0) {
                        this.processor.D().verbose.log(Strings.decode(""), iDelete);
                    }
                }
            }
        }
    }

    /**
     * Rejects an empty list with IllegalArgumentException, and does nothing when the database file
     * does not exist. The ids are joined and wrapped, then placed into the SQL text itself instead
     * of being bound, so each element's toString must be numeric.
     */
    public final void deleteRowsByIds(List<Long> list) {
        checkThread();
        assertInitialized();
        if (list.size() == 0) {
            throw new IllegalArgumentException(Strings.decode(""));
        }
        if (!isDatabaseFileExists()) {
            return;
        }
        String strJoin = TextUtils.join(Strings.decode(""), list);
        int length = String.valueOf(strJoin).length();
        String strA = TextConcat.wrap("", new StringBuilder(length + 2), strJoin, "");
        int length2 = String.valueOf(strA).length();
        // The count query runs outside the try block, so a failure here throws rather than being
        // logged. A positive count only logs a warning, and the statement below still runs.
        if (queryLong(new StringBuilder(length2 + 80)
                .append(Strings.decode("")).append(strA)
                .append(Strings.decode("")).toString(), (String[]) null) > 0L) {
            this.processor.D().warn.log(Strings.decode(""));
        }
        try {
            SQLiteDatabase writableDatabase = openDatabase();
            int capacity = String.valueOf(strA).length() + 127;
            // Integer.MAX_VALUE is appended into the statement text. A SQLiteException from
            // execSQL is logged and not rethrown.
            writableDatabase.execSQL(new StringBuilder(capacity)
                    .append(Strings.decode(""))
                    .append(strA).append(Strings.decode(""))
                    .append(Integer.MAX_VALUE).append(Strings.decode("")).toString());
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), e);
        }
    }

    /**
     * Maps Android's Cursor type codes: 1 is FIELD_TYPE_INTEGER, returned as a Long, 2 is
     * FIELD_TYPE_FLOAT, returned as a Double, and 3 is FIELD_TYPE_STRING, returned as a String. 0
     * (NULL), 4 (BLOB) and any other code are logged and yield null. Callers treat null as a value
     * that cannot be used.
     */
    public final Object readCursorValue(Cursor cursor, int i) {
        int type = cursor.getType(i);
        if (type == 0) {
            this.processor.D().error.log(Strings.decode(""));
            return null;
        }
        if (type == 1) {
            return Long.valueOf(cursor.getLong(i));
        }
        if (type == 2) {
            return Double.valueOf(cursor.getDouble(i));
        }
        if (type == 3) {
            return cursor.getString(i);
        }
        if (type != 4) {
            this.processor.D().error.log(Strings.decode(""), type);
            return null;
        }
        this.processor.D().error.log(Strings.decode(""));
        return null;
    }

    /**
     * Returns the counter value before incrementing it, inside a transaction. A stored 7 becomes 8
     * and 7 is returned; with no row, a row of zeros is inserted, then set to 1, and 0 is
     * returned. A return of -1 means the insert or update failed.
     */
    public final long nextCounterValue(String str, String str2) {
        Preconditions.checkNotEmpty(str);
        // The counter column is fixed; the second argument is not read.
        String column = Strings.decode("");
        Preconditions.checkNotEmpty(column);
        checkThread();
        assertInitialized();
        SQLiteDatabase writableDatabase = openDatabase();
        writableDatabase.beginTransaction();
        long result = 0L;
        try {
            long current = queryLongOrDefault(new StringBuilder(48).append(Strings.decode("")).append(column)
                    .append(Strings.decode("")).toString(), new String[]{str}, -1L);
            // queryLongOrDefault gives -1 when there is no row, so -1 is the signal to insert a
            // fresh row before incrementing.
            if (current == -1L) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(Strings.decode(""), str);
                Integer zero = 0;
                contentValues.put(Strings.decode(""), zero);
                contentValues.put(Strings.decode(""), zero);
                if (writableDatabase.insertWithOnConflict(Strings.decode(""), null, contentValues, 5) == -1L) {
                    this.processor.D().error.log(Strings.decode(""), b_2.t(str), column);
                    // This returns before setTransactionSuccessful, so endTransaction in the
                    // finally block rolls back the whole transaction.
                    return -1L;
                }
                current = 0L;
            }
            result = current;
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put(Strings.decode(""), str);
            contentValues2.put(column, Long.valueOf(1L + current));
            String[] strArr = {str};
            if (writableDatabase.update(Strings.decode(""), contentValues2, Strings.decode(""), strArr) == 0L) {
                this.processor.D().error.log(Strings.decode(""), b_2.t(str), column);
                return -1L;
            }
            writableDatabase.setTransactionSuccessful();
            return current;
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), b_2.t(str), column, e);
            // By this point the transaction is rolled back. result is still 0 if the failure came
            // before the current value was copied, and equals that value otherwise.
            return result;
        } finally {
            writableDatabase.endTransaction();
        }
    }

    /**
     * Returns the first column of a decoded count query for the app id, or 0 when the query yields
     * no row. It does not call checkThread itself; openDatabase does, and a SQLite error is
     * rethrown.
     */
    public final long countForApp(String str) {
        Preconditions.checkNotEmpty(str);
        String[] strArr = {str};
        return queryLongOrDefault(Strings.decode(""), strArr, 0L);
    }

    /**
     * Stores the serialized Event under a name and two numeric keys with CONFLICT_REPLACE. The
     * Long argument may be null, which is stored as SQL NULL. Returns false if the insert reports
     * -1 or throws.
     */
    public final boolean saveEvent(String str, Long l, long j, Event event) {
        checkThread();
        assertInitialized();
        Preconditions.checkNotNull(event);
        Preconditions.checkNotEmpty(str);
        byte[] byteArray = event.toByteArray();
        this.processor.D().verbose.log(Strings.decode(""), this.processor.t().maskEventName(str), byteArray.length);
        ContentValues contentValues = new ContentValues();
        contentValues.put(Strings.decode(""), str);
        contentValues.put(Strings.decode(""), l);
        contentValues.put(Strings.decode(""), Long.valueOf(j));
        contentValues.put(Strings.decode(""), byteArray);
        try {
            if (openDatabase().insertWithOnConflict(Strings.decode(""), null, contentValues, 5) == -1L) {
                this.processor.D().error.log(Strings.decode(""), b_2.t(str));
                return false;
            }
            return true;
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), b_2.t(str), e);
            return false;
        }
    }

    /**
     * Reads one stored Event blob by a single bound argument and turns its items into a Bundle. It
     * returns null when there is no row, when the blob does not parse, or on SQLiteException.
     */
    public final Bundle readEventParams(String str) {
        checkThread();
        assertInitialized();
        Cursor cursor = null;
        try {
            SQLiteDatabase writableDatabase = openDatabase();
            String[] strArr = {str};
            cursor = writableDatabase.rawQuery(Strings.decode(""), strArr);
            if (!cursor.moveToFirst()) {
                this.processor.D().verbose.log(Strings.decode(""));
                return null;
            }
            byte[] blob = cursor.getBlob(0);
            Event event;
            try {
                event = EventUtils.mergeFrom(Event.newBuilder(), blob).build();
            } catch (IOException e) {
                this.processor.D().error.log(Strings.decode(""), b_2.t(str), e);
                return null;
            }
            EventProcessor.requireInitialized(this.processor.dataUtils);
            List<MessageProto> itemsList = event.getItems();
            Bundle bundle = new Bundle();
            for (MessageProto item : itemsList) {
                String name = item.getName();
                // Each item contributes at most one entry, picked in fixed priority: scale as
                // double, then ratio as float, then value as string, then count as long. Items
                // with none of these are skipped, and a repeated name overwrites the earlier entry
                // in the Bundle.
                if (item.hasScale()) {
                    bundle.putDouble(name, item.getScale());
                } else if (item.hasRatio()) {
                    bundle.putFloat(name, item.getRatio());
                } else if (item.hasValue()) {
                    bundle.putString(name, item.getValue());
                } else if (item.hasCount()) {
                    bundle.putLong(name, item.getCount());
                }
            }
            return bundle;
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Checks for the file at the context's database path without opening it. Callers use this to
     * avoid creating the database just to clean up or delete rows.
     */
    public final boolean isDatabaseFileExists() {
        d_2 measurement = this.processor;
        Context context = measurement.a;
        return context.getDatabasePath(Strings.decode("")).exists();
    }

    /**
     * Works in three stages: find an app id and row key with a raw query, then load and parse that
     * row's Batch into tracker.label, then feed each matching event to tracker.a in the decoded
     * order. When j2 is -1, the row filter is omitted from both the lookup and the event query.
     * Every early return leaves the tracker partly filled.
     */
    public final void loadBatchEvents(String str, long j, long j2, LoadTracker tracker) {
        checkThread();
        assertInitialized();
        String appId = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase writableDatabase = openDatabase();
            String rowKey;
            // Always true: no app id is passed to this lookup.
            if (TextUtils.isEmpty(null)) {
                // The argument array and the filter text are chosen together: with j2 set there
                // are two bound values and a filter fragment, and without it only one value and no
                // fragment.
                String[] strArr = j2 != -1L
                        ? new String[]{String.valueOf(j2), String.valueOf(j)}
                        : new String[]{String.valueOf(j)};
                String filter = j2 != -1L ? Strings.decode("") : "";
                cursor = writableDatabase.rawQuery(new StringBuilder(filter.length() + 148)
                        .append(Strings.decode(""))
                        .append(filter)
                        .append(Strings.decode(""))
                        .toString(), strArr);
                if (!cursor.moveToFirst()) {
                    return;
                }
                appId = cursor.getString(0);
                rowKey = cursor.getString(1);
                // Each intermediate cursor is closed before the variable is reused, because the
                // finally block closes only the last cursor assigned.
                cursor.close();
            } else {
                String[] strArr = j2 != -1L ? new String[]{null, String.valueOf(j2)}
                        : new String[]{null};
                String filter = j2 != -1L ? Strings.decode("") : "";
                cursor = writableDatabase.rawQuery(new StringBuilder(filter.length() + 84)
                        .append(Strings.decode(""))
                        .append(filter).append(Strings.decode(""))
                        .toString(), strArr);
                if (!cursor.moveToFirst()) {
                    return;
                }
                rowKey = cursor.getString(0);
                cursor.close();
            }
            String[] columns = {Strings.decode("")};
            String[] selectionArgs = {appId, rowKey};
            String table = Strings.decode("");
            String selection = Strings.decode("");
            String orderBy = Strings.decode("");
            String limit = Strings.decode("");
            cursor = writableDatabase.query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
            if (!cursor.moveToFirst()) {
                this.processor.D().error.log(Strings.decode(""), b_2.t(appId));
                return;
            }
            byte[] blob = cursor.getBlob(0);
            Batch batch;
            try {
                batch = (Batch) EventUtils.mergeFrom(Batch.newBuilder(), blob).build();
            } catch (IOException e) {
                this.processor.D().error.log(Strings.decode(""), b_2.t(appId), e);
                return;
            }
            // Extra rows are only warned about. The first batch found is the one given to the
            // tracker.
            if (cursor.moveToNext()) {
                this.processor.D().warn.log(Strings.decode(""), b_2.t(appId));
            }
            cursor.close();
            tracker.label = batch;
            String selection2;
            String[] selectionArgs2;
            if (j2 != -1L) {
                selection2 = Strings.decode("");
                selectionArgs2 = new String[]{appId, rowKey, String.valueOf(j2)};
            } else {
                selection2 = Strings.decode("");
                selectionArgs2 = new String[]{appId, rowKey};
            }
            String[] columns2 = {Strings.decode(""), Strings.decode(""),
                    Strings.decode(""), Strings.decode("")};
            String table2 = Strings.decode("");
            String orderBy2 = Strings.decode("");
            cursor = writableDatabase.query(table2, columns2, selection2, selectionArgs2, null, null, orderBy2,
                    null);
            if (!cursor.moveToFirst()) {
                this.processor.D().warn.log(Strings.decode(""), b_2.t(appId));
                return;
            }
            do {
                long rowId = cursor.getLong(0);
                byte[] eventBlob = cursor.getBlob(3);
                EventBuilder builder;
                try {
                    builder = EventUtils.mergeFrom(Event.newBuilder(), eventBlob);
                } catch (IOException e) {
                    this.processor.D().error.log(Strings.decode(""), b_2.t(appId), e);
                    // In a do-while loop, continue jumps to the moveToNext condition, so an event
                    // that fails to parse is skipped and the loop goes on with the next row.
                    continue;
                }
                builder.setName(cursor.getString(1));
                long eventTimestamp = cursor.getLong(2);
                // When this builder has already produced a message, copyOnWrite gives it a fresh
                // copy, so the direct timestamp write does not change an Event already built. The
                // isBuilt flag is then cleared.
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                Event.setTimestamp(builder.message, eventTimestamp);
                // The tracker decides whether to go on: a false result stops reading events at
                // once, and the cursor is closed in finally.
                if (!tracker.a(rowId, builder.build())) {
                    return;
                }
            } while (cursor.moveToNext());
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), b_2.t(appId), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the first column of the first row. An empty result is turned into an
     * SQLiteException, and every SQLiteException is logged and rethrown, so callers must catch it
     * or let it propagate.
     */
    public final long queryLong(String str, String[] strArr) {
        SQLiteDatabase writableDatabase = openDatabase();
        Cursor cursor = null;
        try {
            cursor = writableDatabase.rawQuery(str, strArr);
            if (!cursor.moveToFirst()) {
                throw new SQLiteException(Strings.decode(""));
            }
            return cursor.getLong(0);
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), str, e);
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Like queryLong, except that an empty result returns the given default instead of throwing.
     * Real SQLite errors are still logged and rethrown.
     */
    public final long queryLongOrDefault(String str, String[] strArr, long j) {
        SQLiteDatabase writableDatabase = openDatabase();
        Cursor cursor = null;
        try {
            cursor = writableDatabase.rawQuery(str, strArr);
            if (!cursor.moveToFirst()) {
                return j;
            }
            return cursor.getLong(0);
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), str, e);
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * These three methods drive a transaction on the handle from openDatabase. Callers must call
     * setTransactionSuccessful2 before endTransaction2, or the work is rolled back, and should
     * call endTransaction2 in a finally block. Thread checking comes from openDatabase.
     */
    public final void beginTransaction2() {
        assertInitialized();
        openDatabase().beginTransaction();
    }

    public final void setTransactionSuccessful2() {
        assertInitialized();
        openDatabase().setTransactionSuccessful();
    }

    public final void endTransaction2() {
        assertInitialized();
        openDatabase().endTransaction();
    }

    /**
     * Every database access goes through here: checkThread runs first, then the helper's writable
     * database is returned. An open failure is logged as a warning and rethrown, not swallowed.
     */
    public final SQLiteDatabase openDatabase() {
        checkThread();
        try {
            return this.databaseHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            this.processor.D().warn.log(Strings.decode(""), e);
            throw e;
        }
    }

    /**
     * Reads nine columns for an app id and name into a ServiceRecord. Index 3 and index 8 default
     * to 0 when NULL, and indexes 4, 5 and 6 stay null. The flag at index 7 is true only for a
     * stored 1, so 2 reads as false. Returns null when there is no row or on SQLiteException.
     */
    public final ServiceRecord readTriggerRecord(String str, String str2) {
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotEmpty(str2);
        checkThread();
        assertInitialized();
        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(Strings.decode(""), Strings.decode(""),
                Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""),
                Strings.decode(""), Strings.decode(""), Strings.decode("")));
        Cursor cursor = null;
        try {
            SQLiteDatabase writableDatabase = openDatabase();
            String[] strArr = arrayList.toArray(new String[0]);
            String[] strArr2 = {str, str2};
            cursor = writableDatabase.query(Strings.decode(""), strArr, Strings.decode(""),
                    strArr2, null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            long j = cursor.getLong(0);
            long j2 = cursor.getLong(1);
            long j3 = cursor.getLong(2);
            long j4 = cursor.isNull(3) ? 0L : cursor.getLong(3);
            Long lValueOf = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
            Long lValueOf2 = cursor.isNull(5) ? null : Long.valueOf(cursor.getLong(5));
            Long lValueOf3 = cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6));
            Boolean boolValueOf = cursor.isNull(7) ? null : Boolean.valueOf(cursor.getLong(7) == 1L);
            long j5 = cursor.isNull(8) ? 0L : cursor.getLong(8);
            // Column 8 is passed before column 2 in the constructor, so the constructor's argument
            // order is not the column order, and a reordering must follow the constructor's
            // signature.
            ServiceRecord record = new ServiceRecord(str, str2, j, j2, j5, j3, j4, lValueOf, lValueOf2, lValueOf3,
                    boolValueOf);
            // Duplicate rows for the same key pair are logged. The first row's record is still
            // returned.
            if (cursor.moveToNext()) {
                this.processor.D().error.log(Strings.decode(""), b_2.t(str));
            }
            return record;
        } catch (SQLiteException e) {
            this.processor.D().error.log(Strings.decode(""), b_2.t(str), this.processor.t().maskEventName(str2), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
