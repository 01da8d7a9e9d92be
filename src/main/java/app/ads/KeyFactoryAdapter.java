/*
 * Turns a parsed key message into its primitive by copying out the raw key bytes and the flags
 * from its config.
 */
package app.ads;

import java.security.GeneralSecurityException;

/** Creates a {@link PrimitiveWrapper3} from a {@link ProtoProfileMessage}. */
public final class KeyFactoryAdapter extends PrimitiveFactory {

  public KeyFactoryAdapter(Class klass) {
    super(klass);
  }

  @Override
  public final Object getPrimitive(Object input) throws GeneralSecurityException {
    ProtoProfileMessage keyFormat = (ProtoProfileMessage) input;
    // An input that is not a ProtoProfileMessage fails the cast with ClassCastException.
    return new PrimitiveWrapper3(new TaskHandler(keyFormat.getKey().toByteArray()), keyFormat.getConfig().getFlags());
  }
}
