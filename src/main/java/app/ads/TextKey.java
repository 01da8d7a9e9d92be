/*
 * Cache key wrapping one string. Equality, hash and text all come from that string, so value must
 * not be null.
 */
package app.ads;

public final class TextKey implements CacheKey2 {
   public final String value;

   @Override
   public final boolean equals(Object o) {
      if (!(o instanceof TextKey)) {
         return false;
      }
      TextKey other = (TextKey)o;
      // Two TextKeys with equal strings are equal and reach the same cache entry.
      return this.value.equals(other.value);
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   public TextKey(String value) {
      this.value = value;
   }

   @Override
   public final String toString() {
      return this.value;
   }
}
