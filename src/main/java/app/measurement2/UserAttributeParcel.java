/*
 * Carries one named user attribute with its timestamp, its origin and a value that is a Long,
 * Double or String, in a form Android can parcel. UserAttributeParcelCreator.createFromParcel uses
 * the field-by-field constructor. The other constructors build a type-2 parcel from a raw value or
 * a UserAttributeEntry. writeToParcel delegates to UserAttributeParcelCreator.writeValue, and
 * getValue returns the first value field that is set.
 */
package app.measurement2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import safeparcel.AbstractSafeParcelable;
import strings.Strings;

public final class UserAttributeParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new UserAttributeParcelCreator();
    public final int valueType;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String stringValue;
    public final String origin;

    public UserAttributeParcel(int valueType, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.valueType = valueType;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // For valueType 1, floatValue is widened into doubleValue and the doubleValue argument is
        // ignored; every other type takes doubleValue directly. No float field is kept, so
        // writeValue writes no float.
        if (valueType == 1) {
            this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i2) {
        UserAttributeParcelCreator.writeValue(this, parcel, i2);
    }

    public UserAttributeParcel(UserAttributeEntry userAttributeEntry) {
        this(userAttributeEntry.name, userAttributeEntry.timestamp, userAttributeEntry.value, userAttributeEntry.origin);
    }

    /**
     * Requires a non-empty name and stores the value in one field chosen by its runtime type.
     * Integer, Float, Boolean or any other type throws IllegalArgumentException, while null leaves
     * all three value fields null.
     */
    public UserAttributeParcel(String string, long l2, Object object, String string2) {
        Preconditions.checkNotEmpty(string);
        this.valueType = 2;
        this.name = string;
        this.timestamp = l2;
        this.origin = string2;
        if (object == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (object instanceof Long) {
            this.longValue = (Long)object;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (object instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String)object;
        } else if (object instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double)object;
            this.stringValue = null;
        } else {
            throw new IllegalArgumentException(Strings.decode(""));
        }
    }

    /**
     * Checks longValue, then doubleValue, then stringValue. The raw-value constructor sets at most
     * one of them, so the order only matters for parcels read with several fields set.
     */
    public final Object getValue() {
        Long l2 = this.longValue;
        if (l2 != null) {
            return l2;
        }
        Double d2 = this.doubleValue;
        if (d2 != null) {
            return d2;
        }
        String string = this.stringValue;
        if (string != null) {
            return string;
        }
        return null;
    }
}
