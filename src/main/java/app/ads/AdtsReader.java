/*
 * Turns a byte stream of sync-prefixed frames into samples on an output track. onFrame runs a
 * four-state machine: find a 0x56 byte, find a byte whose top three bits are set, join that byte's
 * low five bits with the next byte into a frame length, then copy that many bytes into
 * sampleBuffer. A complete frame goes to parseHeader, which reads it bit by bit through bitReader
 * over the same array. parseHeader sets the track format when the configuration changes and writes
 * each payload as a sample. outputTrack is assigned only in onEvent, and parseHeader writes to it.
 */
package app.ads;

import java.util.Collections;

import text.Strings;

/**
 * Extracts audio samples from a stream of length-prefixed frames that start with a sync byte.
 */
public final class AdtsReader implements EventListener {

    /**
     * The four states of the search in onFrame. state keeps its value between calls, so a frame
     * may span several input buffers.
     */
    private static final int STATE_FINDING_SYNC_1 = 0;
    private static final int STATE_FINDING_SYNC_2 = 1;
    private static final int STATE_READING_HEADER = 2;
    private static final int STATE_READING_SAMPLE = 3;

    public final String streamId;
    public final BitReader bitReader;
    /**
     * Holds one whole frame. Its backing array is also the array bitReader reads, so bytes copied
     * through bitReader.data are seen by both.
     */
    public final ByteArrayReader sampleBuffer;

    public String codecName;
    public String language;
    public long sampleDuration;
    public int state;
    /**
     * Number of bytes of the current frame copied so far; the header state resets it to 0.
     */
    public int bufferOffset;

    public Format format;
    /**
     * Time added to timeUs after each sample, recomputed from the sample rate whenever a new
     * format is set.
     */
    public long frameDurationUs;
    /**
     * Frame length in bytes taken from 13 bits spanning previousByte and the byte after it, so at
     * most 8191.
     */
    public int frameSize;
    public int sampleRate;
    public boolean skipPending;
    public int channelCount;
    public int numSubframes;
    public int frameType;
    public int reservedFlag;
    /**
     * Set once a frame carrying its own configuration has been parsed. Frames that reuse the
     * configuration are dropped until then, and onEnd clears it.
     */
    public boolean hasSyncWord;
    public int previousByte;

    public MediaTrackSink outputTrack;
    /**
     * Timestamp for the next sample: set by onProgress and advanced by frameDurationUs after each
     * written sample.
     */
    public long timeUs;

    public AdtsReader(String streamId) {
        this.streamId = streamId;
        // Starts with 1024 bytes; the header state grows the array when a frame is longer.
        sampleBuffer = new ByteArrayReader(1024, 0);
        byte[] data = (byte[]) sampleBuffer.buffer;
        bitReader = new BitReader(data, data.length, 0);
    }

    @Override
    public final void onStart() {
        // Do nothing.
    }

    @Override
    public final void onEvent(Throttler output, EventData id) {
        id.generateNewId();
        // The track is requested with type 1. The format id is kept in language and becomes the id
        // of every Format built in parseHeader.
        outputTrack = output.getSlot(id.getTrackId(), 1);
        language = id.getFormatId();
    }

    @Override
    public final void onProgress(long timeUs, int flags) {
        this.timeUs = timeUs;
    }

    @Override
    public final void onFrame(ByteArrayReader data) throws BaseException {
        com.google.android.gms.internal.ads.c_2.e(outputTrack);
        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_SYNC_1:
                    // Every byte other than the first sync byte is discarded here.
                    if (data.readUnsignedByteOrShort() == ADTS_SYNC_BYTE1) {
                        state = STATE_FINDING_SYNC_2;
                    }
                    break;
                case STATE_FINDING_SYNC_2: {
                    int syncByte = data.readUnsignedByteOrShort();
                    if ((syncByte & 0xE0) == 0xE0) { // Check that the top three bits are set.
                        previousByte = syncByte;
                        state = STATE_READING_HEADER;
                    } else if (syncByte != ADTS_SYNC_BYTE1) {
                        state = STATE_FINDING_SYNC_1;
                    }
                    break;
                }
                case STATE_READING_HEADER: {
                    // The low bits of the previous byte and this byte form the frame length.
                    int size = (previousByte & ~0xE0) << 8 | data.readUnsignedByteOrShort();
                    frameSize = size;
                    // ensureCapacity may swap in a new array, so bitReader is pointed at it and
                    // reset. Without this, sampleBuffer and bitReader would refer to different
                    // arrays.
                    if (size > ((byte[]) sampleBuffer.buffer).length) {
                        sampleBuffer.ensureCapacity(size);
                        byte[] newData = (byte[]) sampleBuffer.buffer;
                        int length = newData.length;
                        bitReader.data = newData;
                        bitReader.byteOffset = 0;
                        bitReader.bitOffset = 0;
                        bitReader.byteLimit = length;
                    }
                    bufferOffset = 0;
                    state = STATE_READING_SAMPLE;
                    break;
                }
                default: {
                    // Copies as much of the frame as this buffer holds; the rest arrives in later
                    // calls while the state stays here.
                    int toRead = Math.min(data.bytesLeft(), frameSize - bufferOffset);
                    data.readBytes(bitReader.data, bufferOffset, toRead);
                    bufferOffset += toRead;
                    if (bufferOffset == frameSize) {
                        // Parsing starts at bit 0 because the frame was copied to the start of the
                        // array.
                        bitReader.setPosition(0);
                        parseHeader();
                        // Return to finding a sample.
                        state = STATE_FINDING_SYNC_1;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void onEnd() {
        // Drops any partial frame and forgets the configuration, so output resumes only after a
        // frame that carries its own configuration.
        state = STATE_FINDING_SYNC_1;
        hasSyncWord = false;
    }

    private void parseHeader() throws BaseException {
        // A 0 first bit means the frame carries a new configuration. A 1 reuses the stored one,
        // which produces output only once hasSyncWord is set.
        if (!bitReader.readBit()) {
            hasSyncWord = true;
            int version = bitReader.readBits(1);
            int cfg;
            // Version 1 adds a flag bit that must be 0; version 0 stores 0 directly.
            if (version == 1) {
                cfg = bitReader.readBits(1);
                this.reservedFlag = cfg;
            } else {
                this.reservedFlag = cfg = 0;
            }
            if (cfg != 0) {
                throw new BaseException();
            }
            if (version == 1) {
                readVarInt(bitReader);
            }
            // This bit must be 1, otherwise the frame is rejected.
            if (!bitReader.readBit()) {
                throw new BaseException();
            }

            // numSubframes must be 0 by the later check, and the 4-bit and 3-bit fields after it
            // must be 0 here.
            this.numSubframes = bitReader.readBits(6);
            cfg = bitReader.readBits(4);
            int apc = bitReader.readBits(3);
            if (cfg != 0 || apc != 0) {
                throw new BaseException();
            }

            if (version == 0) {
                // parseConfig runs once to learn the configuration's bit length and fill
                // codecName, sampleRate and channelCount. The reader is then rewound so the same
                // bits can be copied into the format's init data.
                int skip = bitReader.getPosition();
                int size = parseConfig(bitReader);
                bitReader.setPosition(skip);
                // (size + 7) / 8 rounds up to whole bytes; for example, 20 bits need 3 bytes.
                byte[] c = new byte[(size + 7) / 8];
                bitReader.readBytes(c, 0, size);
                FormatBuilder c2 = new FormatBuilder();
                c2.id = this.language;
                c2.language = Strings.decode("");
                c2.codecs = this.codecName;
                c2.rotationDegrees = channelCount;
                c2.encoderPadding = sampleRate;
                c2.initData = Collections.singletonList(c);
                c2.sampleMimeType = streamId;
                Format format = new Format(c2);
                // The format reaches the track only when it differs from the last one. Example:
                // 48000 in encoderPadding gives 1024000000 / 48000 = 21333 microseconds per frame.
                if (!format.equals(this.format)) {
                    this.format = format;
                    this.frameDurationUs = 1024000000L / format.encoderPadding;
                    outputTrack.setFormat(format);
                }
            } else {
                // In version 1 the configuration is preceded by its length. Any part of that
                // length that parseConfig does not consume is skipped.
                int c = (int) readVarInt(bitReader);
                bitReader.skipBits(c - parseConfig(bitReader));
            }
            // The 3-bit frame type decides how many bits to skip before the next field. Type 2
            // throws IllegalStateException.
            this.frameType = bitReader.readBits(3);
            switch (this.frameType) {
                case 0:
                    bitReader.skipBits(8);
                    break;
                case 1:
                    bitReader.skipBits(9);
                    break;
                case 3:
                case 4:
                case 5:
                    bitReader.skipBits(6);
                    break;
                case 6:
                case 7:
                    bitReader.skipBits(1);
                    break;
                default:
                    throw new IllegalStateException();
            }
            // When this bit is set, a length is read now and that many bits are skipped after the
            // sample is written.
            boolean isLast = bitReader.readBit();
            this.skipPending = isLast;
            this.sampleDuration = 0L;
            if (isLast) {
                if (version == 1) {
                    this.sampleDuration = readVarInt(bitReader);
                } else {
                    // Version 0 reads bytes that are each preceded by a continue bit: bits 1,
                    // 0x01, 0, 0x20 give (1 << 8) + 0x20 = 288.
                    boolean moreBytes;
                    do {
                        moreBytes = bitReader.readBit();
                        sampleDuration = (sampleDuration << 8) + bitReader.readBits(8);
                    } while (moreBytes);
                }
            }
            // A set bit means an 8-bit field follows, and that field is skipped.
            if (bitReader.readBit()) {
                bitReader.skipBits(8);
            }
        } else if (!hasSyncWord) {
            // No configuration has been stored yet, so this frame produces no sample.
            return;
        }
        // These checks also run on the reuse path, using the values stored from the last
        // configuration frame.
        if (this.reservedFlag != 0) {
            throw new BaseException();
        }
        if (this.numSubframes != 0) {
            throw new BaseException();
        }
        if (this.frameType != 0) {
            throw new BaseException();
        }
        // The payload length is a sum of bytes that continues while a byte is 0xFF; for example,
        // 0xFF then 0x10 give 255 + 16 = 271 bytes.
        int size = 0;
        int i;
        do {
            i = bitReader.readBits(8);
            size += i;
        } while (i == 0xff);
        // A byte aligned sample is read in place; otherwise its bits are copied to the start of
        // the sample buffer.
        int bitPosition = bitReader.getPosition();
        int toRead = size * 8;
        if ((bitPosition & 0x07) == 0) {
            sampleBuffer.setPosition(bitPosition >> 3);
        } else {
            // The copy length is passed as size * 8, in bits, matching the bit count used for the
            // init data copy above.
            bitReader.readBytes((byte[]) sampleBuffer.buffer, 0, toRead);
            sampleBuffer.setPosition(0);
        }
        // The sample is written from sampleBuffer's current position and stamped with timeUs and
        // flag 1; timeUs then advances by one frame.
        outputTrack.appendSample(sampleBuffer, size, 0);
        outputTrack.writeSampleMetadata(timeUs, 1, size, 0, null);
        timeUs += frameDurationUs;
        if (skipPending) {
            bitReader.skipBits((int) sampleDuration);
        }
    }

    public static long readVarInt(BitReader reader) {
        // The first 2 bits hold the byte count minus 1, so 01 reads 16 bits and 11 reads 32.
        int nb = (reader.readBits(2) + 1) * 8;
        return reader.readBits(nb);
    }

    /**
     * Parses configuration data in an audio specific config, returning the number of bits read.
     */
    public final int parseConfig(BitReader bitArray) throws BaseException {
        int startPosition = bitArray.bitsRead();
        AudioSpecificConfig audioSpecificConfig = AacConfigParser.parseAudioSpecificConfig(bitArray, true);
        this.codecName = audioSpecificConfig.codecs;
        this.sampleRate = audioSpecificConfig.sampleRateHz;
        this.channelCount = audioSpecificConfig.channelCount;
        return startPosition - bitArray.bitsRead();
    }

    private static final int ADTS_SYNC_BYTE1 = 0x56;

}
