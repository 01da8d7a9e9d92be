/*
 * Exposes the first length bytes of an array as a ByteString starting at offset zero, with byteAt
 * checking every index against that length.
 */
package app.proto;

import app.format.TextJoiner;
import app.util.TextAppender;

public final class BoundedByteString extends ArrayByteString {
    public final int length;

    public BoundedByteString(byte[] bArr, int i) {
        super(bArr);
        ByteString.checkRange(0, i, bArr.length);
        this.length = i;
    }

    @Override
    public final byte byteAt(int i) {
        int i2 = this.length;
        // Negative when the index is below zero or not below the length
        if (((i2 - (i + 1)) | i) < 0) {
            // With length 4, index 4 gives (4 - 5) | 4 = -1 and index -1 gives 4 | -1 = -1, both
            // negative; index 3 gives 0 | 3 = 3 and passes.
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(TextAppender.appendLabelled("", new StringBuilder(22), i));
            }
            throw new ArrayIndexOutOfBoundsException(TextJoiner.join("", new StringBuilder(40), i, "", i2));
        }
        return this.bytes[i];
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final byte uncheckedByteAt(int i) {
        // Skips the bounds test, so callers must keep the index below size.
        return this.bytes[i];
    }
}
