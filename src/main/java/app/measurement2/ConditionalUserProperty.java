/*
 * Carries one user attribute value with its name, origin, creation time, active flag, trigger
 * event name, trigger timeout, time to live and three event parcels, and writes it into an Android
 * Parcel as numbered fields 2 through 12. ConditionalUserPropertyCreator reads the same numbers
 * back into the eleven-argument constructor, so a field's number must be changed in both places
 * together.
 */
package app.measurement2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class ConditionalUserProperty extends AbstractSafeParcelable {
    public String name;
    public final EventParcel expiredEvent;
    public long triggerTimeout;
    public EventParcel timedOutEvent;
    public String triggerEventName;
    public final EventParcel triggerEvent;
    public UserAttributeParcel value;
    public long creationTime;
    public boolean active;
    public final long timeToLive;
    public String origin;

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; it routes to
     * ConditionalUserPropertyCreator, which decodes the numbered fields written below.
     */
    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new ConditionalUserPropertyCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // n is kept for finishObjectHeader at the end, so every field must be written between
        // these two calls.
        int n = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, name, false);
        ParcelWriter.writeString(parcel, 3, origin, false);
        ParcelWriter.writeParcelable(parcel, 4, value, flags, false);
        long creationTime = this.creationTime;
        // Long and boolean fields are written by hand as a header int followed by the value; the
        // low 16 bits of 524293 give 5, the number the creator's (char)header switch maps to
        // creationTime, and 262150, 524297 and 524299 likewise give 6, 9 and 11.
        parcel.writeInt(524293);
        parcel.writeLong(creationTime);
        int active = this.active ? 1 : 0;
        parcel.writeInt(262150);
        parcel.writeInt(active);
        ParcelWriter.writeString(parcel, 7, triggerEventName, false);
        ParcelWriter.writeParcelable(parcel, 8, triggerEvent, flags, false);
        long triggerTimeout = this.triggerTimeout;
        parcel.writeInt(524297);
        parcel.writeLong(triggerTimeout);
        ParcelWriter.writeParcelable(parcel, 10, timedOutEvent, flags, false);
        long timeToLive = this.timeToLive;
        parcel.writeInt(524299);
        parcel.writeLong(timeToLive);
        ParcelWriter.writeParcelable(parcel, 12, expiredEvent, flags, false);
        ParcelWriter.finishObjectHeader(parcel, n);
    }

    /**
     * Copies every field by assignment, so the copy shares the same UserAttributeParcel and
     * EventParcel objects with the source rather than owning new ones.
     */
    public ConditionalUserProperty(ConditionalUserProperty conditionalUserProperty) {
        this.name = conditionalUserProperty.name;
        this.origin = conditionalUserProperty.origin;
        this.value = conditionalUserProperty.value;
        this.creationTime = conditionalUserProperty.creationTime;
        this.active = conditionalUserProperty.active;
        this.triggerEventName = conditionalUserProperty.triggerEventName;
        this.triggerEvent = conditionalUserProperty.triggerEvent;
        this.triggerTimeout = conditionalUserProperty.triggerTimeout;
        this.timedOutEvent = conditionalUserProperty.timedOutEvent;
        this.timeToLive = conditionalUserProperty.timeToLive;
        this.expiredEvent = conditionalUserProperty.expiredEvent;
    }

    public ConditionalUserProperty(String name, String origin, UserAttributeParcel value, long creationTime, boolean active, String triggerEventName, EventParcel triggerEvent, long triggerTimeout, EventParcel timedOutEvent, long timeToLive, EventParcel expiredEvent) {
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.creationTime = creationTime;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.triggerEvent = triggerEvent;
        this.triggerTimeout = triggerTimeout;
        this.timedOutEvent = timedOutEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
