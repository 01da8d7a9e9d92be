/*
 * The first two tests build an AppInfoBundler from the app's own ApplicationInfo and take the
 * signal from its two nested get calls. The signal fills an empty Bundle, and the tests read the
 * entries back under the same hidden keys. The third test writes an AdSession3 to a Parcel,
 * rewinds it and reads it with its creator.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app-info request signal and the SDK version parcel that goes with the signals. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoSignalTest {

    @Test
    @SuppressWarnings("unchecked")
    public void appInfoSignalWritesPackageAndVersionIntoTheRequestBundle() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // The version values are set on the fetched PackageInfo itself, so the test knows what the
        // bundle should hold.
        packageInfo.versionCode = 7;
        packageInfo.versionName = "1.7";
        Bundle bundle = new Bundle();

        Callback5<Bundle> signal = new AppInfoBundler(context.getApplicationInfo(), packageInfo).get().get();
        signal.accept(bundle);

        assertEquals(context.getPackageName(), bundle.getString(StringDecoder.decode("OA8=")));
        assertEquals(7, bundle.getInt(StringDecoder.decode("PgI=")));
        assertEquals("1.7", bundle.getString(StringDecoder.decode("Pg8h")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withoutPackageInfoOnlyThePackageNameIsWritten() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();

        ((Callback5<Bundle>) new AppInfoBundler(context.getApplicationInfo(), null).get().get()).accept(bundle);

        assertEquals(context.getPackageName(), bundle.getString(StringDecoder.decode("OA8=")));
        assertFalse(bundle.containsKey(StringDecoder.decode("PgI=")));
        assertFalse(bundle.containsKey(StringDecoder.decode("Pg8h")));
    }

    @Test
    public void versionParcelIsReadBackByItsCreator() {
        // The positional arguments map to the fields the asserts below read: client version, the
        // two values, then the debug and lite flags.
        AdSession3 version = new AdSession3("v1", 211512000, 12451000, true, false);
        Parcel parcel = Parcel.obtain();
        try {
            version.writeToParcel(parcel, 0);
            // Rewinding to zero is needed because writing leaves the position at the end of the
            // data.
            parcel.setDataPosition(0);
            AdSession3 read = AdSession3.CREATOR.createFromParcel(parcel);

            assertEquals("v1", read.clientVersion);
            assertEquals(211512000, read.primaryValue);
            assertEquals(12451000, read.secondaryValue);
            assertTrue(read.debug);
            assertFalse(read.liteSdk);
        } finally {
            parcel.recycle();
        }
    }
}
