/*
 * Keeps a partly gathered section in one reusable buffer across packet payloads, so a section may
 * span many calls to appendData and one payload may end one section and start others. The first
 * three bytes give the section length, and the buffer grows to fit it. Body bytes are then copied
 * until bytesRead reaches sectionLength. The waitingForStart flag is set by createTrack, flush,
 * stuffing or a failed CRC. While it is set, payloads are dropped until one marked as a unit
 * start.
 */
package app.ads;

/**
 * Puts the table sections of a transport stream's packets back together and hands each whole section, whose CRC
 * holds, to a {@link SourcePreparer}.
 */
public final class WrappedReader implements TrackExtractor {
    // table_id (8), section_syntax_indicator (1), '0' (1), reserved (2), section_length (12).
    private static final int HEADER_LENGTH = 3;
    /**
     * The largest size sectionLength can take: the 12-bit length field's maximum of 4095 plus the
     * 3 header bytes gives 4098.
     */
    private static final int MAX_SECTION_LENGTH = 4098;
    /**
     * Filled once by the static block below, so crc32 can take one table lookup per input byte.
     */
    private static final int[] CRC32_TABLE = new int[256];

    static {
        // MPEG-2 CRC-32: polynomial 0x04C11DB7, most significant bit first.
        for (int i = 0; i < 256; i++) {
            // The byte starts in the top 8 bits; each of the eight shifts XORs in the polynomial
            // when the bit shifted out was set.
            int crc = i << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
            CRC32_TABLE[i] = crc;
        }
    }

    public final SourcePreparer reader;
    /**
     * Its array is reused for every section and is swapped for a larger one only when a header
     * announces a longer section.
     */
    public final ByteArrayReader section = new ByteArrayReader(32, 0);
    /**
     * Header plus body, CRC_32 included, as read from the header; only valid once bytesRead has
     * reached HEADER_LENGTH.
     */
    public int sectionLength;
    /**
     * Bytes of the current section gathered so far; 0 means the next byte read is a table_id.
     */
    public int bytesRead;
    public boolean syntaxIndicator;
    public boolean waitingForStart;

    public WrappedReader(SourcePreparer reader) {
        this.reader = reader;
    }

    @Override
    public void createTrack(TimestampAdjuster timestampAdjuster, Throttler source, EventData eventData) {
        reader.prepareSource(timestampAdjuster, source, eventData);
        waitingForStart = true;
    }

    @Override
    public void appendData(ByteArrayReader data, int flags) {
        // Bit 0 of flags marks a payload that starts a unit and so begins with a pointer_field.
        boolean unitStart = (flags & 1) != 0;
        int start = -1;
        if (unitStart) {
            // pointer_field: bytes left of the previous section before this one starts.
            int pointer = data.readUnsignedByteOrShort();
            // Reading the pointer moved the position on by one, so with the pointer at position 0
            // and a value of 5, start is 1 + 5 = 6.
            start = data.getPosition() + pointer;
        }
        // When not waiting, start is not used: the bytes after the pointer still finish the
        // section in progress.
        if (waitingForStart) {
            if (!unitStart) {
                return;
            }
            waitingForStart = false;
            // Skips the rest of a section whose start was never seen.
            data.setPosition(start);
            bytesRead = 0;
        }
        while (data.bytesLeft() > 0) {
            byte[] sectionData = (byte[]) section.buffer;
            if (bytesRead < HEADER_LENGTH) {
                if (bytesRead == 0) {
                    int tableId = data.readUnsignedByteOrShort();
                    // Steps back after peeking, so the header copy below still takes the table_id
                    // byte.
                    data.setPosition(data.getPosition() - 1);
                    if (tableId == 0xFF) {
                        // Stuffing up to the end of the packet.
                        waitingForStart = true;
                        return;
                    }
                }
                // A header can be split across payloads, so at most the missing header bytes are
                // taken now.
                int count = Math.min(data.bytesLeft(), HEADER_LENGTH - bytesRead);
                data.readBytes(sectionData, bytesRead, count);
                bytesRead += count;
                if (bytesRead == HEADER_LENGTH) {
                    int second = sectionData[1] & 0xFF;
                    int third = sectionData[2] & 0xFF;
                    syntaxIndicator = (second & 0x80) != 0;
                    // Example: second 0xB0 and third 0x0D set the syntax indicator and give (0 <<
                    // 8 | 13) + 3 = 16 bytes in all.
                    sectionLength = ((second & 0x0F) << 8 | third) + HEADER_LENGTH;
                    if (sectionData.length < sectionLength) {
                        // The new size is at least sectionLength, at least double the old one, and
                        // at most 4098: a 32-byte buffer facing a length of 100 grows to max(100,
                        // 64) = 100.
                        byte[] larger = new byte[Math.min(MAX_SECTION_LENGTH, Math.max(sectionLength, sectionData.length * 2))];
                        // Only the header is in the buffer yet, so only those three bytes need
                        // copying.
                        System.arraycopy(sectionData, 0, larger, 0, HEADER_LENGTH);
                        section.reset(larger, larger.length);
                    }
                }
            } else {
                // Takes no more than what the section still lacks; any bytes left in the payload
                // go round the loop as the next section.
                int count = Math.min(data.bytesLeft(), sectionLength - bytesRead);
                data.readBytes(sectionData, bytesRead, count);
                bytesRead += count;
                if (bytesRead == sectionLength) {
                    if (syntaxIndicator) {
                        // A mismatch drops the section and everything up to the next unit start.
                        if (crc32(sectionData, sectionLength) != 0) {
                            waitingForStart = true;
                            return;
                        }
                        // The body without its CRC_32.
                        section.reset(sectionData, sectionLength - 4);
                    } else {
                        section.reset(sectionData, sectionLength);
                    }
                    // The reset above sets how many bytes of the buffer the reader sees. Setting
                    // bytesRead to 0 afterwards lets the same payload go on to the next section.
                    reader.writeSampleData(section);
                    bytesRead = 0;
                }
            }
        }
    }

    @Override
    public void flush() {
        // Drops any partly gathered section: the next data must carry a unit start before anything
        // is read.
        waitingForStart = true;
    }

    // CRC over a section with its CRC_32 field: zero when the section is whole.
    private static int crc32(byte[] data, int length) {
        // It starts at all ones and is not inverted at the end, so running it over a section
        // including its own CRC_32 gives 0.
        int crc = 0xFFFFFFFF;
        for (int i = 0; i < length; i++) {
            crc = (crc << 8) ^ CRC32_TABLE[((crc >>> 24) ^ (data[i] & 0xFF)) & 0xFF];
        }
        return crc;
    }
}
