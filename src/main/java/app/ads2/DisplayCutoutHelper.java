/*
 * Switches the activity window into short-edges display-cutout layout and attaches a QueuedEvent
 * as the decor view's window-insets listener. It does this only when the display-cutout feature
 * flag is on, no user id is stored in settings, and the activity is not in multi-window mode.
 */
package app.ads2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.signals.ServiceContainer;
import app.ads.FeatureFlags;
import app.ads.Flags;

@ParametersAreNonnullByDefault
@TargetApi(28)
public final class DisplayCutoutHelper extends DataNetworkTypeResolver {
  public static final void setCutoutMode(boolean flag, Activity activity) {
    final Window window = activity.getWindow();
    final WindowManager.LayoutParams windowParams = window.getAttributes();
    // 1 and 2 are the platform's SHORT_EDGES and NEVER cutout modes. The attributes are reassigned
    // only when the mode actually changes, which spares a window relayout.
    final int shortEdges = (true == flag) ? 1 : 2;
    if (shortEdges != windowParams.layoutInDisplayCutoutMode) {
      windowParams.layoutInDisplayCutoutMode = shortEdges;
      window.setAttributes(windowParams);
    }
  }

  @Override
  public final void onActivityReady(Activity activity) {
    if (FeatureFlags.instance.store.get(Flags.displayCutout).booleanValue()
        && ((SettingsStore) ServiceContainer.INSTANCE.cache.getSettings()).getUserId() == null) {
      if (!activity.isInMultiWindowMode()) {
        setCutoutMode(true, activity);
        activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new QueuedEvent(this, activity));
      }
    }
  }
}
