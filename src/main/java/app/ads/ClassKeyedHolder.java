/*
 * Wraps one fixed value and presents it as the only key manager for a single class, taken from the
 * value's o field. getKeyManager, and getKeyManagerFor with a matching class, both return that
 * same instance.
 */
package app.ads;

import java.util.Collections;
import java.util.Set;

import app.ads.StringDecoder;

public final class ClassKeyedHolder implements KeyManagerInfo {
    public final androidx.appcompat.widget.z_2 value;

    public ClassKeyedHolder(androidx.appcompat.widget.z_2 value) {
        this.value = value;
    }

    @Override
    public final Class<?> getKeyClass() {
        return this.value.getClass();
    }

    @Override
    public final Class<?> getPrimitiveClass() {
        return null;
    }

    @Override
    public final Set<Class<?>> getSupportedClasses() {
        return Collections.singleton((Class<?>) this.value.o);
    }

    @Override
    public final <Q> androidx.appcompat.widget.z_2 getKeyManagerFor(Class<Q> cls) {
        // Any class other than value.o is rejected with an InternalError rather than a null
        // return.
        if (((Class<?>) this.value.o).equals(cls)) {
            return this.value;
        }
        throw new InternalError(StringDecoder.decode(""));
    }

    @Override
    public final androidx.appcompat.widget.z_2 getKeyManager() {
        return this.value;
    }
}
