/*
 * Weak map key that matches one throwable by identity. The identity hash is taken once at
 * construction, so hashCode stays the same after the throwable is collected and get() returns
 * null.
 */
package app.proto;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

// A weak key that matches the same throwable instance, for the recorder's map of suppressed exceptions.
public final class WeakThrowableKey extends WeakReference<Throwable> {
    public final int hash;

    public WeakThrowableKey(Throwable throwable, ReferenceQueue<Throwable> queue) {
        super(throwable, queue);
        if (throwable == null) {
            // Null is refused, so every key refers to a real throwable when it is made.
            throw new NullPointerException();
        }
        this.hash = System.identityHashCode(throwable);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        WeakThrowableKey other = (WeakThrowableKey) obj;
        // The stored hashes are compared first, then the referents by identity. Two keys that have
        // both been cleared have null referents, so they match whenever their hashes are equal.
        return this.hash == other.hash && get() == other.get();
    }
}
