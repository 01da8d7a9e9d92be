/*
 * Records, for each primary throwable, the exceptions suppressed into it, in a concurrent map
 * whose keys are registered with a ReferenceQueue. Each suppress call first drains that queue and
 * removes the map entries for the keys it returns, then appends to the list for the throwable.
 */
package app.proto;

import app.errors.SuppressionStrategy;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableSuppressionRecorder extends SuppressionStrategy {
    public final common.Holder suppressedByThrowable;

    public ThrowableSuppressionRecorder() {
        super(1);
        this.suppressedByThrowable = new common.Holder(6);
    }

    @Override
    public final void suppress(Throwable t, Throwable suppressedException) {
        // Self-suppression is rejected, with the exception attached as the cause.
        if (suppressedException == t) {
            throw new IllegalArgumentException(text.Strings.decode(""), suppressedException);
        }
        common.Holder registry = this.suppressedByThrowable;
        ReferenceQueue referenceQueue = (ReferenceQueue) registry.second;
        for (Object obj = referenceQueue.poll(); obj != null; obj = referenceQueue.poll()) {
            ((ConcurrentHashMap) registry.first).remove(obj);
            referenceQueue = (ReferenceQueue) registry.second;
        }
        // The lookup key gets no queue; only the key that is actually stored is registered with
        // it.
        WeakThrowableKey lookupKey = new WeakThrowableKey(t, null);
        List<Throwable> list = (List) ((ConcurrentHashMap) registry.first).get(lookupKey);
        if (list == null) {
            Vector vector = new Vector(2);
            // If another thread stored a list first, putIfAbsent returns that list and the new
            // Vector is dropped.
            list = (List) ((ConcurrentHashMap) registry.first).putIfAbsent(new WeakThrowableKey(t, (ReferenceQueue) registry.second), vector);
            if (list == null) {
                list = vector;
            }
        }
        list.add(suppressedException);
    }
}
