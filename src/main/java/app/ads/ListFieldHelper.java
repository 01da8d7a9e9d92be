/*
 * Reads, freezes and merges list-valued fields stored at raw offsets inside message objects,
 * reading with b2_2.p and writing back with b2_2.c.A. getOrCreateList is the shared path. It
 * replaces an empty or read-only list with a mutable one that has room for the expected additions,
 * then stores that list back into the field. clearField works the other way: it replaces or
 * freezes the stored list so it can no longer be changed through the message.
 */
package app.ads;

import com.google.android.gms.internal.ads.b2_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldHelper extends FieldAccessor {
  /**
   * Class of the JDK's unmodifiable list wrapper, taken once from a sample wrapper so stored lists
   * can be recognised by their class.
   */
  public static final Class<?> unmodifiableListClass =
          Collections.unmodifiableList(Collections.emptyList()).getClass();

  @Override
  public final <L> List<L> getList(Object message, long offset) {
    // Asks for room for 10 extra elements whenever the stored list has to be replaced.
    return getOrCreateList(message, offset, 10);
  }

  @Override
  public final void clearField(Object message, long offset) {
    List<?> list = (List<?>) b2_2.p(message, offset);

    List<?> immutableList;
    // A TrackedList is replaced by whatever its copy() returns; a list already wrapped
    // unmodifiable is left alone.
    if (list instanceof TrackedList) {
      immutableList = ((TrackedList) list).copy();
    } else if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
      // Nothing to do here.
      return;
    } else if (list instanceof RandomAccessMarker && list instanceof ProtocolStringList) {
      ProtocolStringList plist = ((ProtocolStringList) list);
      // Protocol string lists are frozen in place rather than wrapped, and only while they are
      // still mutable.
      if (plist.isMutable()) {
        plist.makeImmutable();
      }
      return;
    } else {
      // Any other list is wrapped, so writes through the message's field then throw
      // UnsupportedOperationException, while the underlying list object stays the same.
      immutableList = Collections.unmodifiableList(list);
    }

    b2_2.c.A(message, offset, immutableList);
  }

  @Override
  public final <E> void mergeField(Object defaultMessage, Object message, long offset) {
    List<E> other = (List<E>) b2_2.p(message, offset);
    // The target list is made writable, with room for every element of the source, before merging.
    List<E> mine = getOrCreateList(defaultMessage, offset, other.size());

    int size = mine.size();
    int otherSize = other.size();
    // If the target holds 2 and the source 3, the 3 are appended and the target, now 5, is kept.
    // If the target is empty, the source list object itself is stored, so both messages share it.
    if (size > 0 && otherSize > 0) {
      mine.addAll(other);
    }
    List<E> merged = (size > 0) ? mine : other;
    b2_2.c.A(defaultMessage, offset, merged);
  }

  public static <L> List<L> getOrCreateList(Object message, long offset, int extraCapacity) {
    List<L> list = (List<L>) b2_2.p(message, offset);
    // An empty list is not copied. It is replaced by a new mutable list of capacity extraCapacity:
    // a LazyStringArrayList for a TrackedList, a protocol copy for a protocol string list,
    // otherwise an ArrayList.
    if (list.isEmpty()) {
      if (list instanceof TrackedList) {
        list = (List<L>) new LazyStringArrayList(extraCapacity);
      } else if ((list instanceof RandomAccessMarker && list instanceof ProtocolStringList)) {
        // If this is a protocol string list, we want to make sure it has the required capacity.
        ProtocolStringList protocolList = (ProtocolStringList) list;
        list = (List<L>) protocolList.mutableCopyWithCapacity(extraCapacity);
      } else {
        list = new ArrayList<>(extraCapacity);
      }
      b2_2.c.A(message, offset, list);
    } else if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
      // An unmodifiable wrapper is copied into an ArrayList sized for the current elements plus
      // extraCapacity; 4 elements with extraCapacity 10 give capacity 14.
      ArrayList<L> newList = new ArrayList<>(list.size() + extraCapacity);
      newList.addAll(list);
      list = newList;
      b2_2.c.A(message, offset, list);
    } else if (list instanceof ReadOnlyListView) {
      LazyStringArrayList lazyList = new LazyStringArrayList(list.size() + extraCapacity);
      // Inserting at lazyList.size() means inserting at 0, because the new list is still empty.
      lazyList.addAll(lazyList.size(), (ReadOnlyListView) list);
      list = (List<L>) lazyList;
      b2_2.c.A(message, offset, list);
    } else if (list instanceof RandomAccessMarker && list instanceof ProtocolStringList) {
      ProtocolStringList plist = (ProtocolStringList) list;
      // A protocol string list that is already mutable is returned as it is, without any growth in
      // capacity.
      if (plist.isMutable()) {
        return list;
      }
      ProtocolStringList mutableCopy = plist.mutableCopyWithCapacity(list.size() + extraCapacity);
      b2_2.c.A(message, offset, mutableCopy);
      return (List<L>) mutableCopy;
    }
    return list;
  }
}
