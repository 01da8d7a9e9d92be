/*
 * Holds static helpers. The main one picks a package whose activity resolves a fixed intent and
 * which also offers a service for a second fixed action. It caches that answer in the public
 * static field, so later calls skip the package manager queries. The other helpers are independent
 * of it: one picks one of three executors from two feature flags, one returns parsed tag metadata
 * only when it has entries, and one reads a length-prefixed table of paired long values from a
 * byte reader.
 */
package app.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import codec.EncoderInfo;
import app.ads.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@TargetApi(21)
public final class CustomTabsHelper
{
    /**
     * Shared by all callers. Null means nothing is cached yet or the last lookup found no
     * candidate, and in both cases the lookup runs again.
     */
    public static String cachedPackageName;
    
    public static String getCustomTabsPackage(final Context context) {
        // Read once into a local so the null check and the return use the same value.
        final String cachedPackageName = CustomTabsHelper.cachedPackageName;
        if (cachedPackageName != null) {
            return cachedPackageName;
        }
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("")));
        // resolveActivity gives the system's chosen handler for the intent. Its package becomes
        // the preferred candidate, or stays null when nothing resolves.
        final ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 0);
        String activityInfo = null;
        if (resolveActivity != null) {
            activityInfo = resolveActivity.activityInfo.packageName;
        }
        final List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
        final ArrayList<String> list = new ArrayList<String>();
        // Keeps only packages that also resolve a service for the second action inside that same
        // package. Order follows the package manager's result list.
        for (final ResolveInfo resolveInfo : queryIntentActivities) {
            final Intent intent2 = new Intent();
            intent2.setAction(StringDecoder.decode(""));
            intent2.setPackage(resolveInfo.activityInfo.packageName);
            if (packageManager.resolveService(intent2, 0) == null) {
                continue;
            }
            list.add(resolveInfo.activityInfo.packageName);
        }
        // With no candidate the cache is set to null and null is returned.
        if (list.isEmpty()) {
            CustomTabsHelper.cachedPackageName = null;
        }
        else {
            // A single candidate is taken without consulting the default handler.
            if (list.size() == 1) {
                CustomTabsHelper.cachedPackageName = list.get(0);
                return CustomTabsHelper.cachedPackageName;
            }
            // The default handler is used only when no activity declares a specialized intent filter
            checkDefaultHandler: {
                if (!TextUtils.isEmpty(activityInfo)) {
                    try {
                        // Flag 64 is PackageManager.GET_RESOLVED_FILTER, so each ResolveInfo
                        // carries its matched IntentFilter. An entry whose filter lists at least
                        // one data authority and at least one data path, and which has activity
                        // info, leaves the block and bypasses the default handler.
                        final List<ResolveInfo> queryIntentActivities2 = context.getPackageManager().queryIntentActivities(intent, 64);
                        if (queryIntentActivities2 != null && queryIntentActivities2.size() != 0) {
                            for (final ResolveInfo resolveInfo2 : queryIntentActivities2) {
                                final IntentFilter filter = resolveInfo2.filter;
                                if (filter == null || filter.countDataAuthorities() == 0 || resolveInfo2.filter.countDataPaths() == 0) {
                                    continue;
                                }
                                if (resolveInfo2.activityInfo != null) {
                                    break checkDefaultHandler;
                                }
                            }
                        }
                    }
                    catch (RuntimeException ex) {
                        // A failure while querying filters is only logged, and the default handler
                        // is then still considered.
                        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    // The default handler wins only if it is also among the service-capable
                    // candidates.
                    if (list.contains(activityInfo)) {
                        CustomTabsHelper.cachedPackageName = activityInfo;
                        return CustomTabsHelper.cachedPackageName;
                    }
                }
            }
            // Otherwise four fixed package names are tried in this order. When none is in the
            // list, the field is left unchanged and its current value is returned.
            if (list.contains(StringDecoder.decode(""))) {
                CustomTabsHelper.cachedPackageName = StringDecoder.decode("");
            }
            else if (list.contains(StringDecoder.decode(""))) {
                CustomTabsHelper.cachedPackageName = StringDecoder.decode("");
            }
            else if (list.contains(StringDecoder.decode(""))) {
                CustomTabsHelper.cachedPackageName = StringDecoder.decode("");
            }
            else if (list.contains(StringDecoder.decode(""))) {
                CustomTabsHelper.cachedPackageName = StringDecoder.decode("");
            }
        }
        return CustomTabsHelper.cachedPackageName;
    }
    
    /**
     * The first flag takes priority over the second, and with neither set the direct executor is
     * returned.
     */
    public static TaskExecutor2 getCustomTabsMode() {
        if (FeatureFlags.instance.store.get(Flags.flagSetting226)) {
            return ExecutorHolder2.sharedExecutor;
        }
        if (FeatureFlags.instance.store.get(Flags.flagSetting225)) {
            return ExecutorHolder2.cachedExecutor;
        }
        return ExecutorHolder2.directExecutor;
    }
    
    /**
     * A true withoutMarker gives the parser a null marker, otherwise the default marker is used.
     * An absent result and one with zero entries both yield null, so callers only ever see
     * non-empty metadata.
     */
    public static Metadata decodeResponse(final ExtractorInput extractorInput, final boolean withoutMarker) {
        Marker2 marker;
        if (withoutMarker) {
            marker = null;
        }
        else {
            final int constant = MarkerConstants.value;
            marker = MarkerDefaults.defaultMarker;
        }
        final Metadata id3Tag = new ResponseDispatcher(3).parseId3Tag(extractorInput, marker);
        if (id3Tag != null && id3Tag.entries.length != 0) {
            return id3Tag;
        }
        return null;
    }
    
    /**
     * Reads a table whose body length is a 3-byte unsigned value after one skipped byte. Each
     * entry takes 18 bytes (two longs plus two skipped bytes), so a length of 54 gives room for 3
     * entries.
     */
    public static EncoderInfo parseSeekIndex(final ByteArrayReader reader) {
        reader.skip(1);
        final int unsignedMedium = reader.readUnsignedMedium();
        // The end offset is measured from the position just after the length field; it is used at
        // the end to land exactly past the table.
        final long n = (long)reader.getPosition() + unsignedMedium;
        final int n2 = unsignedMedium / 18;
        long[] array = new long[n2];
        long[] array2 = new long[n2];
        for (int i = 0; i < n2; ++i) {
            final long s = reader.readLong();
            // A first value of -1 ends the table early, and both arrays are cut to the i entries
            // already read. For example, 3 slots are trimmed to 1 when the second entry starts
            // with -1.
            if (s == -1L) {
                array = Arrays.copyOf(array, i);
                array2 = Arrays.copyOf(array2, i);
                break;
            }
            array[i] = s;
            array2[i] = reader.readLong();
            reader.skip(2);
        }
        // Skips whatever remains up to the computed end, such as unread entries after an early
        // stop, or trailing bytes when the length is not a multiple of 18.
        reader.skip((int)(n - reader.getPosition()));
        return new EncoderInfo(array, array2);
    }
}
