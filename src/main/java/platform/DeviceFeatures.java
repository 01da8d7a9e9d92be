package platform;

import android.content.Context;
import android.os.Build;

import strings.Strings;

// The device kinds the availability check asks about, each looked up once from the package manager's features.
public final class DeviceFeatures {
    public static Boolean sHasPrimaryFeature;
    public static Boolean sHasSecondaryFeature;
    public static Boolean sEligible;

    public static boolean isEligible(Context context) {
        if (sEligible == null) {
            sEligible = Build.VERSION.SDK_INT >= 21 && context.getPackageManager().hasSystemFeature(Strings.get(""));
        }
        return sEligible;
    }
}
