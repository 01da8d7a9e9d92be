package hashing;

// The hash spreading the SDK's hash tables use (immutable sets and maps, the compact hash map).
public final class Hashes {
    // Spreads the bits of a hash code so that the low bits that pick a bucket depend on all of them.
    public static int smear(int hashCode) {
        return 461845907 * Integer.rotateLeft(hashCode * -862048943, 15);
    }

    public static int smearedHash(Object o) {
        return smear(o == null ? 0 : o.hashCode());
    }
}
