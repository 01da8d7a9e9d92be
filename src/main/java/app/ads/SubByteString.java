/*
 * Views part of a byte array as a byte string without copying: every index is shifted by
 * bytesOffset, and the size is bytesLength rather than the array's length.
 */
package app.ads;

/** A byte string over a range of a shared array (what substring of an array byte string gives). */
public final class SubByteString extends ArrayByteString {
    public final int bytesOffset;
    public final int bytesLength;

    public SubByteString(byte[] bytes, int offset, int length) {
        super(bytes);
        // The range is checked once, here, against the whole array; internalByteAt and copyTo
        // check nothing themselves and rely on it.
        ByteString.checkRange(offset, offset + length, bytes.length);
        this.bytesOffset = offset;
        this.bytesLength = length;
    }

    @Override
    public final byte byteAt(int index) {
        // The index is checked against this view's length, not the array's, so bytes outside the
        // view cannot be reached through byteAt.
        ByteString.checkRange(index, index + 1, this.bytesLength);
        return this.bytes[this.bytesOffset + index];
    }

    @Override
    public final byte internalByteAt(int index) {
        return this.bytes[this.bytesOffset + index];
    }

    @Override
    public final void copyTo(byte[] target, int sourceOffset, int targetOffset, int length) {
        System.arraycopy(this.bytes, this.bytesOffset + sourceOffset, target, targetOffset, length);
    }

    @Override
    public final int getOffset() {
        return this.bytesOffset;
    }

    @Override
    public final int size() {
        return this.bytesLength;
    }
}
