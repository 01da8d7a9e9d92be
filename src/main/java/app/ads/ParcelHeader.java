/*
 * Parcelable record of two ints, a string and a long, written field by field as tagged entries
 * inside an object header that writeToParcel opens and closes.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.ParametersAreNonnullByDefault;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

@ParametersAreNonnullByDefault
public final class ParcelHeader extends AbstractSafeParcelable
{
	public static final Parcelable.Creator<ParcelHeader> CREATOR = new SiParcelCreator();
	
	public final int major;
	public final int minor;
	public final String name;
	public final long timeMillis;
	
	public ParcelHeader(int major, int minor, String name, long timeMillis)
	{
		this.major = major;
		this.minor = minor;
		this.name = name;
		this.timeMillis = timeMillis;
	}
	
	@Override
	public final void writeToParcel(Parcel parcel, int flags)
	{
		int elementSize = ParcelWriter.beginObjectHeader(parcel, 20293);
		// The field 1 header below is 262145 = (4 << 16) | 1, a 4-byte int; 262146 is field 2
		// built the same way.
		int major = this.major;
		// field header: (payload length << 16) | field id
		parcel.writeInt(262145);
		parcel.writeInt(major);
		int minor = this.minor;
		parcel.writeInt(262146);
		parcel.writeInt(minor);
		ParcelWriter.writeString(parcel, 3, name, false);
		long timeMillis = this.timeMillis;
		// 524292 = (8 << 16) | 4, the header for field 4, an 8-byte long.
		parcel.writeInt(524292);
		parcel.writeLong(timeMillis);
		// Closes the header opened above, using the value that beginObjectHeader returned.
		ParcelWriter.finishObjectHeader(parcel, elementSize);
	}
}
