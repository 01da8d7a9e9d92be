package app.ads;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Manages the keys of one key type: parses and checks its key protos, tells its key material kind, makes new keys
 * through its key factory and gives the primitives its primitive factories make from a key.
 */
public abstract class KeyTypeInfo {
    public final Class keyClass;
    public final Map<Class, PrimitiveFactory> factories;
    public final Class primaryClass;

    public KeyTypeInfo(Class keyClass, PrimitiveFactory... primitiveFactories) {
        this.keyClass = keyClass;
        Map<Class, PrimitiveFactory> map = new HashMap<>();
        for (PrimitiveFactory factory : primitiveFactories) {
            if (map.containsKey(factory.primitiveClass)) {
                throw new IllegalArgumentException(factory.primitiveClass.getName());
            }
            map.put(factory.primitiveClass, factory);
        }
        this.primaryClass = primitiveFactories.length > 0 ? primitiveFactories[0].primitiveClass : Void.class;
        this.factories = Collections.unmodifiableMap(map);
    }

    public abstract String getKeyType();

    public abstract com.google.android.gms.internal.ads.o1_2 keyMaterialType();

    public abstract Key2 parseKey(ByteString serializedKey);

    public abstract void validateKey(Key2 key) throws GeneralSecurityException;

    /** The factory of new keys; a manager of public keys makes none. */
    public PrimitiveWrapper newKeyFactory() {
        throw new UnsupportedOperationException();
    }

    public final Set<Class> supportedPrimitives() {
        return this.factories.keySet();
    }

    public final Object getPrimitive(Key2 key, Class primitiveClass) throws GeneralSecurityException {
        PrimitiveFactory factory = this.factories.get(primitiveClass);
        if (factory == null) {
            throw new IllegalArgumentException(primitiveClass.getName());
        }
        return factory.getPrimitive(key);
    }
}
