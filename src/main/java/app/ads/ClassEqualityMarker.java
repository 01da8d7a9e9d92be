/*
 * Gives all instances the same equality and hash: because the class is final, the getClass
 * comparison holds for any two instances, so any two are equal.
 */
package app.ads;

public final class ClassEqualityMarker {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassEqualityMarker)) {
            return false;
        }
        ClassEqualityMarker other = (ClassEqualityMarker) obj;
        return getClass() == other.getClass();
    }

    @Override
    public int hashCode() {
        // Built only from fixed constants, so all instances share one hash.
        int seed = (int) -9223372034707292159L;
        int partial = (Float.floatToIntBits(-3.4028235E38F) + ((seed * 31 + seed) * 31 + seed) * 31) * 31;
        return Float.floatToIntBits(-3.4028235E38F) + partial;
    }
}
