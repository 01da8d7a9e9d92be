/*
 * Stateless key: any two ConstantKey instances are equal, and every instance hashes to 16337.
 */
package app.ads;

public final class ConstantKey {

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ConstantKey.class == other.getClass()) {
         return Float.compare(0.0F, 0.0F) == 0;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Float.floatToIntBits(0.0F) + 16337;
   }
}
