package app.ads;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator class that can traverse the tree of byte arrays represented by a ConcatenatedByteString.
 */
public final class TreeIterator implements Iterator<BoundedByteString> {
  public final ArrayDeque<ConcatenatedByteString> stack;
  public BoundedByteString next;

  public TreeIterator(ByteString tree, ByteStreamIterator rightByteArrayLeaf) {
    if (tree instanceof ConcatenatedByteString) {
      ConcatenatedByteString c = (ConcatenatedByteString) tree;
      this.stack = new ArrayDeque<>(c.treeDepth);
      this.stack.push(c);
      ByteString subTree = c.left;
      while (subTree instanceof ConcatenatedByteString) {
        c = (ConcatenatedByteString) subTree;
        this.stack.push(c);
        subTree = c.left;
      }
      this.next = (BoundedByteString) subTree;
    } else {
      this.stack = null;
      this.next = (BoundedByteString) tree;
    }
  }

  @Override
  public final boolean hasNext() {
    return this.next != null;
  }
  /**
   * Return the next ByteString piece of the tree (in left to right order) that represents the (next
   * available) non-empty byte array. Note that if the next leaf was empty, it is discarded by this
   * operation.
   *
   * @return the next non-empty byte array
   * @throws NoSuchElementException when no byte arrays remain to be returned
   */
  @Override
  public final BoundedByteString next() {
    BoundedByteString result;
    if (this.next == null) {
      throw new NoSuchElementException();
    } else {
      result = this.next;
    }

    ByteString tree;
    do {
      if (this.stack == null || this.stack.isEmpty()) {
        tree = null;
        break;
      }
      tree = this.stack.pop().right;
      while (tree instanceof ConcatenatedByteString) {
        ConcatenatedByteString c = (ConcatenatedByteString) tree;
        this.stack.push(c);
        tree = c.left;
      }
    } while (((BoundedByteString) tree).size() == 0);
    this.next = (BoundedByteString) tree;

    return result;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
