/*
 * Value object over a TrackFormat array, compared element by element and hashed once.
 */
package app.ads;

import java.util.Arrays;

import app.util.Checks;

public final class NonEmptyArray {
  public int hashCodeCache;
  public final int count;
  public final TrackFormat[] formats;

  public NonEmptyArray(TrackFormat... trackFormatArr) {
    int length = trackFormatArr.length;
    // The varargs array is kept without copying, so a caller that passed an array directly shares
    // it with this object.
    Checks.checkState(length > 0);
    this.formats = trackFormatArr;
    this.count = length;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj != null && NonEmptyArray.class == obj.getClass()) {
      NonEmptyArray nonEmptyArray = (NonEmptyArray) obj;
      if (this.count == nonEmptyArray.count && Arrays.equals(this.formats, nonEmptyArray.formats)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    int i = this.hashCodeCache;
    // Zero marks an unset cache, so a hash that happens to be 0 is recomputed on every call;
    // otherwise the hash is 527 plus the array hash.
    if (i == 0) {
      i = Arrays.hashCode(this.formats) + 527;
      this.hashCodeCache = i;
    }
    return i;
  }
}
