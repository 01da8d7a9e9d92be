/*
 * Returns true only when the activity that resolves a decoded view intent by default also appears
 * among the matching activities and belongs to the package from
 * CustomTabsHelper.getCustomTabsPackage. A missing PackageManager, a null query result or no
 * default resolution gives false. The four listener fields are not read here.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import proto.binding.BinderClient;
import proto.binding.BinderConnection;
import proto.binding.BoundService;

import app.ads.StringDecoder;

@ParametersAreNonnullByDefault
public final class BrowserResolver
{
    public BinderConnection onAdClosedListener;
    public BinderClient appEventListener;
    public BoundService adOverlayListener;
    public BrowserConnectionListener listener;

    public static boolean hasDefaultBrowser(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        final Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("")));
        final ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 0);
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY, which limits results to activities that
        // accept the default category.
        final List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 65536);
        if (queryIntentActivities == null) {
            return false;
        }
        if (resolveActivity == null) {
            return false;
        }
        // The first entry whose activity class name matches decides the answer by comparing
        // package names. If no entry matches, the result is false.
        for (int n = 0; n < queryIntentActivities.size(); ++n) {
            final ResolveInfo resolveInfo = queryIntentActivities.get(n);
            if (resolveActivity.activityInfo.name.equals(resolveInfo.activityInfo.name)) {
                return resolveActivity.activityInfo.packageName.equals(CustomTabsHelper.getCustomTabsPackage(context));
            }
        }
        return false;
    }
}
