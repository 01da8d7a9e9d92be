/*
 * Parses a versioned binary record from a ByteBuffer into two dates, two offsets, a ratio, a
 * scale, a 3×3 matrix and a trailing sequence number, and toString prints them. writeBuffer reads
 * strictly in sequence, so every width must match the layout, and several fields are read only to
 * move the position on. Version 1 uses 32-bit timestamps and a 32-bit end offset, and any other
 * version uses 64-bit ones. Both timestamps go through CoreHelpers.fromMacTimestamp.
 */
package app.ads;

import buffers.BufferReader;
import app.support.CoreHelpers;
import app.ads.StringDecoder;
import app.util.LongAppender;

import java.nio.ByteBuffer;
import java.util.Date;

public final class ProfileRecord extends AbstractByteBuffer {
    public int version;
    public Date startDate;
    public Date endDate;
    public long startOffset;
    public long endOffset;
    public double ratio;
    public float scale;
    public Matrix matrix;
    public long sequence;
    
    /**
     * These defaults hold until writeBuffer parses a buffer: ratio 1, scale 1.0 and
     * Matrix.DEFAULT.
     */
    public ProfileRecord() {
        super(StringDecoder.decode(""));
        this.ratio = 1;
        this.scale = 1.0f;
        this.matrix = Matrix.DEFAULT;
    }
    
    @Override
    public final void writeBuffer(final ByteBuffer byteBuffer) {
        // The byte is made unsigned, so version ranges from 0 to 255; for example, a byte of -1
        // gives 255.
        final int byte1 = byteBuffer.get();
        this.version = ((byte1 < 0) ? (byte1 + 256) : byte1);
        BufferReader.skipPadding(byteBuffer);
        // Skips one byte that is not kept, to keep the following reads aligned.
        byteBuffer.get();
        // Calls flushBuffer before the fields are parsed, whenever the inherited flushed flag is
        // still false.
        if (!this.flushed) {
            this.flushBuffer();
        }
        // Only version 1 takes the 32-bit branch, and its startOffset is still read as 64 bits;
        // version 0 and versions above 1 use 64-bit reads throughout.
        if (this.version == 1) {
            this.startDate = CoreHelpers.fromMacTimestamp(BufferReader.readUint32(byteBuffer));
            this.endDate = CoreHelpers.fromMacTimestamp(BufferReader.readUint32(byteBuffer));
            this.startOffset = BufferReader.readInt64(byteBuffer);
            this.endOffset = BufferReader.readUint32(byteBuffer);
        }
        else {
            this.startDate = CoreHelpers.fromMacTimestamp(BufferReader.readInt64(byteBuffer));
            this.endDate = CoreHelpers.fromMacTimestamp(BufferReader.readInt64(byteBuffer));
            this.startOffset = BufferReader.readInt64(byteBuffer);
            this.endOffset = BufferReader.readInt64(byteBuffer);
        }
        this.ratio = BufferReader.readFixed16(byteBuffer);
        final byte[] array = new byte[2];
        byteBuffer.get(array);
        // Two big-endian bytes form a signed 16-bit value, which is divided by 256. For example,
        // 0x01 0x00 gives 1.0, 0x00 0x80 gives 0.5 and 0xFF 0x00 gives -256 / 256 = -1.0.
        this.scale = (short)((short)(array[0] << 8 & 0xFF00) | (array[1] & 0xFF)) / 256.0f;
        BufferReader.skipPadding(byteBuffer);
        // Two 64-bit values are read and thrown away only to advance the buffer.
        BufferReader.readInt64(byteBuffer);
        BufferReader.readInt64(byteBuffer);
        // values are read row by row but handed over in a different order
        final double m00 = BufferReader.readFixed16(byteBuffer);
        final double m01 = BufferReader.readFixed16(byteBuffer);
        final double m02 = BufferReader.readFixed32(byteBuffer);
        final double m10 = BufferReader.readFixed16(byteBuffer);
        final double m11 = BufferReader.readFixed16(byteBuffer);
        final double m12 = BufferReader.readFixed32(byteBuffer);
        final double m20 = BufferReader.readFixed16(byteBuffer);
        final double m21 = BufferReader.readFixed16(byteBuffer);
        final double m22 = BufferReader.readFixed32(byteBuffer);
        // Matrix receives the two 2×2 values, then m02 and m12, then m22 ahead of m20 and m21;
        // reordering these arguments changes the matrix.
        this.matrix = new Matrix(m00, m01, m10, m11, m02, m12, m22, m20, m21);
        // Six ints are skipped before the sequence number, which is the last field read.
        byteBuffer.getInt();
        byteBuffer.getInt();
        byteBuffer.getInt();
        byteBuffer.getInt();
        byteBuffer.getInt();
        byteBuffer.getInt();
        this.sequence = BufferReader.readInt64(byteBuffer);
    }
    
    @Override
    public final String toString() {
        // Appends the decoded labels and the fields in the same order as they are parsed;
        // LongAppender adds both offsets with an empty suffix.
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(this.startDate);
        sb.append(StringDecoder.decode(""));
        sb.append(this.endDate);
        sb.append(StringDecoder.decode(""));
        LongAppender.append(sb, this.startOffset, "");
        LongAppender.append(sb, this.endOffset, "");
        sb.append(this.ratio);
        sb.append(StringDecoder.decode(""));
        sb.append(this.scale);
        sb.append(StringDecoder.decode(""));
        sb.append(this.matrix);
        sb.append(StringDecoder.decode(""));
        sb.append(this.sequence);
        sb.append(StringDecoder.decode(""));
        return sb.toString();
    }
}
