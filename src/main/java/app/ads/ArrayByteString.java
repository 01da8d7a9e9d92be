/*
 * Byte string backed by one byte array. Its content starts at getOffset(), which is 0 here, and
 * runs for size() bytes, and every range computation below adds that offset. Reads, views,
 * hashing, UTF-8 checks and parser setup all index this same array. equals first rejects quickly
 * using cached hashes and otherwise falls back to the range comparison in copyTo(ByteString, int,
 * int).
 */
package app.ads;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import app.ads.StringDecoder;

public class ArrayByteString
        extends BoundedByteString {

    public final byte[] bytes;

    public ArrayByteString(byte[] bytes) {
        // Dereferences the array so that a null argument fails here with NullPointerException
        // rather than at first use.
        bytes.getClass();

        this.bytes = bytes;
    }

    @Override
    public final boolean copyTo(ByteString other, int offset, int length) {
        if (length > other.size()) {
            int size = size();
            String message = new StringBuilder(40).append(StringDecoder.decode("")).append(length).append(size)
                    .toString();
            throw new IllegalArgumentException(message);
        }
        int end = offset + length;
        if (end > other.size()) {
            int otherSize = other.size();
            String message = new StringBuilder(59).append(StringDecoder.decode("")).append(offset)
                    .append(StringDecoder.decode("")).append(length).append(StringDecoder.decode("")).append(otherSize)
                    .toString();
            throw new IllegalArgumentException(message);
        } else if (other instanceof ArrayByteString) {
            ArrayByteString arrayByteString = (ArrayByteString) other;
            byte[] thisBytes = bytes;
            byte[] otherBytes = arrayByteString.bytes;
            int limit = getOffset() + length;
            int j = getOffset();
            int m = arrayByteString.getOffset() + offset;
            while (j < limit) {
                if (thisBytes[j] != otherBytes[m]) {
                    return false;
                }

                j++;
                m++;
            }
            return true;
        } else {
            // Any other ByteString kind is compared through substrings and their equals.
            return other.substring(offset, end).equals(substring(0, length));
        }
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteString))
            return false;
        if (size() != ((ByteString) obj).size()) {
            return false;
        }
        // Two empty strings are equal whatever their concrete type, which skips the work below.
        if (size() == 0) {
            return true;
        }

        if (!(obj instanceof ArrayByteString))
            return obj.equals(this);

        ArrayByteString arrayByteString = (ArrayByteString) obj;
        int i = hash;
        int j = arrayByteString.hash;

        // A hash of 0 counts as not yet computed; only two computed, differing hashes prove
        // inequality without a byte scan.
        if (i != 0 && j != 0 && i != j) {
            return false;
        }
        return copyTo(arrayByteString, 0, size());
    }

    @Override
    public byte internalByteAt(int index) {
        return bytes[index];
    }

    @Override
    public void copyTo(byte[] target, int sourceOffset, int targetOffset, int length) {
        // Throws IndexOutOfBoundsException when either range leaves its array.
        System.arraycopy(bytes, sourceOffset, target, targetOffset, length);
    }

    @Override
    public final ByteString substring(int beginIndex, int endIndex) {
        // checkRange yields the substring length; a zero length returns the shared EMPTY instance.
        int i = ByteString.checkRange(beginIndex, endIndex, size());

        if (i == 0) {
            return ByteString.EMPTY;
        }
        // The view is given this array, with its start made absolute by adding getOffset().
        return new SubByteString(bytes, getOffset() + beginIndex, i);
    }

    @Override
    public final ByteBuffer asReadOnlyByteBuffer() {
        // The buffer wraps this array, so it rejects writes through itself but still shows later
        // changes to the array.
        return ByteBuffer.wrap(bytes, getOffset(), size()).asReadOnlyBuffer();
    }

    /**
     * The writer must be an ArrayEncoder; any other ByteWriter fails with ClassCastException.
     */
    @Override
    public final void writeTo(ByteWriter writer) throws java.io.IOException {
        ((ArrayEncoder) writer).writeRawBytes(bytes, getOffset(), size());
    }

    @Override
    public final String decodeString(Charset charset) {
        // This String constructor replaces input that is malformed for the charset instead of
        // throwing.
        return new String(bytes, getOffset(), size(), charset);
    }

    @Override
    public final boolean isValidUtf8() {
        int i = getOffset();
        // The validator takes a start and an exclusive end index, hence size() plus the start.
        return Utf8Codec.isValidUtf8(bytes, i, size() + i);
    }

    @Override
    public final int partialIsValidUtf8(int state, int offset, int length) {
        // state carries validation across chunks, so one string can be checked in several parts.
        int i = getOffset() + offset;
        return Utf8Codec.PROCESSOR.validate(state, bytes, i, i + length);
    }

    @Override
    public final int partialHash(int hashValue, int offset, int length) {
        byte[] data = bytes;
        int i = getOffset() + offset;
        Charset charset = ProtoUtil.UTF_8;

        for (int j = i; j < i + length; j++) {
            // Polynomial hash over signed bytes: starting from hashValue 1 over bytes {2,3},
            // 1*31+2 gives 33, then 33*31+3 gives 1026; a byte 0xFF adds -1.
            hashValue = hashValue * 31 + data[j];
        }

        return hashValue;
    }

    @Override
    public final ProtoReader newCodedBuilder() {
        byte[] data = bytes;
        int i = getOffset();
        int j = size();

        // The parser reads this array's own range, capped by setLimit at size().
        CodedBuilder codedInput = new CodedBuilder(data, i, j);

        try {
            codedInput.setLimit(j);
        } catch (AdIoException invalidProtocolBufferException) {
            // The parser's checked exception is rethrown as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(invalidProtocolBufferException);
        }
        return codedInput;
    }

    public int getOffset() {
        return 0;
    }

    @Override
    public int size() {
        return bytes.length;
    }
}
