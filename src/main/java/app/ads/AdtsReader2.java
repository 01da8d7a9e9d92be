/*
 * Splits an incoming byte stream into frames and forwards each one to a track output. onFrame is a
 * three-state machine: state 0 scans for the sync pair 172 followed by 64 or 65, state 1 collects
 * a 16-byte header and parses its bit fields, and state 2 copies the rest of the frame before
 * writing sample metadata. onEvent must run first so that output and language are set. onProgress
 * sets the timestamp used for the next frame, and onEnd resets the scanner so the next call starts
 * by looking for sync.
 */
package app.ads;

import app.text.Strings;

public final class AdtsReader2 implements EventListener {
    /**
     * Counts bytes of the current frame already handled; it runs from 2 to 16 while the header is
     * gathered and keeps counting from 16 through the frame body, so frameLength is compared
     * against the whole frame, header included.
     */
    public int bytesWritten;
    public int frameLength;
    public long frameDurationUs;
    /**
     * True when the last byte read was 172, so a sync pair split across two onFrame calls is still
     * found.
     */
    public boolean syncPending;
    public String language;
    public MediaTrackSink output;
    public final String name;
    public Format format;
    /**
     * The header is written through scratchWrapper.buffer and parsed as bits through scratch, so
     * the code relies on both views sharing scratch.data.
     */
    public final BitReader scratch = new BitReader(new byte[16], 16, 0);
    public final ByteArrayReader scratchWrapper = new ByteArrayReader(scratch.data, 0, null);
    public long timestampUs;
    /**
     * 0 means searching for sync, 1 means gathering the header and 2 means copying the frame body.
     */
    public int state = 0;

    public AdtsReader2(String name) {
        this.name = name;
    }

    @Override
    public void onEvent(Throttler throttler, EventData eventData) {
        // A new id is generated before the format id and track slot are read; language later
        // becomes the id of each Format built here, and slot type 1 is requested for the output.
        eventData.generateNewId();
        this.language = eventData.getFormatId();
        this.output = throttler.getSlot(eventData.getTrackId(), 1);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFrame(ByteArrayReader byteArrayReader) {
        com.google.android.gms.internal.ads.c_2.e(this.output);
        while (byteArrayReader.bytesLeft() > 0) {
            switch (this.state) {
                case 0:
                    // Look for a sync byte followed by the second header byte
                    while (byteArrayReader.bytesLeft() > 0) {
                        if (this.syncPending) {
                            int syncByte = byteArrayReader.readUnsignedByteOrShort();
                            int secondByte = 64;
                            // This is updated on every byte, so an input like 172 172 64 still
                            // syncs on the second 172.
                            this.syncPending = syncByte == 172;
                            // Only 64 or 65 may follow 172; any other byte keeps the scan going.
                            if (syncByte != 64) {
                                if (syncByte != 65) {
                                    continue;
                                }
                                secondByte = 65;
                            }
                            this.state = 1;
                            byte[] header = (byte[]) this.scratchWrapper.buffer;
                            // -84 is the signed byte form of 172, so the stored header starts with
                            // the same sync pair that was matched.
                            header[0] = -84;
                            header[1] = (byte) secondByte;
                            this.bytesWritten = 2;
                            // Leaves only the inner scan loop; the outer loop then resumes with
                            // state 1 on the same input.
                            break;
                        } else {
                            this.syncPending = byteArrayReader.readUnsignedByteOrShort() == 172;
                        }
                    }
                    break;
                case 1:
                    byte[] buffer = (byte[]) this.scratchWrapper.buffer;
                    // Takes no more than the header still needs, so a header that arrives over
                    // several calls is built up piece by piece.
                    int headerBytes = Math.min(byteArrayReader.bytesLeft(), 16 - this.bytesWritten);
                    byteArrayReader.readBytes(buffer, this.bytesWritten, headerBytes);
                    int headerWritten = this.bytesWritten + headerBytes;
                    this.bytesWritten = headerWritten;
                    // Parsing waits until all 16 bytes are present; until then the next call
                    // appends more.
                    if (headerWritten == 16) {
                        this.scratch.setPosition(0);
                        BitReader bitReader = this.scratch;
                        // Reads the sync pair back as 44096 (second byte 64) or 44097 (second byte
                        // 65).
                        int syncWord = bitReader.readBits(16);
                        int frameSize = bitReader.readBits(16);
                        int headerSize;
                        // 65535 is an escape value: the real size follows in 24 bits and the
                        // header counts 7 bytes instead of 4, e.g. size 100 with sync 44096 gives
                        // totalLength 104.
                        if (frameSize == 65535) {
                            frameSize = bitReader.readBits(24);
                            headerSize = 7;
                        } else {
                            headerSize = 4;
                        }
                        int totalLength = frameSize + headerSize;
                        // Frames whose second sync byte was 65 carry 2 more bytes.
                        if (syncWord == 44097) {
                            totalLength += 2;
                        }
                        // When this 2-bit field is 3, groups of 2 bits follow for as long as each
                        // continuation bit is set; their values are discarded, only the read
                        // position matters.
                        if (bitReader.readBits(2) == 3) {
                            do {
                                bitReader.readBits(2);
                            } while (bitReader.readBit());
                        }
                        // Kept for the mod-5 sample adjustment below.
                        int frameCounter = bitReader.readBits(10);
                        // Two more bits are skipped only when the flag is set and the 3-bit value
                        // is nonzero.
                        if (bitReader.readBit() && bitReader.readBits(3) > 0) {
                            bitReader.skipBits(2);
                        }
                        int sampleRate;
                        // A set bit selects 48000 and a clear bit selects 44100.
                        if (true != bitReader.readBit()) {
                            sampleRate = 44100;
                        } else {
                            sampleRate = 48000;
                        }
                        int rateIndex = bitReader.readBits(4);
                        int samplesPerFrame;
                        // At 44100 only index 13 is accepted; at 48000 indexes 0 to 13 are looked
                        // up; any other pair gives 0 samples.
                        if (sampleRate != 44100 || rateIndex != 13) {
                            if (sampleRate == 48000 && rateIndex < 14) {
                                samplesPerFrame = HeaderWriter.sizes[rateIndex];
                                // For some indexes one sample is added according to frameCounter
                                // mod 5, e.g. index 8 with counter 7 gives 7 % 5 = 2 and adds one,
                                // while counter 5 gives 0 and adds none.
                                switch (frameCounter % 5) {
                                    case 2:
                                        if (rateIndex != 8 && rateIndex != 11) {
                                            break;
                                        } else {
                                            samplesPerFrame++;
                                            break;
                                        }
                                    case 4:
                                        if (rateIndex != 3 && rateIndex != 8 && rateIndex != 11) {
                                            break;
                                        } else {
                                            samplesPerFrame++;
                                            break;
                                        }
                                    case 1:
                                    case 3:
                                        if (rateIndex != 3 && rateIndex != 8) {
                                            break;
                                        } else {
                                            samplesPerFrame++;
                                            break;
                                        }
                                }
                            } else {
                                // Zero samples makes frameDurationUs 0, so timestamps stop
                                // advancing for such frames.
                                samplesPerFrame = 0;
                            }
                        } else {
                            samplesPerFrame = HeaderWriter.sizes[13];
                        }
                        Format mediaFormat = this.format;
                        // A new format is built and sent only when none exists yet or when the
                        // stored rotationDegrees, encoderPadding or language differ from what this
                        // header gives, so identical headers do not resend it.
                        if (mediaFormat == null || mediaFormat.rotationDegrees != 2 || sampleRate != mediaFormat.encoderPadding || !Strings.decode("KRQoDDZMKA57").equals(mediaFormat.language)) {
                            FormatBuilder formatBuilder = new FormatBuilder();
                            formatBuilder.id = this.language;
                            formatBuilder.language = Strings.decode("KRQoDDZMKA57");
                            formatBuilder.rotationDegrees = 2;
                            formatBuilder.encoderPadding = sampleRate;
                            formatBuilder.sampleMimeType = this.name;
                            Format mediaFormat2 = new Format(formatBuilder);
                            this.format = mediaFormat2;
                            this.output.setFormat(mediaFormat2);
                        }
                        this.frameLength = totalLength;
                        // Integer microseconds, e.g. 2048 samples at 48000 gives 2048000000 /
                        // 48000 = 42666.
                        this.frameDurationUs = ((long) samplesPerFrame) * 1000000 / ((long) this.format.encoderPadding);
                        this.scratchWrapper.setPosition(0);
                        // The wrapper is rewound so all 16 header bytes go out first; state 2 then
                        // appends only the remainder, counting on from bytesWritten = 16.
                        this.output.appendSample(this.scratchWrapper, 16, 0);
                        this.state = 2;
                        break;
                    } else {
                        break;
                    }
                case 2:
                    // Copies no further than the frame end, so bytes of the next frame stay in the
                    // input for the sync scan.
                    int sampleBytes = Math.min(byteArrayReader.bytesLeft(), this.frameLength - this.bytesWritten);
                    this.output.appendSample(byteArrayReader, sampleBytes, 0);
                    int sampleWritten = this.bytesWritten + sampleBytes;
                    this.bytesWritten = sampleWritten;
                    int length = this.frameLength;
                    if (sampleWritten == length) {
                        // Metadata covers the whole frame, header included, at the current
                        // timestamp with flag value 1; the timestamp then advances by one frame
                        // duration.
                        this.output.writeSampleMetadata(this.timestampUs, 1, length, 0, null);
                        this.timestampUs += this.frameDurationUs;
                        this.state = 0;
                        break;
                    } else {
                        break;
                    }
            }
        }
    }

    @Override
    public void onProgress(long j, int i) {
        // Sets the timestamp that the next completed frame will carry; the long argument is used
        // as given.
        this.timestampUs = j;
    }

    @Override
    public void onEnd() {
        // Only the scanner is reset; format and timestamp are kept.
        this.state = 0;
        this.bytesWritten = 0;
        this.syncPending = false;
    }
}
