/*
 * Recognises a stream of sync-worded frames and passes raw chunks of up to 16384 bytes to an
 * AdtsReader2. sniff skips leading tag blocks, then scans for four frames that follow one another,
 * using only the peek position. init registers the track and a fixed time source. read feeds
 * chunks until end of input.
 */
package app.ads;

public final class SyncExtractor implements Extractor
{
    public final AdtsReader2 sliceReader;
    public final ByteArrayReader buffer;
    public boolean started;
    
    public SyncExtractor() {
        this.sliceReader = new AdtsReader2(null);
        this.buffer = new ByteArrayReader(16384, 0);
    }
    
    @Override
    public final boolean sniff(final ExtractorInput extractorInput) {
        // Ten bytes are enough for one tag header; the same reader is reused later to peek at
        // 7-byte frame headers.
        final ByteArrayReader byteArrayReader = new ByteArrayReader(10, 0);
        final DefaultExtractorInput input = (DefaultExtractorInput)extractorInput;
        int startPosition = 0;
        // skip leading tag blocks
        while (true) {
            input.peekFullyAllowEnd((byte[])byteArrayReader.buffer, 0, 10, false);
            byteArrayReader.setPosition(0);
            // Any leading block that starts with this 3-byte marker is skipped, and the loop ends
            // at the first data that does not start with it.
            if (byteArrayReader.readUnsignedMedium() != 4801587) {
                break;
            }
            byteArrayReader.skip(3);
            final int syncSafeInt = byteArrayReader.readSyncSafeInt();
            // Each block adds its sync-safe size plus its 10-byte header; for example, a block of
            // size 100 moves startPosition on by 110.
            startPosition += syncSafeInt + 10;
            input.advancePeekPosition(syncSafeInt, false);
        }
        // The peek restarts from the beginning and moves to the first byte after the tag blocks.
        extractorInput.resetPeekPosition();
        input.advancePeekPosition(startPosition, false);
        int position = startPosition;
        int validFrames = 0;
        while (true) {
            input.peekFullyAllowEnd((byte[])byteArrayReader.buffer, 0, 7, false);
            byteArrayReader.setPosition(0);
            // Only the two sync values 44096 and 44097 count as a frame start.
            final int syncWord = byteArrayReader.readUnsignedShortBe();
            if (syncWord != 44096 && syncWord != 44097) {
                validFrames = 0;
                extractorInput.resetPeekPosition();
                ++position;
                // On a mismatch the run of valid frames resets to zero and the scan moves one byte
                // further. After 8192 byte offsets past the tags without success, sniff gives up.
                if (position - startPosition >= 8192) {
                    return false;
                }
                input.advancePeekPosition(position, false);
            }
            else {
                // Four consecutive sync words, each found where the previous frame's length said
                // it would be, are enough to accept the stream.
                if (++validFrames >= 4) {
                    return true;
                }
                final byte[] data = (byte[])byteArrayReader.buffer;
                int frameLength;
                if (data.length < 7) {
                    frameLength = -1;
                }
                else {
                    int headerSize = 7;
                    // A 16-bit size from bytes 2 and 3 gives a 4-byte header, and 65535 switches
                    // to a 24-bit size in bytes 4 to 6 with a 7-byte header. Sync value 44097 adds
                    // 2. For example, bytes 0x01 0x00 with 44096 give 256 + 4 = 260.
                    int payloadSize = (data[2] & 0xFF) << 8 | (data[3] & 0xFF);
                    if (payloadSize == 65535) {
                        payloadSize = ((data[4] & 0xFF) << 16 | (data[5] & 0xFF) << 8 | (data[6] & 0xFF));
                    }
                    else {
                        headerSize = 4;
                    }
                    if (syncWord == 44097) {
                        headerSize += 2;
                    }
                    frameLength = payloadSize + headerSize;
                }
                if (frameLength == -1) {
                    return false;
                }
                // Seven header bytes have already been peeked, so only the rest of the frame is
                // skipped; that is 253 bytes for a 260-byte frame.
                input.advancePeekPosition(frameLength - 7, false);
            }
        }
    }
    
    @Override
    public final void init(final Throttler output) {
        // Registers the reader's track with id Integer.MIN_VALUE, then closes the output and adds
        // a fixed time source whose first value is Long.MIN_VALUE + 1.
        this.sliceReader.onEvent(output, new EventData(Integer.MIN_VALUE, 0, 1));
        output.close();
        output.addListener(new FixedTimeSource(-9223372036854775807L, 0L));
    }
    
    @Override
    public final void seek(final long position, final long timeUs) {
        // Clearing started makes the next read reset the reader's timestamp to 0.
        this.started = false;
        this.sliceReader.onEnd();
    }
    
    @Override
    public final int read(final ExtractorInput extractorInput, final PositionHolder seekPosition) {
        // Each call passes whatever bytes arrived, up to 16384, with the position and limit
        // framing exactly that chunk; -1 from the input ends the extraction.
        final int read = extractorInput.read((byte[])this.buffer.buffer, 0, 16384);
        if (read == -1) {
            return -1;
        }
        this.buffer.setPosition(0);
        this.buffer.setLimit(read);
        if (!this.started) {
            this.sliceReader.timestampUs = 0L;
            this.started = true;
        }
        this.sliceReader.onFrame(this.buffer);
        return 0;
    }
}
