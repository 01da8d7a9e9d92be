package platform;

import android.os.Build;

// The platform versions the availability check branches on.
public final class SdkVersions {
    public static boolean isAtLeastJellyBeanMr1() {
        return Build.VERSION.SDK_INT >= 17;
    }

    public static boolean hasUserRestrictions() {
        return Build.VERSION.SDK_INT >= 18;
    }

    public static boolean hasPackageSessions() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean isCompatDevice() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
