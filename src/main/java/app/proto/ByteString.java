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
}
