/*
 * An ID3 MLLT frame carried as a Parcelable. The parcel constructor and writeToParcel move the
 * three counts and the two deviation arrays in the same order. CREATOR is the static field Android
 * uses to rebuild frames from a parcel. Equality and hashing cover only those five values.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

// An ID3 MPEG location lookup table frame: the bytes and milliseconds between reference frames, and each reference's
// deviation from them.
public final class MlltFrame extends NamedParcelable {
    public static final Parcelable.Creator<MlltFrame> CREATOR = new Parcelable.Creator<MlltFrame>() {
        @Override
        public MlltFrame createFromParcel(Parcel in) {
            return new MlltFrame(in);
        }

        @Override
        public MlltFrame[] newArray(int size) {
            return new MlltFrame[size];
        }
    };

    public final int mpegFramesBetweenReference;
    public final int bytesBetweenReference;
    public final int millisBetweenReference;
    public final int[] bytesDeviations;
    public final int[] millisDeviations;

    public MlltFrame(int mpegFramesBetweenReference, int bytesBetweenReference, int millisBetweenReference,
                     int[] bytesDeviations, int[] millisDeviations) {
        super(StringDecoder.decode(""));
        this.mpegFramesBetweenReference = mpegFramesBetweenReference;
        this.bytesBetweenReference = bytesBetweenReference;
        this.millisBetweenReference = millisBetweenReference;
        // The deviation arrays are kept as passed, not copied.
        this.bytesDeviations = bytesDeviations;
        this.millisDeviations = millisDeviations;
    }

    public MlltFrame(Parcel in) {
        super(StringDecoder.decode(""));
        // Reads in the order writeToParcel writes: three ints, then the byte deviations, then the
        // millisecond deviations; changing the order on only one side misreads the parcel.
        this.mpegFramesBetweenReference = in.readInt();
        this.bytesBetweenReference = in.readInt();
        this.millisBetweenReference = in.readInt();
        // createIntArray reads the length-prefixed array that writeIntArray wrote.
        this.bytesDeviations = in.createIntArray();
        this.millisDeviations = in.createIntArray();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MlltFrame other = (MlltFrame) obj;
        return this.mpegFramesBetweenReference == other.mpegFramesBetweenReference
                && this.bytesBetweenReference == other.bytesBetweenReference
                && this.millisBetweenReference == other.millisBetweenReference
                && Arrays.equals(this.bytesDeviations, other.bytesDeviations)
                && Arrays.equals(this.millisDeviations, other.millisDeviations);
    }

    @Override
    public final int hashCode() {
        // 527 is 17 times 31, so the seed is 17 with mpegFramesBetweenReference folded in. With
        // the values 1, 2 and 3 and two empty arrays (each hashing to 1), the result is 487681585.
        int result = 527 + this.mpegFramesBetweenReference;
        result = result * 31 + this.bytesBetweenReference;
        result = result * 31 + this.millisBetweenReference;
        result = result * 31 + Arrays.hashCode(this.bytesDeviations);
        return result * 31 + Arrays.hashCode(this.millisDeviations);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mpegFramesBetweenReference);
        dest.writeInt(this.bytesBetweenReference);
        dest.writeInt(this.millisBetweenReference);
        dest.writeIntArray(this.bytesDeviations);
        dest.writeIntArray(this.millisDeviations);
    }
}
