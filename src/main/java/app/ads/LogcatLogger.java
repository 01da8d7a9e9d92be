package app.ads;

import android.util.Log;
import text.Strings;

/**
 * An implementation of {@link TagLogger} that prints to android logcat.
 */
public final class LogcatLogger extends TagLogger {

  public final String tag;

  public LogcatLogger(String tag) {
    this.tag = tag;
  }

  @Override
  public final void log(String message) {
    Log.d(Strings.decode(""), new StringBuilder(String.valueOf(tag).length() + 1 + String.valueOf(message).length()).append(tag).append(Strings.decode("")).append(message).toString());
  }
}
