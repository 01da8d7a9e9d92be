package app.ads;

import java.security.InvalidAlgorithmParameterException;

public final class KeyFactory3 extends PrimitiveFactory {
    public KeyFactory3(Class cls) {
        super(cls);
    }

    @Override
    public final Object createKey(Object key) throws InvalidAlgorithmParameterException {
        return new KeyPrimitive(((KeyValueMessage) key).getKeyValue().toByteArray());
    }
}
