/*
 * Writes uncompressed audio into a MediaTrackSink in chunks of about a tenth of a second. The
 * constructor checks the frame size and builds the track format. write registers a seek map and
 * publishes the format. drain pulls bytes into the sink and commits whole frames, timed from
 * startPositionUs and the frame count. reset restarts that timing.
 */
package app.ads;

import format.StringFormatter;

public final class PcmAudioWriter implements AudioSink {

    public final Throttler output;

    public final MediaTrackSink sink;

    public final CacheStats format;

    public final int bufferSize;

    public final Format trackFormat;

    public int bufferedBytes;
    public long startPositionUs;
    public long writtenFrames;

    public PcmAudioWriter(Throttler extractorOutput, MediaTrackSink trackOutput, CacheStats wavFormat, String trackId, int roleFlags) throws BaseException {
        this.output = extractorOutput;
        this.sink = trackOutput;
        this.format = wavFormat;
        // Bytes per frame must equal blockAlign; 2 channels at 16 bits give 4, and a mismatch
        // throws.
        int bytesPerFrame = (wavFormat.channels * wavFormat.bitsPerSample) / 8;
        if (wavFormat.blockAlign != bytesPerFrame) {
            throw new BaseException(StringFormatter.build("", new StringBuilder(50), bytesPerFrame, "", wavFormat.blockAlign));
        }
        int constantBitrate = wavFormat.sampleRate * bytesPerFrame * 8;
        int bufferSize = wavFormat.sampleRate * bytesPerFrame;
        // One second of audio divided by 10, but never less than one frame; 44,100 Hz stereo
        // 16-bit gives 176,400 / 10 = 17,640 bytes.
        this.bufferSize = Math.max(bytesPerFrame, bufferSize / 10);
        FormatBuilder fb = new FormatBuilder();
        fb.language = trackId;
        fb.width = constantBitrate;
        fb.height = constantBitrate;
        fb.maxInputSize = this.bufferSize;
        fb.rotationDegrees = wavFormat.channels;
        fb.encoderPadding = wavFormat.sampleRate;
        fb.accessibilityChannel = roleFlags;
        this.trackFormat = new Format(fb);
    }

    @Override // AudioSink
    public final void write(int bitrate, long startPositionUs) {
        this.output.addListener(new SeekableTimeMap(this.format, 1, bitrate, startPositionUs));
        this.sink.setFormat(this.trackFormat);
    }

    @Override // AudioSink
    public final boolean drain(ExtractorInput input, long remainingBytes) {
        // Fills up to bufferSize; a read of -1 marks the end of input and stops the loop.
        while (remainingBytes > 0 && this.bufferedBytes < this.bufferSize) {
            int toRead = (int) Math.min(this.bufferSize - this.bufferedBytes, remainingBytes);
            int read = this.sink.readSampleNoOffset(input, toRead, true);
            if (read == -1) {
                remainingBytes = 0;
            } else {
                this.bufferedBytes += read;
                remainingBytes -= read;
            }
        }
        int bytesPerFrame = this.format.blockAlign;
        // Only whole frames are committed; the bytes of a partial frame stay buffered and are
        // counted into the next sample.
        int framesBuffered = this.bufferedBytes / bytesPerFrame;
        if (framesBuffered > 0) {
            // Time follows the frames written so far; 44,100 frames at 44,100 Hz add 1,000,000 µs.
            long timeUs = this.startPositionUs + DeviceUtils2.scaleTimestamp(this.writtenFrames, 1000000L, this.format.sampleRate);
            int writeSize = framesBuffered * bytesPerFrame;
            int remainingBytes2 = this.bufferedBytes - writeSize;
            this.sink.writeSampleMetadata(timeUs, 1, writeSize, remainingBytes2, null);
            this.writtenFrames += framesBuffered;
            this.bufferedBytes = remainingBytes2;
        }
        // True once the requested bytes are consumed or the input has ended.
        return remainingBytes <= 0;
    }

    @Override // AudioSink
    public final void reset(long startPositionUs) {
        this.startPositionUs = startPositionUs;
        this.bufferedBytes = 0;
        this.writtenFrames = 0;
    }
}
