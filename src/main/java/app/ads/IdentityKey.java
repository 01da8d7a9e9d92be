package app.ads;

/**
 * A key for identity-based maps that allows association of a unique
 * object with an integer identifier.
 */
public final class IdentityKey {
    public final int index;
    public final Object target;

    public IdentityKey(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IdentityKey)) {
            return false;
        }
        IdentityKey key = (IdentityKey) other;
        return this.target == key.target && this.index == key.index;
    }

    @Override
    public final int hashCode() {
        return (System.identityHashCode(target) * 65535) + index;
    }
}
