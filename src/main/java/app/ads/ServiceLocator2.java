/*
 * When the class loads, it builds two EmptyMarker instances: one created by reflection from a
 * decoded class name, and one created directly as a fallback.
 */
package app.ads;

import app.ads.StringDecoder;

public final class ServiceLocator2 {
  public static final EmptyMarker primaryInstance;
  public static final EmptyMarker fallbackInstance;

  static {
    EmptyMarker e;
    try {
      // Uses the public or private no-argument constructor. A missing class, a failing constructor
      // or a result that is not an EmptyMarker (ClassCastException) all land in the catch.
      e = (EmptyMarker) Class.forName(StringDecoder.decode("")).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
    } catch (Exception unused) {
      // On any such failure primaryInstance stays null, so callers must check it; fallbackInstance
      // is always non-null.
      e = null;
    }
    primaryInstance = e;
    fallbackInstance = new EmptyMarker();
  }
}
