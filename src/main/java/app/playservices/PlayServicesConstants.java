/*
 * Holds the package names and the client version constant used by the availability checks. It also
 * runs a cached check of the primary package's signatures. isPrimaryPackageValid stores its
 * outcome in sValidated and sChecked, so the package lookup runs at most once per process.
 * sSkipCheck lets other code bypass the manifest version check.
 */
package app.playservices;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.instant.PackageHelper;
import strings.Strings;

import java.util.concurrent.atomic.AtomicBoolean;

public class PlayServicesConstants {

    @Deprecated
    @RecentlyNonNull
    public static final String PRIMARY_PACKAGE = Strings.get("");

    static {
        // 解码结果不使用
        Strings.get("");
    }

    @RecentlyNonNull
    public static final String SECONDARY_PACKAGE = Strings.get("");

    // 固定值：12451000
    @Deprecated
    public static final int CLIENT_VERSION_CODE = 12451000;

    //缓存检查结果
    public static boolean sValidated = false;
    public static boolean sChecked = false;
    /**
     * Read by GoogleApiAvailabilityLight.isAvailable to skip the manifest metadata check.
     */
    public static final AtomicBoolean sSkipCheck = new AtomicBoolean();

    @RecentlyNullable
    public static Context getPrimaryPackageContext(@RecentlyNonNull Context context) {
        try {
            // Flag 3 combines CONTEXT_INCLUDE_CODE and CONTEXT_IGNORE_SECURITY. The method returns
            // null when the package is absent.
            return context.createPackageContext(PRIMARY_PACKAGE, 3);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isPrimaryPackageValid(@RecentlyNonNull Context context) {
        if (!sChecked) {
            try {
                // 64 is PackageManager.GET_SIGNATURES, which the signature checks below need.
                PackageInfo packageInfo = PackageHelper.get(context)
                        .getPackageInfo(PlayServicesConstants.PRIMARY_PACKAGE, 64);
                PackageSignatureVerifier.getInstance(context);
                // The package counts as valid only when it is found, fails the check with false,
                // and passes it with true.
                if (packageInfo == null
                        || PackageSignatureVerifier.isSignedByAllowed(packageInfo, false)
                        || !PackageSignatureVerifier.isSignedByAllowed(packageInfo, true)) {
                    sValidated = false;
                } else {
                    sValidated = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package leaves sValidated at its earlier value, which is false on
                // first use.
                Log.w(Strings.get(""),
                        Strings.get(""), e);
            } finally {
                // Set in finally, so even a failed lookup is never retried.
                sChecked = true;
            }
        }
        // Returns true whenever Build.TYPE differs from the compared string, whatever sValidated
        // holds.
        return sValidated || !Strings.get("").equals(Build.TYPE);
    }
}
