/*
 * Adapts a KeyTypeInfo to the KeyManagerInfo interface, answering class queries from it and
 * building z_2 objects that pair it with a class. getKeyManager uses the info's primaryClass.
 * getKeyManagerFor takes the class from the caller and turns an IllegalArgumentException from
 * construction into a GeneralSecurityException.
 */
package app.ads;

import app.ads.StringDecoder;

import java.security.GeneralSecurityException;
import java.util.Set;

public final class KeysetWrapper implements KeyManagerInfo {
    public final KeyTypeInfo primitiveSet;

    @Override
    public final Class<?> getKeyClass() {
        // Reports the runtime class of the wrapped KeyTypeInfo object.
        return this.primitiveSet.getClass();
    }

    @Override
    public final Class<?> getPrimitiveClass() {
        return null;
    }

    public KeysetWrapper(KeyTypeInfo primitiveSet2) {
        this.primitiveSet = primitiveSet2;
    }

    @Override
    public final androidx.appcompat.widget.z_2 getKeyManager() {
        KeyTypeInfo keyTypeInfo = this.primitiveSet;
        return new androidx.appcompat.widget.z_2(keyTypeInfo, (Class) keyTypeInfo.primaryClass);
    }

    @Override
    public final Set<Class<?>> getSupportedClasses() {
        // The cast relies on supportedPrimitives returning a Set.
        return (Set) this.primitiveSet.supportedPrimitives();
    }

    @Override
    public final <Q> androidx.appcompat.widget.z_2 getKeyManagerFor(Class<Q> cls) throws GeneralSecurityException {
        try {
            return new androidx.appcompat.widget.z_2(this.primitiveSet, cls);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException(StringDecoder.decode(""), e);
        }
    }
}
