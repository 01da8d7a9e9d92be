/*
 * Builds a debug string joining Strings.text pieces, the text null, quotes and a closing brace.
 */
package app.debug;

import strings.Strings;

public class DebugInfo {

  @Override
  public String toString() {
    return Strings.text("")
            + null
            + "'"
            + Strings.text("")
            + null
            + "'"
            + Strings.text("")
            + null
            + "}";
  }

}
