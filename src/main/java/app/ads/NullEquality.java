/*
 * Both equals and hashCode throw NullPointerException on every call.
 */
package app.ads;

public final class NullEquality {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
