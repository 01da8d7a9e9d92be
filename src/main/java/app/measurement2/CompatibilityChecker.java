/*
 * Reports whether a package, named by a Strings lookup, is installed with a versionCode of at
 * least 80837300, logging and returning false when PackageHelper is missing or the lookup throws.
 */
package app.measurement2;

import android.content.pm.PackageInfo;

import app.instant.PackageHelper;
import app.strings.Strings;

public final class CompatibilityChecker {
    public final com.google.android.gms.measurement.internal.d_2 app;

    public CompatibilityChecker(com.google.android.gms.measurement.internal.d_2 measurementService) {
        this.app = measurementService;
    }

    public final boolean isCompatibleVersion() {
        try {
            PackageHelper helper = PackageHelper.get(this.app.a);
            if (helper == null) {
                this.app.D().verbose.log(Strings.getString(""));
                return false;
            }

            String packageName = Strings.getString("");

            PackageInfo packageInfo = helper.context.getPackageManager().getPackageInfo(packageName, 128);

            return packageInfo.versionCode >= 80837300;

        } catch (Exception e) {
            this.app.D().verbose.log(Strings.getString(""), e);
            return false;
        }
    }
}
