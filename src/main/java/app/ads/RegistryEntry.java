/*
 * Wrapper entry where both the primitive and the wrapper class are Marker4, and wrap turns an
 * AdLoader4 into a Callback4 around it.
 */
package app.ads;

import java.util.logging.Logger;

public final class RegistryEntry
    implements PrimitiveWrapper2 {
  public RegistryEntry() {}

  @Override
  public Class<Marker4> getPrimitiveClass() {
    return Marker4.class;
  }

  @Override
  public Class<Marker4> getWrapperClass() {
    return Marker4.class;
  }

  @Override
  public Object wrap(AdLoader4 signature) {
    return new Callback4(signature);
  }

  static {
    Logger.getLogger(RegistryEntry.class.getName());
  }
}
