/*
 * Wraps a context so that the wrapper's base is the application context, while system services
 * come from the original context and activities start from the original activity when there is
 * one.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

public final class ActivityContextWrapper extends MutableContextWrapper {
  public Activity activity;
  public Context appContext;
  public Context baseContext;

  public ActivityContextWrapper(Context context) {
    super(context);
    setBaseContext(context);
  }

  @Override
  public final Object getSystemService(String str) {
    return this.baseContext.getSystemService(str);
  }

  /**
   * setBaseContext also runs from the constructor, so the context that super received there is
   * replaced at once by the application context.
   */
  @Override
  public final void setBaseContext(Context context) {
    this.appContext = context.getApplicationContext();
    this.activity = context instanceof Activity ? (Activity) context : null;
    this.baseContext = context;
    super.setBaseContext(this.appContext);
  }

  @Override
  public final void startActivity(Intent intent) {
    Activity activity = this.activity;
    if (activity != null) {
      activity.startActivity(intent);
      return;
    }
    // setFlags replaces every flag the caller put on the intent rather than adding to them.
    intent.setFlags(268435456);
    this.appContext.startActivity(intent);
  }
}
