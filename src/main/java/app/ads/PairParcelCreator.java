/*
 * Rebuilds a PairParcel from a parcel in field-header format: the header read first gives the end
 * position, and fields are read by id until that position is reached.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

/**
 * A custom {@link android.os.Parcelable.Creator} for {@link PairParcel} objects.
 */
public final class PairParcelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int validateObjectHeader = ParcelReader.readHeader(parcel);
		int i = 0;
		int i2 = 0;
		while (parcel.dataPosition() < validateObjectHeader) {
			int readInt = parcel.readInt();
			// The low 16 bits of each field header hold the id. Ids 1 and 2 fill the two ints,
			// unknown ids are skipped, and a missing field stays 0.
			switch ((char) readInt) {
				case 1:
					i = ParcelReader.readIntField(parcel, readInt);
					break;
				case 2:
					i2 = ParcelReader.readIntField(parcel, readInt);
					break;
				default:
					ParcelReader.skipUnknownField(parcel, readInt);
					break;
			}
		}
		ParcelReader.finishHeader(parcel, validateObjectHeader);
		return new PairParcel(i, i2);
	}

	@Override
	public final Object[] newArray(int size) {
		return new PairParcel[size];
	}
}
