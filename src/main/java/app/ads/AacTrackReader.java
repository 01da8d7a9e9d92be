/*
 * Turns tagged video packets into samples for a MediaTrackSink. checkHeader reads the first byte,
 * accepts only codec id 7 and remembers the frame type. checkBody then reads a packet type and a
 * signed 24-bit time offset. A type 0 packet is parsed once by AvcConfig into the track format and
 * the unit length size. Type 1 packets are rewritten from length-prefixed units into
 * start-code-prefixed units and written as one sample. checkBody uses the frameType set by the
 * preceding checkHeader call, and drops type 1 packets until a type 0 packet has set headerParsed.
 */
package app.ads;

import app.util.TextAppender;
import app.ads.StringDecoder;

public final class AacTrackReader extends ResponseFilter {
    /**
     * Byte width of each unit's length prefix, taken from AvcConfig and used when splitting type 1
     * packets.
     */
    public int chunkSize;
    /**
     * Set after the first sample is written; until then only packets with frame type 1 are
     * emitted.
     */
    public boolean dataSent;
    /**
     * Guards the one-time format setup, so later type 0 packets are skipped.
     */
    public boolean headerParsed;
    public int frameType;
    /**
     * Four-byte start-code prefix written before every unit; it is rewound to 0 before each copy
     * because appendBytes advances it.
     */
    public final ByteArrayReader headerBuffer = new ByteArrayReader(NalUnitUtil.NAL_START_CODE, 0, null);
    /**
     * Four-byte scratch for a length prefix; its leading bytes stay zero so that shorter prefixes
     * read as small ints.
     */
    public final ByteArrayReader dataBuffer = new ByteArrayReader(4, 0);

    public AacTrackReader(MediaTrackSink trackOutput) {
        super(trackOutput);
    }

    @Override // ResponseFilter
    public final boolean checkHeader(ByteArrayReader data) throws ValidationException {
        // The upper nibble is the frame type and the lower nibble the codec id; for example 0x17
        // gives frame type 1 and codec 7.
        int firstByte = data.readUnsignedByteOrShort();
        int frameType = firstByte >> 4;
        int codecId = firstByte & 0x0F;
        if (codecId != 7) {
            throw new ValidationException(TextAppender.appendLabelled("", new StringBuilder(39), codecId));
        }
        this.frameType = frameType;
        // Returns false for frame type 5, so the caller skips the body.
        return frameType != 5;
    }

    @Override // ResponseFilter
    public final boolean checkBody(ByteArrayReader data, long timeoutMs) throws BaseException {
        int packetType = data.readUnsignedByteOrShort();
        byte[] bytes = (byte[]) data.buffer;
        int readPosition = data.position;
        data.position = readPosition + 1;
        byte highByte = bytes[readPosition];
        data.position = readPosition + 2;
        byte middleByte = bytes[readPosition + 1];
        data.position = readPosition + 3;
        // signed 24-bit big-endian value
        int timestampDelta = (bytes[readPosition + 2] & 0xFF) | ((highByte & 0xFF) << 24 >> 8) | ((middleByte & 0xFF) << 8);
        // The offset is scaled by 1000 and added to the given time; for example a delta of 40 with
        // timeoutMs 1,000,000 yields 1,040,000.
        long presentationTimeUs = (((long) timestampDelta) * 1000) + timeoutMs;
        if (packetType == 0) {
            if (!this.headerParsed) {
                // The rest of the payload is copied into its own reader so that AvcConfig parses
                // only this packet's bytes.
                ByteArrayReader scratch = new ByteArrayReader(new byte[data.bytesLeft()], 0, null);
                data.readBytes((byte[]) scratch.buffer, 0, data.bytesLeft());
                AvcConfig config = AvcConfig.parse(scratch);
                this.chunkSize = config.chunkSize;
                FormatBuilder fb = new FormatBuilder();
                fb.language = StringDecoder.decode("");
                fb.codecs = config.codecs;
                fb.channels = config.channels;
                fb.sampleRate = config.sampleRate;
                fb.playbackSpeed = config.playbackSpeed;
                fb.initData = config.configBytes;
                Format format = new Format(fb);
                this.trackOutput.setFormat(format);
                this.headerParsed = true;
            }
            return false;
        }
        // Only type 1 packets that arrive after the format is known carry samples; everything else
        // is dropped.
        if (packetType != 1 || !this.headerParsed) {
            return false;
        }
        // Frame type 1 maps to sample flag 1; every other frame type maps to 0.
        int position = (this.frameType == 1) ? 1 : 0;
        if (this.dataSent || position != 0) {
            byte[] nalLengthBytes = (byte[]) this.dataBuffer.buffer;
            nalLengthBytes[0] = 0;
            nalLengthBytes[1] = 0;
            nalLengthBytes[2] = 0;
            // The prefix lands at the tail of the scratch. chunkSize 4 gives offset 0; chunkSize 2
            // gives offset 2, so bytes 0-1 stay zero and the read yields the 16-bit length.
            int offset = 4 - this.chunkSize;
            int remaining = 0;

            // Each pass consumes one length prefix and the unit it announces, so the payload must
            // be an exact run of prefixed units.
            while (data.bytesLeft() > 0) {
                data.readBytes((byte[]) this.dataBuffer.buffer, offset, this.chunkSize);
                this.dataBuffer.setPosition(0);
                int nalUnitLength = this.dataBuffer.readNonNegativeInt();
                this.headerBuffer.setPosition(0);
                // A start code replaces each prefix. remaining grows by 4 plus the unit length, so
                // units of 10 and 20 bytes give 38.
                this.trackOutput.appendBytes(this.headerBuffer, 4);
                this.trackOutput.appendBytes(data, nalUnitLength);
                remaining += 4 + nalUnitLength;
            }

            // All units of the packet form one sample, committed with its time, flag and total
            // size.
            this.trackOutput.writeSampleMetadata(presentationTimeUs, position, remaining, 0, null);
            this.dataSent = true;
            return true;
        }
        return false;
    }
}
