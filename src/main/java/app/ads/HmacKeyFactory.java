/*
 * Turns a RequestOptions object into an AesKeyFactory built from its payload's bytes; any other
 * argument type throws ClassCastException.
 */
package app.ads;

import java.security.InvalidKeyException;

public final class HmacKeyFactory extends PrimitiveFactory {
    public HmacKeyFactory(Class cls) {
        super(cls);
    }

    @Override // app.ads.PrimitiveFactory
    public final Object getPrimitive(Object obj) throws InvalidKeyException {
        return new AesKeyFactory(((RequestOptions) obj).getPayload().toByteArray());
    }
}
