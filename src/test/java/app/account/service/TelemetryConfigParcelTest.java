/*
 * Each test writes a parcel, rewinds it to position zero and reads it back through a creator. The
 * first round-trips a whole config and checks that reading stops exactly at the config's end. The
 * second checks that a field id the reader does not know is skipped by its size, and that field
 * data without the 20293 object header is refused.
 */
package app.account.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import safeparcel.ParcelReader;
import safeparcel.ParcelWriter;

/** The safe-parcel format as the first commit's parcelables write it and their creators read it, through a real Parcel. */
@RunWith(RobolectricTestRunner.class)
public class TelemetryConfigParcelTest {

    @Test
    public void configIsReadBackByItsCreatorAndTheReadStopsAtItsEnd() {
        TelemetryConfig config = new TelemetryConfig(new VersionRange(3, true, false, 7, 9), true, false, new int[] {1, 2, 3}, 42, null);
        Parcel parcel = Parcel.obtain();
        try {
            config.writeToParcel(parcel, 0);
            // The 99 after the config is read at the end of the test, and it comes back only if
            // the creator consumed exactly the config's bytes.
            parcel.writeInt(99);
            parcel.setDataPosition(0);

            TelemetryConfig read = TelemetryConfig.CREATOR.createFromParcel(parcel);

            assertEquals(3, read.policy.version);
            assertTrue(read.policy.inclusiveMin);
            assertFalse(read.policy.inclusiveMax);
            assertEquals(7, read.policy.minValue);
            assertEquals(9, read.policy.maxValue);
            assertTrue(read.allowBackground);
            assertFalse(read.allowForeground);
            assertArrayEquals(new int[] {1, 2, 3}, read.featureIds);
            assertEquals(42, read.sequenceNumber);
            assertNull(read.excludedIds);
            assertEquals(99, parcel.readInt());
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void unknownFieldIsSkippedAndAParcelWithoutObjectHeaderIsRefused() {
        Parcel parcel = Parcel.obtain();
        try {
            int start = ParcelWriter.beginObjectHeader(parcel, 20293);
            ParcelWriter.writeString(parcel, 9, "a field of a later version", false);
            // This is a short-form header: 262145 is 4 << 16 | 1, a four-byte field with id 1,
            // whose payload 5 the assertion reads as the version.
            parcel.writeInt(262145);
            parcel.writeInt(5);
            ParcelWriter.finishObjectHeader(parcel, start);
            parcel.setDataPosition(0);
            assertEquals(5, VersionRange.CREATOR.createFromParcel(parcel).version);

            // Emptying the parcel lets the same field be written again with no enclosing object
            // header.
            parcel.setDataSize(0);
            parcel.writeInt(262145);
            parcel.writeInt(5);
            parcel.setDataPosition(0);
            assertThrows(ParcelReader.ParseException.class, () -> VersionRange.CREATOR.createFromParcel(parcel));
        } finally {
            parcel.recycle();
        }
    }
}
