/*
 * Declares onInit, onStop and onRefresh callbacks, each given an Android Context.
 */
package app.ads;

import android.content.Context;

public interface ContextLifecycle {

  void onInit(Context context);

  void onStop(Context context);

  void onRefresh(Context context);
}
