/*
 * Answers sharing capability questions for a context. It reports whether any activity resolves a
 * given intent, whether an image share intent resolves, and whether a storage policy check passes
 * together with a permission grant. The context is null-checked at construction, and all three
 * queries use it.
 */
package app.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import com.google.android.gms.common.internal.Preconditions;
import java.util.List;
import policy.PolicyRunner;
import text.Strings;
import app.instant.PackageHelper;

/**
 * Helper class to check if an Intent can be handled on the device.
 */
public final class ShareIntentChecker {

  public final Context context;

  public ShareIntentChecker(Context context) {
    Preconditions.checkNotNull(context, Strings.decode(""));
    this.context = context;
  }

  @TargetApi(14)
  public final boolean canShareImage() {
    Intent intent = new Intent(Strings.decode(""))
        .setType(Strings.decode(""));
    return this.hasActivityFor(intent);

  }

  public final boolean hasActivityFor(Intent intent) {
    Preconditions.checkNotNull(intent, Strings.decode(""));
    List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
    // Any resolved activity counts; query flags of 0 apply no extra match filtering.
    return !activities.isEmpty();
  }

  public final boolean hasSharePermission() {
    // The permission is checked only when the policy runner's check returns true.
    if (PolicyRunner.run(this.context, new StorageAvailabilityCheck()).booleanValue()) {
      PackageHelper wrapper = PackageHelper.get(this.context);
      String permission = Strings.decode("");
      // Zero is PackageManager.PERMISSION_GRANTED; a denied permission or a failed policy check
      // both give false.
      if (wrapper.context.checkCallingOrSelfPermission(permission) == 0) {
        return true;
      }
    }
    return false;
  }
}
