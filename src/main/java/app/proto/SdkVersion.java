/*
 * Reports whether the device runs Android API level 24 or higher.
 */
package app.proto;

import android.os.Build;

public final class SdkVersion {
    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= 24;
    }
}
