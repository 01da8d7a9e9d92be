/*
 * Parcelable holding a version and a payload that is kept either as raw bytes or as a parsed
 * BoxWriter. The constructor stores raw bytes and then checks that exactly one form is present.
 * Writing emits the version as field 1 and the bytes as field 2, converting the parsed form with
 * toByteArray when no raw bytes are kept.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;
import text.Strings;

public final class PayloadParcel extends safeparcel.AbstractSafeParcelable
{

    public PayloadParcel(int i, byte abyte0[])
    {
        version = i;
        parsedData = null;
        rawData = abyte0;
        // Null bytes make this throw, since neither form is then set.
        validateState();
    }

    // Exactly one of the parsed data and the raw bytes must be set.
    public final void validateState()
    {
        // Returns at once when exactly one form is present; each invalid case throws its own
        // message.
        if(parsedData == null && rawData != null || parsedData != null && rawData == null)
            return;
        if(parsedData != null && rawData != null)
            throw new IllegalStateException(Strings.decode(""));
        if(parsedData == null && rawData == null)
            throw new IllegalStateException(Strings.decode(""));
        else
            throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The returned position is needed to close the header once all fields are written.
        i = safeparcel.ParcelWriter.beginHeader(parcel, 20293);
        int j = version;
        // Header of field 1 holding a 4-byte int.
        parcel.writeInt(0x40001);
        parcel.writeInt(j);
        byte abyte0[] = rawData;
        byte abyte1[] = abyte0;
        // Raw bytes are used when present; the parsed form is only converted when they are null.
        if(abyte0 == null)
            abyte1 = parsedData.toByteArray();
        safeparcel.ParcelWriter.writeBytes(parcel, 2, abyte1, false);
        safeparcel.ParcelWriter.finishHeader(parcel, i);
    }

    public static final Parcelable.Creator<PayloadParcel> CREATOR = new PayloadParcelCreator();
    public final int version;
    public byte rawData[];
    public BoxWriter parsedData;
}
