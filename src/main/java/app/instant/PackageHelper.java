/*
 * One shared helper is built on the first get call, and every later caller shares that helper and
 * its context.
 */
package app.instant;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Looks up packages through the application context's PackageManager; get hands out one shared instance. */
public class PackageHelper {
    private static PackageHelper instance;

    public final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    /**
     * synchronized so that two threads racing on the first call still build only one instance; the
     * context passed on any later call is ignored.
     */
    public static synchronized PackageHelper get(Context context) {
        if (instance == null) {
            // The application context is used so the shared instance does not hold on to an
            // activity; the given context is kept only when getApplicationContext returns null.
            Context application = context.getApplicationContext();
            instance = new PackageHelper(application != null ? application : context);
        }
        return instance;
    }

    /**
     * PackageManager throws NameNotFoundException when no installed package has this name; it is
     * passed on to the caller.
     */
    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
