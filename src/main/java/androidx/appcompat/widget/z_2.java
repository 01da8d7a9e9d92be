package androidx.appcompat.widget;

import app.ads.ByteString;
import app.ads.KeyData;
import app.ads.KeyDataBuilder;
import app.ads.KeyTypeInfo;
import app.ads.Key2;
import app.ads.PrimitiveWrapper;
import app.ads.StringDecoder;

import java.security.GeneralSecurityException;

/**
 * The shrunk code's pair holder, merged over several kinds: a first value {@link #g} and a second {@link #o}.
 * As a key manager it holds a key type's manager (g, a KeyTypeInfo) and the primitive class it makes (o).
 */
public class z_2 {
    public final Object g;
    public final Object o;

    public z_2(Object first, Object second) {
        if (first instanceof KeyTypeInfo && second instanceof Class) {
            KeyTypeInfo manager = (KeyTypeInfo) first;
            if (!manager.supportedPrimitives().contains(second) && !Void.class.equals(second)) {
                throw new IllegalArgumentException(String.format(StringDecoder.decode(""), ((Class) second).toString()));
            }
        }
        this.g = first;
        this.o = second;
    }

    // The primitive of this manager's class for the given key.
    public final Object t(Key2 key) throws GeneralSecurityException {
        if (Void.class.equals(this.o)) {
            throw new GeneralSecurityException(StringDecoder.decode(""));
        }
        KeyTypeInfo manager = (KeyTypeInfo) this.g;
        manager.validateKey(key);
        return manager.getPrimitive(key, (Class) this.o);
    }

    // A new key from a serialized key format: parses, checks and builds it through the key type's key factory.
    public final Key2 p(ByteString serializedKeyFormat) throws GeneralSecurityException {
        PrimitiveWrapper keyFactory = ((KeyTypeInfo) this.g).newKeyFactory();
        Key2 keyFormat = keyFactory.createKey(serializedKeyFormat);
        keyFactory.validateKey(keyFormat);
        return (Key2) keyFactory.getPrimitive(keyFormat);
    }

    // A new key from a serialized key format, as key data (key type, key bytes, key material kind).
    public final KeyData r(ByteString serializedKeyFormat) throws GeneralSecurityException {
        KeyTypeInfo manager = (KeyTypeInfo) this.g;
        Key2 key = p(serializedKeyFormat);
        KeyDataBuilder builder = KeyData.newBuilder();
        builder.copyOnWrite();
        KeyData.setKeyType((KeyData) builder.instance, manager.getKeyType());
        KeyData.setKeyValue((KeyData) builder.instance, ((app.ads.GeneratedMessage) key).toByteString());
        KeyData.setKeyMaterialType((KeyData) builder.instance, manager.keyMaterialType());
        return (KeyData) builder.build();
    }
}
