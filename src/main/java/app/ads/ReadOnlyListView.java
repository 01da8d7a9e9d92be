/*
 * Read-only list view over a TrackedList. Reads and size pass straight to the delegate. addItem
 * throws UnsupportedOperationException, and so do the inherited AbstractList mutators, because
 * none are overridden.
 */
package app.ads;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyListView extends AbstractList implements RandomAccess, TrackedList {
   public final TrackedList delegate;

   @Override
   public final TrackedList copy() {
      // Returns the same instance rather than a new list.
      return this;
   }

   @Override
   public final Object getItem(int index) {
      return this.delegate.getItem(index);
   }

   @Override
   public final void addItem(ByteString item) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Iterator<String> iterator() {
      return new StringIterator(this);
   }

   @Override
   public final ListIterator<String> listIterator(int index) {
      return new ListIteratorWrapper(this, index);
   }

   @Override
   public final List<?> toList() {
      return this.delegate.toList();
   }

   @Override
   public final int size() {
      return this.delegate.size();
   }

   @Override
   public final Object get(int index) {
      // Unlike getItem, get assumes the delegate is a LazyStringArrayList and throws
      // ClassCastException for any other TrackedList.
      return ((LazyStringArrayList)this.delegate).get(index);
   }

   public ReadOnlyListView(TrackedList delegate) {
      this.delegate = delegate;
   }
}
