package app.ads;

import java.security.GeneralSecurityException;

/** Creates a {@link KeyHolder} from a {@link ProtoProfileMessage}. */
public final class KeyFactoryAdapter extends PrimitiveFactory {

  public KeyFactoryAdapter(Class klass) {
    super(klass);
  }

  @Override
  public final Object convert(Object input) throws GeneralSecurityException {
    ProtoProfileMessage keyFormat = (ProtoProfileMessage) input;
    return new KeyHolder(new TaskHandler(keyFormat.getKey().toByteArray()), keyFormat.getConfig().getParams());
  }
}
