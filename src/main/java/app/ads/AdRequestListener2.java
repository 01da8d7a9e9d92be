/*
 * Reacts to a successful load by reading the identifier from the response's user settings and,
 * when it is non-empty, passing it to the cache manager's update call. Failures are ignored.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import app.ads.StringDecoder;

public final class AdRequestListener2 implements ResultCallback10 {
  public final Context context;
  public final CacheManager cacheManager;

  public AdRequestListener2(Context context, CacheManager cacheManager) {
    this.context = context;
    this.cacheManager = cacheManager;
  }

  @Override
  public final void onFailure(LoadRequest loadRequestError) {
  }

  @Override
  public final void onSuccess(LoadResult result) {
    // TextUtils.isEmpty treats null and "" alike, so the update is skipped for either.
    if (!TextUtils.isEmpty(((UserSettings) result.responseInfo.settings).identifier)) {
      CacheManager manager = cacheManager;
      Context appContext = context;
      AdRequestParcel adRequest = ((AdSession2) result.requestInfo.source).adRequest;
      manager.getClass();
      Flag<Boolean> setting = Flags.flagSetting57;
      // Short-circuit order: the flag is read first, so the manager and device support checks run
      // only when it is on.
      if (FeatureFlags.instance.store.get(setting).booleanValue() && manager.isEnabled(appContext)
          && CacheManager.isSupported(appContext)) {
        synchronized (manager.lock) {
        }
      }
      CacheManager updatingManager = cacheManager;
      Context updateContext = context;
      String identifier = ((UserSettings) result.responseInfo.settings).identifier;
      updatingManager.getClass();
      updatingManager.update(updateContext, StringDecoder.decode("FwA9"), identifier, null);
    }
  }
}
