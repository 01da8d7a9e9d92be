/*
 * List type that adds indexed item access, conversion to a plain list, copying, and appending a
 * ByteString.
 */
package app.ads;

import java.util.List;

public interface TrackedList extends List {
    Object getItem(int i);

    List<?> toList();

    TrackedList copy();

    void addItem(ByteString bytes);
}
