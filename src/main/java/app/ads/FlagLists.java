package app.ads;

import android.text.TextUtils;

import java.util.List;

/** Collects the values of string flags into key lists. */
public final class FlagLists {
  public static void addFlagValue(List<String> list, Flag<String> flag) {
    String value = flag.get();
    if (!TextUtils.isEmpty(value)) {
      list.add(value);
    }
  }
}
