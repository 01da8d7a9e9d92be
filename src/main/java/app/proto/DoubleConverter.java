/*
 * A Double-valued Flag whose parseValue turns a string into a Double. When the text does not
 * parse, it logs an error with the flag name and the raw text and returns null.
 */
package app.proto;

import android.util.Log;
import app.strings.Strings;

public final class DoubleConverter extends Flag<Double> {
  public DoubleConverter(FlagBuilder flagBuilder, Double d) {
    super(flagBuilder, Strings.get(""), d);
  }

  @Override
  public final Object parseValue(Object obj) {
    Double d;
    try {
      d = Double.parseDouble((String) obj);
    } catch (NumberFormatException e) {
      String key = getName();
      Log.e(Strings.get(""), new StringBuilder(String.valueOf(key).length() + 27 + ((String) obj).length()).append(Strings.get("")).append(key).append(Strings.get("")).append((String) obj).toString());
      d = null;
    }
    return d;
  }
}
