/*
 * Immutable singly linked node holding a timestamp, a name and the following node. Because every
 * field is final, a chain grows only by creating a new head that points at an existing entry.
 */
package app.ads;

import javax.annotation.ParametersAreNonnullByDefault;

@Deprecated
@ParametersAreNonnullByDefault
public final class LinkedEntry {
    public final long timestamp;
    public final String name;
    public final LinkedEntry next;

    public LinkedEntry(long j, String str, LinkedEntry nextEntry) {
        this.timestamp = j;
        this.name = str;
        this.next = nextEntry;
    }
}
