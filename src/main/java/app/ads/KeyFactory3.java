/*
 * Primitive factory that builds a GcmCipher from a KeyMessage2's raw key bytes; any other key type
 * fails the cast.
 */
package app.ads;

import java.security.InvalidAlgorithmParameterException;

public final class KeyFactory3 extends PrimitiveFactory {
    public KeyFactory3(Class cls) {
        super(cls);
    }

    @Override
    public final Object getPrimitive(Object key) throws InvalidAlgorithmParameterException {
        return new GcmCipher(((KeyMessage2) key).getKeyValue().toByteArray());
    }
}
