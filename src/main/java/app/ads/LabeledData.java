/*
 * Parcelable value pairing a string label with a byte array, compared and hashed by the content of
 * both fields. The parcel constructor and writeToParcel use the same field order, label first,
 * then bytes.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class LabeledData extends NamedParcelable {
    public static final Parcelable.Creator<LabeledData> CREATOR = new DataCreator();
    public final String label;
    public final byte[] data;

    public LabeledData(Parcel parcel) {
        super(app.ads.StringDecoder.decode(""));
        String readString = parcel.readString();
        int i = DeviceUtils2.sdkVersion;
        this.label = readString;
        this.data = parcel.createByteArray();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LabeledData.class != obj.getClass()) {
            return false;
        }
        LabeledData labeledData = (LabeledData) obj;
        // Data is compared with Arrays.equals, so separate arrays holding the same bytes count as
        // equal.
        return DeviceUtils2.equalsNullSafe(this.label, labeledData.label) && Arrays.equals(this.data, labeledData.data);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        String str = this.label;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        // Example: a null label and null data give (0 + 527) * 31 + 0 = 16337, since
        // Arrays.hashCode returns 0 for null; an empty array adds 1, giving 16338.
        return Arrays.hashCode(this.data) + (((hashCode + 527) * 31) + 0);
    }

    @Override
    public final String toString() {
        String str = this.name;
        String str2 = this.label;
        int length = String.valueOf(str).length();
        int length2 = String.valueOf(str2).length();
        // Capacity counts a null field as the four characters of "null", as String.valueOf gives.
        StringBuilder sb = new StringBuilder(length + 8 + length2);
        return format.TextJoin.join(sb, str, "", str2);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.label);
        parcel.writeByteArray(this.data);
    }

    public LabeledData(String str, byte[] bArr) {
        super(app.ads.StringDecoder.decode(""));
        this.label = str;
        this.data = bArr;
    }
}
