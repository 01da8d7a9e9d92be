/*
 * Process-wide singleton holding one mutable Context that callers set and read directly.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;

public final class ContextHolder2 {
  @SuppressLint({"StaticFieldLeak"})
  public static final ContextHolder2 INSTANCE = new ContextHolder2();
  public Context context;
}
