/*
 * Finds a seek position for a target time in a program stream by walking the pack headers of one
 * peeked window and comparing each pack's SCR, put into microseconds by the adjuster, with the
 * target; the result is a found position, an over- or underestimate, or no timestamp in range.
 */
package app.ads;

/**
 * Looks for a target time in an MPEG program stream by the system clock references (SCR) of its pack headers, in a
 * window of up to 20000 bytes from the input's position.
 */
public final class PsScrSeeker implements TimestampSeeker {
    public static final int PACK_START_CODE = 0x000001BA;
    public static final int SYSTEM_HEADER_START_CODE = 0x000001BB;
    public static final int MPEG_PROGRAM_END_CODE = 0x000001B9;
    public static final int TIMESTAMP_SEARCH_BYTES = 20000;
    /**
     * A pack less than 100 ms below the target counts as a hit.
     */
    public static final long SEEK_TOLERANCE_US = 100000L;

    public final TimestampAdjuster scrTimestampAdjuster;

    public PsScrSeeker(TimestampAdjuster scrTimestampAdjuster) {
        this.scrTimestampAdjuster = scrTimestampAdjuster;
    }

    @Override
    public final TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) {
        long inputPosition = input.getPosition();
        // At most 20000 bytes, fewer near the input's end: 5000 when only 5000 remain.
        int bytesToSearch = (int) Math.min(TIMESTAMP_SEARCH_BYTES, input.getLength() - inputPosition);
        byte[] data = new byte[bytesToSearch];
        input.peekFully(data, 0, bytesToSearch);
        ByteArrayReader packetBuffer = new ByteArrayReader(data, bytesToSearch);
        // Offsets into the window: the first is taken just after the last in-range pack's start
        // code, the second after the last pack skipped.
        int startOfLastPacketPosition = -1;
        int endOfLastPacketPosition = -1;
        long lastScrTimeUsInRange = TimeUtil.TIME_UNSET;
        while (packetBuffer.bytesLeft() >= 4) {
            // No pack start code here, so the scan moves on one byte.
            if (peekIntAtPosition(data, packetBuffer.getPosition()) != PACK_START_CODE) {
                packetBuffer.skip(1);
                continue;
            }
            packetBuffer.skip(4);
            long scrValue = readScrValueFromPack(packetBuffer);
            if (scrValue != TimeUtil.TIME_UNSET) {
                long scrTimeUs = this.scrTimestampAdjuster.adjustTimestamp(scrValue);
                // Target 5000000 us: a pack at 4800000 is remembered, and a next pack at 5200000
                // returns the earlier pack's position; a pack at 4950000 would hit at once, as
                // 4950000 + 100000 passes the target.
                if (scrTimeUs > targetTimestamp) {
                    if (lastScrTimeUsInRange == TimeUtil.TIME_UNSET) {
                        return TimestampSearchResult.overestimatedResult(scrTimeUs, inputPosition);
                    }
                    return TimestampSearchResult.targetFoundResult(inputPosition + startOfLastPacketPosition);
                } else if (scrTimeUs + SEEK_TOLERANCE_US > targetTimestamp) {
                    return TimestampSearchResult.targetFoundResult(inputPosition + packetBuffer.getPosition());
                }
                lastScrTimeUsInRange = scrTimeUs;
                startOfLastPacketPosition = packetBuffer.getPosition();
            }
            skipToEndOfCurrentPack(packetBuffer, data);
            endOfLastPacketPosition = packetBuffer.getPosition();
        }
        // Every SCR read was below the target, so the underestimate points past the last pack
        // skipped.
        if (lastScrTimeUsInRange != TimeUtil.TIME_UNSET) {
            return TimestampSearchResult.underestimatedResult(lastScrTimeUsInRange,
                    inputPosition + endOfLastPacketPosition);
        }
        return TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }

    @Override
    public final void onSeekFinished() {
        // each search reads its own window
    }

    public static int peekIntAtPosition(byte[] data, int position) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
    }

    // Skips the rest of the pack header, its system header and its PES packets.
    public static void skipToEndOfCurrentPack(ByteArrayReader packetBuffer, byte[] data) {
        int limit = packetBuffer.getLimit();
        // Ten bytes are needed: nine header bytes and the one whose low three bits give the
        // stuffing length; a pack cut off by the window sends the reader to the limit, ending the
        // scan.
        if (packetBuffer.bytesLeft() < 10) {
            packetBuffer.setPosition(limit);
            return;
        }
        packetBuffer.skip(9);
        int packStuffingLength = packetBuffer.readUnsignedByte() & 0x07;
        if (packetBuffer.bytesLeft() < packStuffingLength) {
            packetBuffer.setPosition(limit);
            return;
        }
        packetBuffer.skip(packStuffingLength);
        if (packetBuffer.bytesLeft() < 4) {
            packetBuffer.setPosition(limit);
            return;
        }
        if (peekIntAtPosition(data, packetBuffer.getPosition()) == SYSTEM_HEADER_START_CODE) {
            packetBuffer.skip(4);
            int systemHeaderLength = packetBuffer.readUnsignedShortBe();
            if (packetBuffer.bytesLeft() < systemHeaderLength) {
                packetBuffer.setPosition(limit);
                return;
            }
            packetBuffer.skip(systemHeaderLength);
        }
        // Then PES packets, each a 0x000001 prefix with stream id and a 16-bit length; the walk
        // stops at the next pack, the program end code or bytes that aren't a start code.
        while (packetBuffer.bytesLeft() >= 4) {
            int nextStartCode = peekIntAtPosition(data, packetBuffer.getPosition());
            if (nextStartCode == PACK_START_CODE || nextStartCode == MPEG_PROGRAM_END_CODE
                    || nextStartCode >>> 8 != 1) {
                break;
            }
            packetBuffer.skip(4);
            if (packetBuffer.bytesLeft() < 2) {
                packetBuffer.setPosition(limit);
                return;
            }
            int pesPacketLength = packetBuffer.readUnsignedShortBe();
            packetBuffer.setPosition(Math.min(limit, packetBuffer.getPosition() + pesPacketLength));
        }
    }

    // The SCR base of the pack header at the reader's position (which is kept), if its marker bits are right.
    public static long readScrValueFromPack(ByteArrayReader packetBuffer) {
        int originalPosition = packetBuffer.getPosition();
        if (packetBuffer.bytesLeft() < 9) {
            return TimeUtil.TIME_UNSET;
        }
        byte[] b = new byte[9];
        packetBuffer.readBytes(b, 0, b.length);
        packetBuffer.setPosition(originalPosition);
        // Fixed bits of an MPEG-2 pack header: '01' and a marker in byte 0, markers in bytes 2, 4
        // and 5, two in byte 8; any mismatch gives no SCR.
        if ((b[0] & 0xC4) != 0x44 || (b[2] & 0x04) != 0x04 || (b[4] & 0x04) != 0x04 || (b[5] & 0x01) != 0x01
                || (b[8] & 0x03) != 0x03) {
            return TimeUtil.TIME_UNSET;
        }
        // Joins the 33-bit SCR base from its pieces: bits 32 to 30 from byte 0, then 2, 8, 5, 2, 8
        // and 5 bits for bits 29 to 0.
        return ((b[0] & 0x38L) >> 3) << 30 | (b[0] & 0x03L) << 28 | (b[1] & 0xFFL) << 20
                | ((b[2] & 0xF8L) >> 3) << 15 | (b[2] & 0x03L) << 13 | (b[3] & 0xFFL) << 5 | (b[4] & 0xF8L) >> 3;
    }
}
