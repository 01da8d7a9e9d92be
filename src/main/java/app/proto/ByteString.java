package app.proto;

/**
 * An immutable sequence of bytes (the protobuf runtime's byte string): its size and its bytes by index.
 */
public abstract class ByteString {

    public abstract byte byteAt(int index);

    public abstract int size();

    /** The length of [start, end) within a sequence of 'size' bytes; throws if the range doesn't lie in it. */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            throw new IndexOutOfBoundsException(start + ", " + end + ", " + size);
        }
        return length;
    }

    public static final ByteString EMPTY = new ArrayByteString(new byte[0]);

    public static ByteString copyFrom(byte[] bytes, int offset, int length) {
        checkRange(offset, offset + length, bytes.length);
        byte[] copy = new byte[length];
        System.arraycopy(bytes, offset, copy, 0, length);
        return new ArrayByteString(copy);
    }

    public final byte[] toByteArray() {
        int size = size();
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = byteAt(i);
        }
        return bytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ByteString) || ((ByteString) other).size() != size()) {
            return false;
        }
        ByteString that = (ByteString) other;
        for (int i = 0; i < size(); i++) {
            if (byteAt(i) != that.byteAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = size();
        for (int i = 0; i < size(); i++) {
            hash = hash * 31 + byteAt(i);
        }
        return hash == 0 ? 1 : hash;
    }
}
