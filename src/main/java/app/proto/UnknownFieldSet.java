/*
 * Holds a message's unknown fields as raw bytes, compared and hashed by their content. concat
 * joins two sets, and makeImmutable only clears the isMutable flag.
 */
package app.proto;

import java.util.Arrays;

// The fields of a parsed message that its schema doesn't know, kept in their wire form to be written back.
public final class UnknownFieldSet {
    /**
     * A shared set with no bytes; concat returns the other operand when one side has no bytes.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(new byte[0]);

    public final byte[] data;
    public boolean isMutable = true;

    public UnknownFieldSet(byte[] data) {
        this.data = data;
    }

    /**
     * If second has no bytes, first itself is returned. If first has no bytes, a new set wraps
     * second's array. Otherwise a new array holds first's bytes then second's, so 3 bytes plus 2
     * bytes give 5. Any new set starts with isMutable true.
     */
    public static UnknownFieldSet concat(UnknownFieldSet first, UnknownFieldSet second) {
        if (second.data.length == 0) {
            return first;
        }
        if (first.data.length == 0) {
            return new UnknownFieldSet(second.data);
        }
        byte[] data = Arrays.copyOf(first.data, first.data.length + second.data.length);
        System.arraycopy(second.data, 0, data, first.data.length, second.data.length);
        return new UnknownFieldSet(data);
    }

    public final void makeImmutable() {
        this.isMutable = false;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof UnknownFieldSet && Arrays.equals(this.data, ((UnknownFieldSet) other).data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }
}
