/*
 * Parses an Ogg page's fixed 27-byte header and lacing table from peeked bytes, and scans forward
 * to the next page start. Callers find a page with skipToPage, then readHeader fills the public
 * fields without moving the read position. Both methods share the scratch buffer.
 */
package app.ads;

// The header of one page of an Ogg stream: its type flags, granule position, and segment (lacing) table.
public final class PageHeader {
    public static final int CAPTURE_PATTERN = 0x4f676753;

    public int revision;
    public int type;
    public long granulePosition;
    public long streamSerialNumber;
    public long pageSequenceNumber;
    public long pageChecksum;
    public int segmentCount;
    public int headerSize;
    public int bodySize;
    /**
     * 255 entries are enough because the segment count is a single byte.
     */
    public final int[] segmentTable = new int[255];
    public final byte[] scratch = new byte[255];

    public final void reset() {
        this.revision = 0;
        this.type = 0;
        this.granulePosition = 0L;
        this.streamSerialNumber = 0L;
        this.pageSequenceNumber = 0L;
        this.pageChecksum = 0L;
        this.segmentCount = 0;
        this.headerSize = 0;
        this.bodySize = 0;
    }

    // Moves the input to the next page start before the limit (-1: no limit); false when none is found.
    public final boolean skipToPage(ExtractorInput input, long limit) {
        input.resetPeekPosition();
        // Peeks four bytes at each offset while a full pattern still fits before the limit, and
        // moves the read position one byte on each mismatch.
        while ((limit == -1L || input.getPosition() + 4L < limit)
                && input.peekFullyAllowEnd(this.scratch, 0, 4, true)) {
            if (readInt(this.scratch, 0) == CAPTURE_PATTERN) {
                input.resetPeekPosition();
                return true;
            }
            input.resetPeekPosition();
            input.skipFully(1);
        }
        // No page start was found, so this consumes what is left up to the limit, or to the end of
        // input when skip returns -1, before reporting false.
        while ((limit == -1L || input.getPosition() < limit) && input.skip(1) != -1) {
        }
        return false;
    }

    // Peeks the header at the input's position; quiet: answers false rather than throwing on a bad header.
    public final boolean readHeader(ExtractorInput input, boolean quiet) throws BaseException {
        // Clears the fields first so that bodySize, which is summed below, starts from zero for
        // each page.
        reset();
        byte[] data = this.scratch;
        if (!input.peekFullyAllowEnd(data, 0, 27, quiet) || readInt(data, 0) != CAPTURE_PATTERN) {
            return false;
        }
        this.revision = data[4] & 0xFF;
        if (this.revision != 0) {
            if (quiet) {
                return false;
            }
            throw new BaseException();
        }
        this.type = data[5] & 0xFF;
        this.granulePosition = readLongLe(data, 6, 8);
        this.streamSerialNumber = readLongLe(data, 14, 4);
        this.pageSequenceNumber = readLongLe(data, 18, 4);
        this.pageChecksum = readLongLe(data, 22, 4);
        this.segmentCount = data[26] & 0xFF;
        // For example, 3 segments give a header of 30 bytes.
        this.headerSize = this.segmentCount + 27;
        if (!input.peekFullyAllowEnd(data, 0, this.segmentCount, quiet)) {
            return false;
        }
        for (int i = 0; i < this.segmentCount; i++) {
            this.segmentTable[i] = data[i] & 0xFF;
            // Lacing values 255, 255 and 10 give a bodySize of 520.
            this.bodySize += this.segmentTable[i];
        }
        return true;
    }

    public static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8
                | (data[offset + 3] & 0xFF);
    }

    public static long readLongLe(byte[] data, int offset, int length) {
        long value = 0L;
        // Little-endian order, so the bytes 01 02 give 0x0201; masking with 0xFFL keeps each byte
        // from sign-extending.
        for (int i = length - 1; i >= 0; i--) {
            value = (value << 8) | (data[offset + i] & 0xFFL);
        }
        return value;
    }
}
