/*
 * Handles repeated fields whose ProtocolStringList sits at a field offset in a message object. It
 * freezes a list, hands out a changeable list, and merges one message's list into another's.
 * Frozen lists are replaced with mutable copies only when a change is needed, so after a merge a
 * list may be shared between messages.
 */
package app.ads;

import com.google.android.gms.internal.ads.b2_2;
import java.util.List;

/** The list fields of the lite messages: each is a ProtocolStringList read and written straight at its field offset. */
public final class UnsafeFieldAccessor extends FieldAccessor {
  /**
   * The list keeps its elements and is only made immutable.
   */
  @Override
  public final void clearField(Object message, long offset) {
    ((ProtocolStringList<?>) b2_2.p(message, offset)).makeImmutable();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final <L> List<L> getList(Object message, long offset) {
    ProtocolStringList<L> list = (ProtocolStringList<L>) b2_2.p(message, offset);
    if (list.isMutable()) {
      return list;
    }
    int size = list.size();
    // A frozen list is swapped for a mutable copy with room to grow: an empty list gives capacity
    // 10, four elements give 8.
    ProtocolStringList<L> copy = list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
    b2_2.c.A(message, offset, copy);
    return copy;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final <E> void mergeField(Object message, Object other, long offset) {
    ProtocolStringList<E> mine = (ProtocolStringList<E>) b2_2.p(message, offset);
    ProtocolStringList<E> theirs = (ProtocolStringList<E>) b2_2.p(other, offset);
    int size = mine.size();
    int otherSize = theirs.size();
    // Elements are appended only when both lists have some. This list is copied first if it is
    // frozen, so the other message's elements never go into a frozen list.
    if (size > 0 && otherSize > 0) {
      if (!mine.isMutable()) {
        mine = mine.mutableCopyWithCapacity(otherSize + size);
      }
      mine.addAll(theirs);
    }
    // When this message's list is empty, the other message's list object itself ends up in the
    // field, not a copy.
    if (size > 0) {
      theirs = mine;
    }
    b2_2.c.A(message, offset, theirs);
  }
}
