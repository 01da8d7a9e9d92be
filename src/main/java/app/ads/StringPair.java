/*
 * Immutable pair of two strings, equal when both parts are equal by value.
 */
package app.ads;

public final class StringPair {
  public final String first;
  public final String second;

  @Override
  public final boolean equals(Object it) {
    if (this == it) {
      return true;
    }
    if (it instanceof StringPair) {
      StringPair other = (StringPair) it;
      return first.equals(other.first) && second.equals(other.second);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    String str = String.valueOf(first);
    String mimeTypes = String.valueOf(second);
    // String.valueOf tolerates null fields; hashing the concatenation lets ("ab","c") and
    // ("a","bc") collide, which equals still tells apart.
    return (mimeTypes.length() != 0 ? str.concat(mimeTypes) : new String(str)).hashCode();
  }

  public StringPair(String a, String b) {
    first = a;
    second = b;
  }
}
