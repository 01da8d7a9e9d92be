/*
 * Fills the Bundle passed to accept in one of two modes, chosen by the constructor. Mode 0 acts
 * only while BooleanFlags.enabledFlag is true. It nests a bundle holding the top activity class
 * name of the most recent running task, the SignalSpec width and height, and an optional
 * Parcelable list, all under keys from StringDecoder. Mode 1 puts two strings and a Bundle
 * directly.
 */
package app.ads;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.List;

import app.ads2.ClientUtil;
import ads.signals.ServiceContainer;
import app.ads.StringDecoder;

public final class RunningTaskBundleWriter implements Callback5 {
  public final int mode;
  public final Object target;
  public final Object source;
  public final Object extras;

  @Override
  public final void accept(Object obj) {
    switch (mode) {
      case 0: {
        Bundle bundle = (Bundle) obj;
        if (((Boolean) BooleanFlags.enabledFlag.get()).booleanValue()) {
          Bundle bundle2 = new Bundle();
          ClientUtil deviceUtil = ServiceContainer.INSTANCE.deviceInfo;
          Context context = (Context) target;
          String str = null;
          // Any exception while querying tasks leaves the class name null, and the null is still
          // stored.
          try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            if (activityManager != null) {
              // Only one running task is requested. A missing service, an empty list or a null
              // topActivity also leaves the name null.
              List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
              if (runningTasks != null && !runningTasks.isEmpty()) {
                ActivityManager.RunningTaskInfo runningTaskInfo = (ActivityManager.RunningTaskInfo) runningTasks.get(0);
                if (!(runningTaskInfo == null || runningTaskInfo.topActivity == null)) {
                  str = runningTaskInfo.topActivity.getClassName();
                }
              }
            }
          } catch (Exception unused) {
          }
          bundle2.putString(StringDecoder.decode(""), str);
          Bundle bundle3 = new Bundle();
          bundle3.putInt(StringDecoder.decode(""), ((SignalSpec) source).width);
          bundle3.putInt(StringDecoder.decode(""), ((SignalSpec) source).height);
          bundle2.putBundle(StringDecoder.decode(""), bundle3);
          // The array is added only for a non-empty list. Every element must be Parcelable, or
          // toArray throws ArrayStoreException.
          if (((List) extras).size() > 0) {
            List list = (List) extras;
            bundle2.putParcelableArray(StringDecoder.decode(""), (Parcelable[]) list.toArray(new Parcelable[list.size()]));
          }
          bundle.putBundle(StringDecoder.decode(""), bundle2);
          return;
        }
        return;
      }
      default: {
        Bundle bundle = (Bundle) obj;
        bundle.putString(StringDecoder.decode(""), (String) this.target);
        bundle.putString(StringDecoder.decode(""), (String) this.source);
        bundle.putBundle(StringDecoder.decode(""), (Bundle) this.extras);
      }
    }
  }

  /**
   * The fields are typed Object, so accept casts them by mode. In mode 0, target is a Context,
   * source a SignalSpec and extras a List. Mode 1 expects two Strings and a Bundle.
   */
  public RunningTaskBundleWriter(Context context, SignalSpec signalSpec, List list) {
    this.mode = 0;
    this.target = context;
    this.source = signalSpec;
    this.extras = list;
  }

  public RunningTaskBundleWriter(String str, String str2, Bundle bundle) {
    this.mode = 1;
    this.target = str;
    this.source = str2;
    this.extras = bundle;
  }
}
