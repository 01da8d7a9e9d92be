/*
 * Builds an AesCmacFactory from the key bytes of a BytesMessage; any other argument type fails the
 * cast with a ClassCastException.
 */
package app.ads;

import java.security.InvalidKeyException;

public final class PublicKeyFactory extends PrimitiveFactory {
    public PublicKeyFactory(Class keyClass) {
        super(keyClass);
    }

    @Override
    public final Object getPrimitive(Object cmac) throws InvalidKeyException {
        BytesMessage cmacProto = (BytesMessage) cmac;
        return new AesCmacFactory(cmacProto.getKey().toByteArray());
    }
}
