/*
 * Wraps the caller's array without copying it, so later writes to that array show through; offset
 * is zero and size is the full length.
 */
package app.proto;

// A byte string over a whole array.
public class ArrayByteString extends ByteString {
    public final byte[] bytes;

    public ArrayByteString(byte[] bytes) {
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    public int offset() {
        return 0;
    }

    public byte uncheckedByteAt(int index) {
        return this.bytes[index];
    }
}
