/*
 * Appends the decoded text and then the key to the builder, and returns the builder's whole
 * contents.
 */
package app.util;

import text.Strings;

public final class TextAppender2 {
  public static String appendText(String text, StringBuilder sb, String key) {
    sb.append(Strings.decode(text));
    sb.append(key);
    return sb.toString();
  }
}
