/*
 * Presents two byte strings as one, the left's bytes followed by the right's. Indexed reads and
 * copies choose a side by comparing with leftLength, and substring keeps only the sides it needs.
 * Conversions, UTF-8 checks, the coded reader and equality work on toByteArray of the whole
 * string. treeDepth and MIN_LENGTHS give the measures for judging balance.
 */
package app.ads;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

// A byte string made of two others, left then right, without copying them; its pieces are walked by TreeIterator.
public final class ConcatenatedByteString extends ByteString {
    public final ByteString left;
    public final ByteString right;
    public final int leftLength;
    public final int totalLength;
    public final int treeDepth;

    // Smallest length a rope of each depth may have to count as balanced: each is the sum of the two before it.
    public static final int[] MIN_LENGTHS;

    static {
        java.util.List<Integer> lengths = new java.util.ArrayList<>();
        int f1 = 1;
        int f2 = 1;
        // Each value is added before f2 grows, so the list starts 1, 2, 3, 5, 8. The loop ends
        // when the sum overflows to a negative int, and Integer.MAX_VALUE is added as the top
        // entry.
        while (f2 > 0) {
            lengths.add(f2);
            int next = f1 + f2;
            f1 = f2;
            f2 = next;
        }
        lengths.add(Integer.MAX_VALUE);
        MIN_LENGTHS = new int[lengths.size()];
        for (int i = 0; i < MIN_LENGTHS.length; i++) {
            MIN_LENGTHS[i] = lengths.get(i);
        }
    }

    public static int minLength(int depth) {
        // Any depth past the table gets Integer.MAX_VALUE, the same as the last entry.
        if (depth >= MIN_LENGTHS.length) {
            return Integer.MAX_VALUE;
        }
        return MIN_LENGTHS[depth];
    }

    public ConcatenatedByteString(ByteString left, ByteString right) {
        this.left = left;
        this.right = right;
        this.leftLength = left.size();
        this.totalLength = this.leftLength + right.size();
        // Each concatenation is one level deeper than its deeper side.
        this.treeDepth = Math.max(left.getTreeDepth(), right.getTreeDepth()) + 1;
    }

    @Override
    public final byte byteAt(int index) {
        // The range is checked once here, and internalByteAt then recurses without further checks.
        ByteString.checkRange(index, index + 1, this.totalLength);
        return internalByteAt(index);
    }

    @Override
    public final byte internalByteAt(int index) {
        // With leftLength 4, index 6 goes to the right side as index 2.
        return index < this.leftLength ? this.left.internalByteAt(index) : this.right.internalByteAt(index - this.leftLength);
    }

    @Override
    public final int size() {
        return this.totalLength;
    }

    @Override
    public final void copyTo(byte[] target, int sourceOffset, int targetOffset, int length) {
        // With leftLength 4, sourceOffset 2 and length 5, the copy spans both sides. Two bytes
        // come from left offsets 2 and 3, then three from the right's start, placed after them.
        if (sourceOffset + length <= this.leftLength) {
            this.left.copyTo(target, sourceOffset, targetOffset, length);
        } else if (sourceOffset >= this.leftLength) {
            this.right.copyTo(target, sourceOffset - this.leftLength, targetOffset, length);
        } else {
            int leftPart = this.leftLength - sourceOffset;
            this.left.copyTo(target, sourceOffset, targetOffset, leftPart);
            this.right.copyTo(target, 0, targetOffset + leftPart, length - leftPart);
        }
    }

    @Override
    public final ByteString substring(int beginIndex, int endIndex) {
        int length = ByteString.checkRange(beginIndex, endIndex, this.totalLength);
        if (length == 0) {
            return ByteString.EMPTY;
        }
        if (length == this.totalLength) {
            return this;
        }
        if (endIndex <= this.leftLength) {
            return this.left.substring(beginIndex, endIndex);
        }
        if (beginIndex >= this.leftLength) {
            return this.right.substring(beginIndex - this.leftLength, endIndex - this.leftLength);
        }
        // A range across the split joins the left's tail with the right's head; with leftLength 4,
        // substring(2, 7) joins left[2,4) and right[0,3).
        return new ConcatenatedByteString(this.left.substring(beginIndex, this.leftLength), this.right.substring(0, endIndex - this.leftLength));
    }

    @Override
    public final ByteBuffer asReadOnlyByteBuffer() {
        return ByteBuffer.wrap(toByteArray()).asReadOnlyBuffer();
    }

    @Override
    public final void writeTo(ByteWriter writer) throws java.io.IOException {
        // The left is written first so the bytes keep their order.
        this.left.writeTo(writer);
        this.right.writeTo(writer);
    }

    @Override
    public final String decodeString(Charset charset) {
        return new String(toByteArray(), charset);
    }

    @Override
    public final boolean isValidUtf8() {
        return Utf8Codec.isValidUtf8(toByteArray(), 0, this.totalLength);
    }

    @Override
    public final int partialIsValidUtf8(int state, int offset, int length) {
        // The last argument is an end index, so offset plus length is passed.
        return Utf8Codec.PROCESSOR.validate(state, toByteArray(), offset, offset + length);
    }

    @Override
    public final int partialHash(int hashValue, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            // Bytes enter the hash signed, one at a time through internalByteAt, so no array is
            // built.
            hashValue = hashValue * 31 + internalByteAt(i);
        }
        return hashValue;
    }

    @Override
    public final ProtoReader newCodedBuilder() {
        return new ArrayByteString(toByteArray()).newCodedBuilder();
    }

    @Override
    public final int getTreeDepth() {
        return this.treeDepth;
    }

    @Override
    public final boolean isBalanced() {
        // Balance requires both children to be balanced and their depths to differ by at most one.
        return this.left.isBalanced() && this.right.isBalanced() && Math.abs(this.left.getTreeDepth() - this.right.getTreeDepth()) <= 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Sizes are compared first so that no arrays are built when the lengths differ.
        if (!(obj instanceof ByteString) || ((ByteString) obj).size() != this.totalLength) {
            return false;
        }
        return java.util.Arrays.equals(toByteArray(), ((ByteString) obj).toByteArray());
    }
}
