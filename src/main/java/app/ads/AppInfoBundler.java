/*
 * Fills a Bundle with the app's package name and, when package info is available, its version code
 * and version name. get passes this object to a helper that yields it as an ExecutableFuture
 * callback.
 */
package app.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import app.ads.StringDecoder;

public final class AppInfoBundler implements ListenerEntry, Callback5 {

    public final ApplicationInfo applicationInfo;

    public final PackageInfo packageInfo;

    @Override // ListenerEntry
    public final ExecutableFuture<Callback5<Bundle>> get() {
        return com.google.android.gms.internal.ads.h1_2.a(this);
    }

    @Override // Callback5
    public final void accept(Object obj) {
        Bundle bundle = (Bundle) obj;
        String str = this.applicationInfo.packageName;
        PackageInfo packageInfo = this.packageInfo;
        // When packageInfo is null, both version values stay null and their keys are left out of
        // the bundle.
        Integer valueOf = packageInfo == null ? null : Integer.valueOf(packageInfo.versionCode);
        PackageInfo packageInfo2 = this.packageInfo;
        String str2 = packageInfo2 == null ? null : packageInfo2.versionName;
        // The package name is always written; every key here comes from StringDecoder.
        bundle.putString(StringDecoder.decode("OA8="), str);
        if (valueOf != null) {
            bundle.putInt(StringDecoder.decode("PgI="), valueOf.intValue());
        }
        if (str2 != null) {
            bundle.putString(StringDecoder.decode("Pg8h"), str2);
        }
    }

    public AppInfoBundler(ApplicationInfo applicationInfo, PackageInfo packageInfo) {
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
    }
}
