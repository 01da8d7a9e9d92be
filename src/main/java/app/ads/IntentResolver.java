package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Builds and resolves the view intents of an ad's open action (see {@link OpenActionHandler}). */
public final class IntentResolver {
    /** A new-task view intent for the URI, or null without one. */
    public static Intent buildViewIntent(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        return intent;
    }

    /** A copy of the intent aimed at the resolved activity. */
    public static Intent withComponent(Intent intent, ResolveInfo resolveInfo, Context context) {
        Intent target = new Intent(intent);
        target.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        return target;
    }

    /**
     * The activity the intent goes to by default when it is one of the activities that can take it (those are added to
     * candidates), else null.
     */
    public static ResolveInfo findResolveInfo(Intent intent, ArrayList<ResolveInfo> candidates, Context context,
                                              UrlInterceptorChain interceptorChain, View clickView) {
        if (intent == null) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return null;
        }
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        ResolveInfo defaultActivity = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        ResolveInfo result = null;
        if (activities != null && defaultActivity != null) {
            for (ResolveInfo info : activities) {
                if (defaultActivity.activityInfo != null && info.activityInfo != null
                        && defaultActivity.activityInfo.name.equals(info.activityInfo.name)) {
                    result = defaultActivity;
                    break;
                }
            }
        }
        if (activities != null) {
            candidates.addAll(activities);
        }
        return result;
    }
}
