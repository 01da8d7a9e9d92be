/*
 * Freezes a field map whose packed-keyed entries hold lists. On the first makeImmutable call, each
 * such list, in both the array entries and the overflow entries, is replaced by an unmodifiable
 * view, and then the base class finishes the job.
 */
package app.proto;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class LockableMessageMap extends FieldMap {
    public LockableMessageMap(int newState) {
        super(newState);
    }

    @Override
    public final void makeImmutable() {
        if (!isImmutable) {
            for (int i = 0; i < getNumArrayEntries(); i++) {
                Map.Entry entry = getArrayEntryAt(i);
                if (((Keyed) entry.getKey()).isPacked()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
            // An empty overflow map is skipped by iterating a shared empty iterable instead.
            for (Map.Entry entry : this.overflowEntries.isEmpty() ? EmptyIterables.EMPTY_ITERABLE : this.overflowEntries.entrySet()) {
                if (((Keyed) entry.getKey()).isPacked()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }
        super.makeImmutable();
    }
}
