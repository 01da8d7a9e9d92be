/*
 * Illegal-state error whose message joins decoded text with the two ints; 44 only presizes the
 * builder.
 */
package app.ads;

import app.ads.StringDecoder;

public final class StateMismatchException extends IllegalStateException {
    public StateMismatchException(int first, int second) {
      super((new StringBuilder(44)).append(StringDecoder.decode("")).append(first).append(StringDecoder.decode(""))
              .append(second).append(StringDecoder.decode("")).toString());
   }
}
