package app.proto;

import android.os.Build;

public final class SdkFlags {
    // 33554432 on API 30+ builds whose codename is a single letter from S to Z, otherwise 0.
    public static final int SDK_FLAGS;

    static {
        int flags = 0;

        if (Build.VERSION.SDK_INT >= 30) {
            if (Build.VERSION.CODENAME.length() == 1 && Build.VERSION.CODENAME.charAt(0) >= 'S' && Build.VERSION.CODENAME.charAt(0) <= 'Z') {
                flags = 33554432;
            }
        }

        SDK_FLAGS = flags;
    }

}
