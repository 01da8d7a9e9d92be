/*
 * Passes the key type manager and the primitive class to the superclass constructor, typed by the
 * primitive, key and public key message types.
 */
package app.ads;

import androidx.appcompat.widget.z_2;

public final class KeysetPrimitiveFactory<PrimitiveT, KeyProtoT extends Key2,
        PublicKeyProtoT extends Key2> extends z_2 {

    public KeysetPrimitiveFactory(
            KeyTypeManager4<KeyProtoT, PublicKeyProtoT> keyTypeManager,
            KeyTypeInfo newKeyTypeInfo,
            Class<PrimitiveT> primitiveClass) {
        super(keyTypeManager, primitiveClass);
    }
}
