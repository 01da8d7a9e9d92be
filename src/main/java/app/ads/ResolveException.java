/*
 * Exception whose message is built by TextAppender2 from String.valueOf(reason), so a null reason
 * is written as "null".
 */
package app.ads;

import app.util.TextAppender2;

public final class ResolveException extends Exception {

  public ResolveException(AudioFormatInfo reason) {
    // The builder is sized 18 characters beyond the reason's text.
    super(TextAppender2.appendText("", new StringBuilder(String.valueOf(reason).length() + 18), String.valueOf(reason)));
  }
}
