/*
 * Weak reference to a Throwable whose equality and hash rest on the throwable's identity, so it
 * can serve as a key that does not keep the throwable alive. Two references are equal only when
 * both are this exact class and have the same identity hash and the same referent. Once both are
 * cleared, get returns null on each, so two cleared references with the same hash compare equal.
 */
package app.ads;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import strings.Strings;

public final class ThrowableReference extends WeakReference<Throwable> {
    public final int identityHash;

    public ThrowableReference(
            Throwable throwable, ReferenceQueue<Throwable> queue) {
        super(throwable, queue);
        // A null throwable is rejected with a NullPointerException after the superclass
        // constructor has already run.
        if (throwable != null) {
            identityHash = System.identityHashCode(throwable);
            return;
        }
        throw new NullPointerException(Strings.decode(""));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj.getClass() == ThrowableReference.class) {
            if (this == obj) {
                return true;
            }
            ThrowableReference that = (ThrowableReference) obj;
            return this.identityHash == that.identityHash && get() == that.get();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is fixed at construction, so it stays the same after the referent is collected.
        return identityHash;
    }
}
