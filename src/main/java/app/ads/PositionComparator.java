/*
 * Orders positioned items by rank, then by offset; for example, equal ranks with offsets 10 and 4
 * compare as 6, placing the second item first.
 */
package app.ads;

import java.util.Comparator;

public final class PositionComparator implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    PositionedItem left = (PositionedItem)first;
    PositionedItem right = (PositionedItem)second;
    int i = left.rank - right.rank;
    return (i != 0) ? i : (int)(left.offset - right.offset);
  }
}
