/*
 * Rebuilds a ConditionalUserProperty from a Parcel: it validates the object header to learn where
 * the object ends, then reads field headers up to that position, stores each known field by its
 * number and passes all eleven values to the constructor. Numbers 2 to 12 mirror
 * ConditionalUserProperty.writeToParcel, and fields may arrive in any order.
 */
package app.measurement2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.ParcelReader;

public final class ConditionalUserPropertyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Defaults kept when a field is absent from the parcel: 0 for the longs, null for strings
        // and parcels, false for active.
        long creationTime = 0L;
        long triggerTimeout = 0L;
        long timeToLive = 0L;
        String name = null;
        String origin = null;
        UserAttributeParcel value = null;
        String triggerEventName = null;
        EventParcel triggerEvent = null;
        EventParcel timedOutEvent = null;
        EventParcel expiredEvent = null;
        boolean active = false;
        // The loop stops once the read position reaches end, so data after this object is not
        // consumed.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field number,
            // while the full header still goes to each reader; for example header 524293 selects
            // case 5.
            switch ((char)header) {
                case 12: {
                    expiredEvent = ParcelReader.createParcelable(parcel, header, EventParcel.CREATOR);
                    break;
                }
                case 11: {
                    timeToLive = ParcelReader.readLong(parcel, header);
                    break;
                }
                case 10: {
                    timedOutEvent = ParcelReader.createParcelable(parcel, header, EventParcel.CREATOR);
                    break;
                }
                case 9: {
                    triggerTimeout = ParcelReader.readLong(parcel, header);
                    break;
                }
                case 8: {
                    triggerEvent = ParcelReader.createParcelable(parcel, header, EventParcel.CREATOR);
                    break;
                }
                case 7: {
                    triggerEventName = ParcelReader.createString(parcel, header);
                    break;
                }
                case 6: {
                    active = ParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 5: {
                    creationTime = ParcelReader.readLong(parcel, header);
                    break;
                }
                case 4: {
                    value = ParcelReader.createParcelable(parcel, header, UserAttributeParcel.CREATOR);
                    break;
                }
                case 3: {
                    origin = ParcelReader.createString(parcel, header);
                    break;
                }
                case 2: {
                    name = ParcelReader.createString(parcel, header);
                    break;
                }
                // Unknown numbers are skipped rather than rejected, so a parcel with extra fields
                // still decodes; a repeated number overwrites the earlier value.
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ConditionalUserProperty(name, origin, value, creationTime, active, triggerEventName, triggerEvent, triggerTimeout, timedOutEvent, timeToLive, expiredEvent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConditionalUserProperty[size];
    }
}
