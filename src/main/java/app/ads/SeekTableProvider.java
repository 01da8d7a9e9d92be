/*
 * Runs one probe of a timestamp search over a FLAC stream. searchForTimestamp peeks from the
 * input's position to the first valid frame header, steps past it, and peeks on to the next one.
 * Each accepted header leaves its first sample number in lastSampleNumber, which findNextFrame
 * returns. Comparing the two frames' numbers with the target gives a found, underestimated or
 * overestimated result. Only the peek position moves here, never the read position.
 */
package app.ads;

/**
 * Looks for a target sample in a FLAC stream: it finds the frame at the input's position and the one after it by
 * their headers, and compares their first sample numbers with the target.
 */
public final class SeekTableProvider implements TimestampSeeker {
    public static final int MIN_FRAME_HEADER_SIZE = 6;
    public static final int MAX_FRAME_HEADER_SIZE = 16;

    public final FlacStreamInfo streamInfo;
    public final int frameStartMarker;
    public long lastSampleNumber;

    public SeekTableProvider(FlacStreamInfo streamInfo, int frameStartMarker) {
        this.streamInfo = streamInfo;
        this.frameStartMarker = frameStartMarker;
    }

    @Override
    public final TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetSampleNumber) {
        long searchPosition = input.getPosition();
        long leftFrameFirstSampleNumber = findNextFrame(input);
        long leftFramePosition = input.getPeekPosition();
        // Stepping at least the larger of 6 and the stream's minimum frame size keeps the second
        // search from matching the same header again.
        input.advancePeekPosition(Math.max(MIN_FRAME_HEADER_SIZE, this.streamInfo.minFrameSize));
        long rightFrameFirstSampleNumber = findNextFrame(input);
        long rightFramePosition = input.getPeekPosition();
        // Example: with a target of 5000, a left frame at 4096 and a right frame at 8192, the
        // target is found at the left frame. If the right frame instead started at 4608, the
        // result would be underestimated, reported from the right frame.
        if (leftFrameFirstSampleNumber <= targetSampleNumber && rightFrameFirstSampleNumber > targetSampleNumber) {
            return TimestampSearchResult.targetFoundResult(leftFramePosition);
        } else if (rightFrameFirstSampleNumber <= targetSampleNumber) {
            return TimestampSearchResult.underestimatedResult(rightFrameFirstSampleNumber, rightFramePosition);
        }
        // Here the left frame already starts past the target, so the position where this probe
        // began is reported.
        return TimestampSearchResult.overestimatedResult(leftFrameFirstSampleNumber, searchPosition);
    }

    @Override
    public final void onSeekFinished() {
        this.lastSampleNumber = 0L;
    }

    // Peeks on to the next frame header; the first sample number of its frame, or the stream's sample count at its end.
    public final long findNextFrame(ExtractorInput input) {
        // Scans one byte at a time and stops at a valid header, or within 6 bytes of the end where
        // no minimal header can fit.
        while (input.getPeekPosition() < input.getLength() - MIN_FRAME_HEADER_SIZE && !checkFrameHeaderFromPeek(input)) {
            input.advancePeekPosition(1);
        }
        if (input.getPeekPosition() >= input.getLength() - MIN_FRAME_HEADER_SIZE) {
            // The peek is moved to the input's end, so the frame found there counts as starting at
            // totalSamples at the stream's length.
            input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
            return this.streamInfo.totalSamples;
        }
        return this.lastSampleNumber;
    }

    // Whether a valid frame header starts at the peek position (which is kept).
    public final boolean checkFrameHeaderFromPeek(ExtractorInput input) {
        long originalPeekPosition = input.getPeekPosition();
        byte[] header = new byte[MAX_FRAME_HEADER_SIZE];
        input.peekFully(header, 0, 2);
        int frameStart = (header[0] & 0xFF) << 8 | (header[1] & 0xFF);
        if (frameStart != this.frameStartMarker) {
            input.resetPeekPosition();
            // Resetting puts the peek back at the read position, and advancing by the difference
            // returns it to where this check began.
            input.advancePeekPosition((int) (originalPeekPosition - input.getPosition()));
            return false;
        }
        int totalBytesPeeked = 2;
        // Near the end of input fewer than 16 bytes may arrive; the header is parsed from whatever
        // was peeked.
        while (totalBytesPeeked < MAX_FRAME_HEADER_SIZE) {
            int bytesPeeked = input.peek(header, totalBytesPeeked, MAX_FRAME_HEADER_SIZE - totalBytesPeeked);
            if (bytesPeeked == -1) {
                break;
            }
            totalBytesPeeked += bytesPeeked;
        }
        input.resetPeekPosition();
        input.advancePeekPosition((int) (originalPeekPosition - input.getPosition()));
        return checkAndReadFrameHeader(new ByteArrayReader(header, totalBytesPeeked));
    }

    // Checks the frame header against the stream info and its CRC-8, keeping its first sample number.
    public final boolean checkAndReadFrameHeader(ByteArrayReader data) {
        int frameStartPosition = data.getPosition();
        long frameHeaderBytes = data.readUnsignedIntToLong();
        if (frameHeaderBytes >>> 16 != this.frameStartMarker) {
            return false;
        }
        // The top half equals the marker, so this bit is the marker's lowest bit and the blocking
        // strategy follows the marker the seeker was built with.
        boolean isBlockSizeVariable = (frameHeaderBytes >>> 16 & 1) == 1;
        int blockSizeKey = (int) (frameHeaderBytes >> 12 & 0xF);
        int sampleRateKey = (int) (frameHeaderBytes >> 8 & 0xF);
        int channelAssignmentKey = (int) (frameHeaderBytes >> 4 & 0xF);
        int bitsPerSampleKey = (int) (frameHeaderBytes >> 1 & 0x7);
        boolean reservedBit = (frameHeaderBytes & 1) == 1;
        FlacStreamInfo info = this.streamInfo;
        // Keys 0 to 7 must name exactly the stream's channel count; keys 8 to 10 are accepted only
        // for two-channel streams, and higher keys fail.
        boolean channelsMatch = channelAssignmentKey <= 7
                ? channelAssignmentKey == info.channelCount - 1
                : channelAssignmentKey <= 10 && info.channelCount == 2;
        // A sample-size key of 0 defers to the stream info; any other key must match the stream's
        // code, and the reserved bit must be clear.
        if (!channelsMatch || !(bitsPerSampleKey == 0 || bitsPerSampleKey == info.bitsPerSampleCode) || reservedBit) {
            return false;
        }
        long utf8Value;
        try {
            utf8Value = data.readUtf8CodePoint();
        } catch (NumberFormatException e) {
            return false;
        }
        // Fixed-block frames code a frame number, so frame 3 with a maximum block of 4096 starts
        // at sample 12288. Variable-block frames code the sample number itself.
        long sampleNumber = isBlockSizeVariable ? utf8Value : utf8Value * info.maxBlockSize;
        int blockSizeSamples = readBlockSizeSamples(data, blockSizeKey);
        // Key 0 yields -1 and fails here, as does any block larger than the stream's maximum.
        if (blockSizeSamples == -1 || blockSizeSamples > info.maxBlockSize) {
            return false;
        }
        if (!checkAndReadSampleRate(data, sampleRateKey)) {
            return false;
        }
        int crc = 0;
        byte[] bytes = (byte[]) data.buffer;
        // The CRC-8 covers every header byte read so far, including any block-size and rate bytes,
        // and must equal the byte that follows.
        for (int i = frameStartPosition; i < data.getPosition(); i++) {
            crc = DeviceUtils2.CRC8_TABLE[crc ^ (bytes[i] & 0xFF)];
        }
        if (crc != data.readUnsignedByte()) {
            return false;
        }
        // The sample number is kept only once every check has passed.
        this.lastSampleNumber = sampleNumber;
        return true;
    }

    public static int readBlockSizeSamples(ByteArrayReader data, int blockSizeKey) {
        switch (blockSizeKey) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                // Keys 2 to 5 give 576, 1152, 2304 and 4608.
                return 576 << (blockSizeKey - 2);
            case 6:
                // Keys 6 and 7 read an 8- or 16-bit size minus one. It is read before any
                // sample-rate bytes, in the order the header stores them.
                return data.readUnsignedByte() + 1;
            case 7:
                return data.readUnsignedShortBe() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                // Keys 8 to 15 give 256, doubling up to 32768.
                return 256 << (blockSizeKey - 8);
            default:
                return -1;
        }
    }

    public final boolean checkAndReadSampleRate(ByteArrayReader data, int sampleRateKey) {
        int expectedSampleRate = this.streamInfo.sampleRate;
        // Key 0 defers to the stream info and 1 to 11 must equal the stream's code. Key 12 reads
        // kHz, 13 reads Hz and 14 reads tens of Hz, so 4410 means 44100. Key 15 fails.
        if (sampleRateKey == 0) {
            return true;
        } else if (sampleRateKey <= 11) {
            return sampleRateKey == this.streamInfo.sampleRateCode;
        } else if (sampleRateKey == 12) {
            return data.readUnsignedByte() * 1000 == expectedSampleRate;
        } else if (sampleRateKey <= 14) {
            int sampleRate = data.readUnsignedShortBe();
            if (sampleRateKey == 14) {
                sampleRate *= 10;
            }
            return sampleRate == expectedSampleRate;
        }
        return false;
    }
}
