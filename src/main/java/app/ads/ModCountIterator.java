/*
 * Walks a CompactHashMap's slots by index from 0 up to size - 1, and subclasses turn each index
 * into an element. The map's metadata serves as a modification count, so any change not made
 * through this iterator's remove makes next or remove throw ConcurrentModificationException.
 */
package app.ads;

import com.google.android.gms.common.internal.Preconditions;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;
import strings.Strings;

public abstract class ModCountIterator<T> implements Iterator<T> {
  public final CompactHashMap list;
  public int expectedModCount;
  public int nextIndex;
  public int lastReturned;

  public ModCountIterator(CompactHashMap list) {
    this.list = list;
    this.expectedModCount = list.metadata;
    this.nextIndex = list.isEmpty() ? -1 : 0;
    this.lastReturned = -1;
  }

  /** Returns the element at the given index. */
  public abstract T elementAt(int index);

  @Override
  public boolean hasNext() {
    return nextIndex >= 0;
  }

  @Override
  public T next() {
    if (list.metadata != expectedModCount) {
      throw new ConcurrentModificationException();
    }
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    lastReturned = nextIndex;
    T result = elementAt(nextIndex);
    int successor = nextIndex + 1;
    // With size 3, returning index 2 sets nextIndex to -1 and ends the walk.
    nextIndex = successor >= list.size ? -1 : successor;
    return result;
  }

  @Override
  public void remove() {
    if (list.metadata != expectedModCount) {
      throw new ConcurrentModificationException();
    }
    Preconditions.checkState(lastReturned >= 0, Strings.decode(""));
    // The map's own removal advances its modification count by this step.
    expectedModCount += 32;
    list.remove(list.keys[lastReturned]);
    // The next call reads the slot just removed again. At the end of the walk, -1 becomes -2 and
    // hasNext stays false.
    nextIndex--;
    lastReturned = -1;
  }
}
