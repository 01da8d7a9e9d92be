/*
 * Value type whose instances all equal one another and share one hash code.
 */
package app.ads;

public final class Sentinel {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Sentinel)) {
            return false;
        }
        ((Sentinel) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // The cast keeps the low 32 bits, 0x80000000, and Integer.MIN_VALUE times any odd number
        // wraps back to itself, so every instance hashes to -2147483648.
        return (int) -9223372034707292160L * 29791;
    }
}
