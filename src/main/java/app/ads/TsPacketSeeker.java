/*
 * Peeks a window of 188-byte packets from the current input position, finds each packet by its
 * sync byte, and reads the PCR of packets on the chosen PID. Each PCR is converted by the
 * timestamp adjuster and compared with the target. The search returns a found position, an
 * overestimate, an underestimate, or that no timestamp was in range.
 */
package app.ads;

/**
 * Looks for a target time in an MPEG transport stream by the program clock references (PCR) of the packets of one
 * PID, in a window of up to 600 packets from the input's position.
 */
public final class TsPacketSeeker implements TimestampSeeker {
    public static final int TS_PACKET_SIZE = 188;
    /**
     * 600 packets of 188 bytes each, so at most 112800 bytes are peeked per search.
     */
    public static final int TIMESTAMP_SEARCH_BYTES = 600 * TS_PACKET_SIZE;
    public static final long SEEK_TOLERANCE_US = 100000L;

    public final int pcrPid;
    public final TimestampAdjuster pcrTimestampAdjuster;

    public TsPacketSeeker(int pcrPid, TimestampAdjuster pcrTimestampAdjuster) {
        this.pcrPid = pcrPid;
        this.pcrTimestampAdjuster = pcrTimestampAdjuster;
    }

    @Override
    public final TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) {
        long inputPosition = input.getPosition();
        // Near the end of the input the window shrinks to what is left: 1000 bytes left gives a
        // 1000-byte window, which holds five whole packets.
        int bytesToSearch = (int) Math.min(TIMESTAMP_SEARCH_BYTES, input.getLength() - inputPosition);
        byte[] data = new byte[bytesToSearch];
        input.peekFully(data, 0, bytesToSearch);
        ByteArrayReader packetBuffer = new ByteArrayReader(data, bytesToSearch);
        int limit = bytesToSearch;
        long startOfLastPacketPosition = -1L;
        long endOfLastPacketPosition = -1L;
        long lastPcrTimeUsInRange = TimeUtil.TIME_UNSET;
        while (packetBuffer.bytesLeft() >= TS_PACKET_SIZE) {
            // Scanning for the sync byte lets the loop recover when packets are not aligned to 188
            // bytes from the start of the window.
            int startOfPacket = findSyncBytePosition(data, packetBuffer.getPosition(), limit);
            int endOfPacket = startOfPacket + TS_PACKET_SIZE;
            // A packet cut off by the end of the window is not read, and the search ends.
            if (endOfPacket > limit) {
                break;
            }
            long pcrValue = readPcrFromPacket(packetBuffer, startOfPacket, this.pcrPid);
            if (pcrValue != TimeUtil.TIME_UNSET) {
                long pcrTimeUs = this.pcrTimestampAdjuster.adjustTimestamp(pcrValue);
                // The first PCR past the target ends the search. If no earlier PCR was at or below
                // the target, the target lies before the window. Otherwise the target is placed at
                // the start of the last packet whose PCR was below it.
                if (pcrTimeUs > targetTimestamp) {
                    if (lastPcrTimeUsInRange == TimeUtil.TIME_UNSET) {
                        return TimestampSearchResult.overestimatedResult(pcrTimeUs, inputPosition);
                    }
                    return TimestampSearchResult.targetFoundResult(inputPosition + startOfLastPacketPosition);
                } else if (pcrTimeUs + SEEK_TOLERANCE_US > targetTimestamp) {
                    return TimestampSearchResult.targetFoundResult(inputPosition + startOfPacket);
                }
                lastPcrTimeUsInRange = pcrTimeUs;
                startOfLastPacketPosition = startOfPacket;
            }
            packetBuffer.setPosition(endOfPacket);
            endOfLastPacketPosition = endOfPacket;
        }
        // Every PCR seen was too early, so the result points past the last whole packet read, with
        // the latest PCR as its time.
        if (lastPcrTimeUsInRange != TimeUtil.TIME_UNSET) {
            return TimestampSearchResult.underestimatedResult(lastPcrTimeUsInRange,
                    inputPosition + endOfLastPacketPosition);
        }
        return TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }

    @Override
    public final void onSeekFinished() {
        // each search reads its own window
    }

    // The position of the first sync byte (0x47) at or after the start, or the limit.
    public static int findSyncBytePosition(byte[] data, int startPosition, int limitPosition) {
        int position = startPosition;
        // When no sync byte is found the limit comes back, and the caller's end check then stops
        // the loop.
        while (position < limitPosition && data[position] != 0x47) {
            position++;
        }
        return position;
    }

    // The 33-bit PCR base of the packet, if it belongs to the PID and its adaptation field carries one.
    public static long readPcrFromPacket(ByteArrayReader packetBuffer, int startOfPacket, int pcrPid) {
        packetBuffer.setPosition(startOfPacket);
        // The 4-byte header and the adaptation field length byte must both be present.
        if (packetBuffer.bytesLeft() < 5) {
            return TimeUtil.TIME_UNSET;
        }
        int tsPacketHeader = packetBuffer.readInt();
        // Packets with the transport error indicator set are passed over.
        if ((tsPacketHeader & 0x800000) != 0) {
            return TimeUtil.TIME_UNSET;
        }
        // The 13-bit PID spans the low 5 bits of header byte 1 and all of byte 2.
        int pid = (tsPacketHeader & 0x1FFF00) >> 8;
        // Bit 0x20 of the last header byte says the packet carries an adaptation field.
        if (pid != pcrPid || (tsPacketHeader & 0x20) == 0) {
            return TimeUtil.TIME_UNSET;
        }
        int adaptationFieldLength = packetBuffer.readUnsignedByte();
        // The flags byte plus six PCR bytes need seven bytes, both in the adaptation field and in
        // the window.
        if (adaptationFieldLength >= 7 && packetBuffer.bytesLeft() >= 7) {
            int flags = packetBuffer.readUnsignedByte();
            if ((flags & 0x10) == 0x10) {
                byte[] pcrBytes = new byte[6];
                packetBuffer.readBytes(pcrBytes, 0, pcrBytes.length);
                // The 33-bit base is the first 32 bits plus the top bit of the fifth byte; the
                // 9-bit extension that follows is dropped.
                return (pcrBytes[0] & 0xFFL) << 25 | (pcrBytes[1] & 0xFFL) << 17 | (pcrBytes[2] & 0xFFL) << 9
                        | (pcrBytes[3] & 0xFFL) << 1 | (pcrBytes[4] & 0xFFL) >> 7;
            }
        }
        return TimeUtil.TIME_UNSET;
    }
}
