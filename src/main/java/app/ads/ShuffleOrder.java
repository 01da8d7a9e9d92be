/*
 * Keeps a shuffled permutation of indexes and its inverse. cloneAndInsert produces a new order
 * that adds new indexes at random positions and keeps the old entries in their relative order.
 * Each clone gets its own Random, seeded from this one.
 */
package app.ads;

import java.util.Arrays;
import java.util.Random;

/** A random order of indexes, with the inverse mapping kept in {@code backIndexes}. */
public final class ShuffleOrder {

  public final int[] shuffled;
  public final int[] backIndexes;
  public final Random random;

  public ShuffleOrder(int[] shuffled, Random random) {
    this.shuffled = shuffled;
    this.random = random;
    // backIndexes[v] is the position of v in shuffled, so shuffled {2,0,1} gives {1,2,0}. shuffled
    // must be a permutation of 0..length-1, because a larger value throws
    // ArrayIndexOutOfBoundsException.
    this.backIndexes = new int[shuffled.length];
    for (int i = 0; i < shuffled.length; i++) {
      backIndexes[shuffled[i]] = i;
    }
  }

  public final ShuffleOrder cloneAndInsert(int insertionIndex, int insertionCount) {
    int[] insertionPoints = new int[insertionCount];
    int[] insertionValues = new int[insertionCount];
    for (int i = 0; i < insertionCount; i++) {
      // Each new value picks one of the length+1 gaps in the old order; repeated picks put the new
      // values next to each other.
      insertionPoints[i] = random.nextInt(shuffled.length + 1);
      // Inside-out shuffle: after the loop, insertionValues is a random permutation of
      // 0..insertionCount-1.
      int swapIndex = random.nextInt(i + 1);
      insertionValues[i] = insertionValues[swapIndex];
      insertionValues[swapIndex] = i;
    }
    // Sorted points let a single merge pass place every inserted value.
    Arrays.sort(insertionPoints);
    int[] newShuffled = new int[shuffled.length + insertionCount];
    int indexInOldShuffled = 0;
    int indexInInsertedShuffled = 0;
    for (int i = 0; i < shuffled.length + insertionCount; i++) {
      // When the old-order index reaches the next insertion point, an inserted value is emitted
      // before the old entry.
      if (indexInInsertedShuffled < insertionCount
          && indexInOldShuffled == insertionPoints[indexInInsertedShuffled]) {
        newShuffled[i] = insertionValues[indexInInsertedShuffled++];
      } else {
        newShuffled[i] = shuffled[indexInOldShuffled++];
        if (newShuffled[i] >= 0) {
          // Old values move up by insertionCount so the new values occupy 0..insertionCount-1.
          // Example: {1,0} with one insertion at point 1 gives {2,0,1}.
          newShuffled[i] += insertionCount;
        }
      }
    }
    return new ShuffleOrder(newShuffled, new Random(random.nextLong()));
  }
}
