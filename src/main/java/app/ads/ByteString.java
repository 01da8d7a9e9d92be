/*
 * Defines the byte string contract: subclasses supply bytes, size, copying, slicing and hashing,
 * and the shared methods here build on them. The factory methods copy the caller's bytes into an
 * ArrayByteString, so later changes to the source array do not show through, and hashCode memoizes
 * its result in hash.
 */
package app.ads;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * An immutable sequence of bytes (the protobuf runtime's byte string) of the ad SDK's messages.
 */
public abstract class ByteString implements Iterable {
    public static final ByteString EMPTY = new ArrayByteString(new byte[0]);

    // The memoized hash; 0 until computed.
    public int hash = 0;

    public abstract byte byteAt(int index);

    public abstract byte internalByteAt(int index);

    public abstract int size();

    public abstract void copyTo(byte[] target, int sourceOffset, int targetOffset, int length);

    public abstract ByteString substring(int beginIndex, int endIndex);

    public abstract ByteBuffer asReadOnlyByteBuffer();

    public abstract void writeTo(ByteWriter writer) throws java.io.IOException;

    public abstract String decodeString(Charset charset);

    public abstract boolean isValidUtf8();

    public abstract int partialIsValidUtf8(int state, int offset, int length);

    public abstract int partialHash(int hashValue, int offset, int length);

    public abstract ProtoReader newCodedBuilder();

    public abstract int getTreeDepth();

    public abstract boolean isBalanced();

    /** The length of [start, end) within a sequence of 'size' bytes; throws if the range doesn't lie in it. */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        // If any of start, end, length or size minus end is negative, the sign bit of the OR is
        // set, so one test covers every failure; for start 2, end 5 and size 4, size minus end is
        // -1 and the message is "5, 4".
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException(String.valueOf(start));
            }
            if (end < start) {
                throw new IndexOutOfBoundsException(start + ", " + end);
            }
            throw new IndexOutOfBoundsException(end + ", " + size);
        }
        return length;
    }

    public static ByteString copyFrom(byte[] bytes, int offset, int length) {
        // Checked first, so an offset or length outside bytes throws IndexOutOfBoundsException
        // before anything is allocated.
        checkRange(offset, offset + length, bytes.length);
        byte[] copy = new byte[length];
        System.arraycopy(bytes, offset, copy, 0, length);
        return new ArrayByteString(copy);
    }

    public static ByteString copyFrom(byte[] bytes) {
        return copyFrom(bytes, 0, bytes.length);
    }

    public static ByteString fromUtf8(String text) {
        return new ArrayByteString(text.getBytes(StandardCharsets.UTF_8));
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final byte[] toByteArray() {
        int size = size();
        // An empty string returns the shared empty array instead of allocating one.
        if (size == 0) {
            return ProtoUtil.EMPTY_BYTES;
        }
        byte[] bytes = new byte[size];
        copyTo(bytes, 0, 0, size);
        return bytes;
    }

    public final String toStringUtf8() {
        return size() == 0 ? "" : decodeString(StandardCharsets.UTF_8);
    }

    @Override
    public ByteIterator iterator() {
        return new ByteIterator(this);
    }

    @Override
    public final int hashCode() {
        int h = this.hash;
        if (h == 0) {
            int size = size();
            // The hash is seeded with the size; a result of 0 is stored as 1 so that 0 keeps
            // meaning not yet computed.
            h = partialHash(size, 0, size);
            if (h == 0) {
                h = 1;
            }
            this.hash = h;
        }
        return h;
    }

    @Override
    public final String toString() {
        // Shows only the class, the identity hash and the size, never the bytes.
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this)) + "[size=" + size() + "]";
    }
}
