/*
 * Extracts frames from an audio stream that starts with one of two fixed headers and sends each
 * frame as one sample to a single track. init must run before read, because read uses the track
 * and output that init stores. The first header that matches selects the main or the alt
 * frame-size table and the header bytes are skipped. Each read call does one of two things: it
 * starts a frame from its one-byte header, or it copies more of the current frame. Finished frames
 * are stamped 20000 apart in timeUs, and remaining carries a partly copied frame over to the next
 * call.
 */
package app.ads;

import java.io.EOFException;
import java.util.Arrays;

import app.ads.StringDecoder;

public final class AudioExtractor2 implements Extractor
{
    /**
     * Frame sizes for the main format, indexed by the 4-bit type taken from each frame header; all
     * 16 type values have an entry.
     */
    public static final int[] frameSizes;
    /**
     * Frame sizes for the alt format, indexed the same way; which table is used is set by isAlt.
     */
    public static final int[] altFrameSizes;
    public static final byte[] mpegHeader;
    public static final byte[] altHeader;
    /**
     * Holds altFrameSizes[8], which is 61, and read uses it as the track's maxInputSize.
     */
    public static final int sampleRate;
    public Throttler output;
    public int frameSize;
    public boolean started;
    public long timeUs;
    /**
     * Bytes of the current frame still to copy; 0 means the next read starts by parsing a new
     * header byte.
     */
    public int remaining;
    /**
     * Holds the size of the first frame seen, not a type, and stays -1 until then; frameCount
     * counts the frames of that same size.
     */
    public int lastType;
    public MediaTrackSink track;
    public TimeSource seekPoint;
    /**
     * One-byte buffer used to peek at a frame header without consuming it.
     */
    public final byte[] scratch;
    public boolean isAlt;
    /**
     * Set once the seek source has been registered with output, so the registration happens only
     * once.
     */
    public boolean outputSet;
    public int frameCount;
    
    static {
        frameSizes = new int[] {13, 14, 16, 18, 20, 21, 27, 32, 6, 7, 6, 6, 1, 1, 1, 1};
        altFrameSizes = new int[] {18, 24, 33, 37, 41, 47, 51, 59, 61, 6, 1, 1, 1, 1, 1, 1};
        mpegHeader = DeviceUtils2.getUtf8Bytes(StringDecoder.decode(""));
        altHeader = DeviceUtils2.getUtf8Bytes(StringDecoder.decode(""));
        sampleRate = AudioExtractor2.altFrameSizes[8];
    }
    
    /**
     * lastType starts at -1 so that the first frame parsed sets it.
     */
    public AudioExtractor2() {
        this.scratch = new byte[1];
        this.lastType = -1;
    }
    
    @Override
    public final boolean sniff(final ExtractorInput extractorInput) {
        // Delegates to readHeader, so a successful sniff also consumes the header and sets isAlt.
        return this.readHeader(extractorInput);
    }
    
    @Override
    public final void init(final Throttler output) {
        this.output = output;
        // Takes slot (0, 1) of the output as the only track, then calls close on the output.
        this.track = output.getSlot(0, 1);
        output.close();
    }
    
    public final boolean readHeader(final ExtractorInput extractorInput) {
        // Tries the main header first and the alt header second, resetting the peek position
        // before each try. The input must be a DefaultExtractorInput, because both peeks cast to
        // it. The header is skipped only on a match; on no match nothing is consumed and the
        // method returns false.
        final byte[] mpegHeader = AudioExtractor2.mpegHeader;
        final DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput)extractorInput;
        defaultExtractorInput.resetPeekPosition();
        final int length = mpegHeader.length;
        final byte[] array = new byte[length];
        defaultExtractorInput.peekFullyAllowEnd(array, 0, length, false);
        if (Arrays.equals(array, mpegHeader)) {
            this.isAlt = false;
            defaultExtractorInput.skipFully(mpegHeader.length, false);
            return true;
        }
        final byte[] altHeader = AudioExtractor2.altHeader;
        defaultExtractorInput.resetPeekPosition();
        final int length2 = altHeader.length;
        final byte[] array2 = new byte[length2];
        defaultExtractorInput.peekFullyAllowEnd(array2, 0, length2, false);
        if (Arrays.equals(array2, altHeader)) {
            this.isAlt = true;
            defaultExtractorInput.skipFully(altHeader.length, false);
            return true;
        }
        return false;
    }
    
    @Override
    public final int read(final ExtractorInput extractorInput, final PositionHolder seekPosition) throws BaseException {
        com.google.android.gms.internal.ads.c_2.e(this.track);
        final int sdkLevel = DeviceUtils2.sdkVersion;
        // The header is checked only when the read position is 0. There, a stream with neither
        // header throws.
        if (extractorInput.getPosition() == 0L && !this.readHeader(extractorInput)) {
            throw new BaseException(StringDecoder.decode(""));
        }
        if (!this.started) {
            // The track format is sent only once, because seek leaves started set.
            this.started = true;
            final String s = this.isAlt ? StringDecoder.decode("") : StringDecoder.decode("");
            // Alt streams get 16000 for encoderPadding and main streams get 8000.
            final int encoderDelay = this.isAlt ? 16000 : 8000;
            final MediaTrackSink mediaTrackSink = this.track;
            final FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.language = s;
            formatBuilder.maxInputSize = AudioExtractor2.sampleRate;
            formatBuilder.rotationDegrees = 1;
            formatBuilder.encoderPadding = encoderDelay;
            mediaTrackSink.setFormat(new Format(formatBuilder));
        }
        int result = -1;
        readFrame: {
            // A new frame header is parsed only when the previous frame has been copied
            // completely.
            if (this.remaining == 0) {
                try {
                    // The header byte is peeked rather than read, so the track's sample read below
                    // copies the header byte as part of the frame.
                    extractorInput.resetPeekPosition();
                    ((DefaultExtractorInput)extractorInput).peekFullyAllowEnd(this.scratch, 0, 1, false);
                    final byte b = this.scratch[0];
                    // The byte is rejected if bit 0x80, 0x02 or 0x01 is set, and since b is
                    // sign-extended any negative byte also fails. For example, 0x3C gives 0x3C &
                    // 0x83 = 0, so it passes, and its type is (60 >> 3) & 0xF = 7, which sets
                    // frameSize to frameSizes[7] = 32 for a main stream.
                    if ((b & 0x83) > 0) {
                        final StringBuilder sb2 = new StringBuilder(42);
                        sb2.append(StringDecoder.decode(""));
                        sb2.append(b);
                        throw new BaseException(sb2.toString());
                    }
                    final int type = b >> 3 & 0xF;
                    final boolean isAlt = this.isAlt;
                    // frame types in these ranges are rejected
                    if ((!isAlt || type >= 10 && type <= 13) && (isAlt || type >= 12 && type <= 14)) {
                        // This branch is reached for alt types 10 to 13 and for main types 12 to
                        // 14; other types, such as main type 15, take their size from the table.
                        String mode = StringDecoder.decode("");
                        final String otherMode = StringDecoder.decode("");
                        if (!isAlt) {
                            mode = otherMode;
                        }
                        final StringBuilder sb = new StringBuilder(mode.length() + 35);
                        sb.append(StringDecoder.decode(""));
                        sb.append(mode);
                        sb.append(StringDecoder.decode(""));
                        sb.append(type);
                        throw new BaseException(sb.toString());
                    }
                    this.frameSize = (isAlt ? AudioExtractor2.altFrameSizes[type] : AudioExtractor2.frameSizes[type]);
                }
                catch (final Exception ex) {
                    // the input throws its end of input on unchecked
                    if (!(ex instanceof EOFException)) {
                        throw ex;
                    }
                    // End of input leaves remaining at 0 and result at -1, so the caller sees the
                    // end and the next call tries the header again.
                    break readFrame;
                }
                this.remaining = this.frameSize;
                if (this.lastType == -1) {
                    this.lastType = this.frameSize;
                }
                if (this.lastType == this.frameSize) {
                    ++this.frameCount;
                }
            }
            // Copies at most the remaining bytes of the frame into the track; a return of -1 keeps
            // result at -1.
            final int readFully = this.track.readSampleNoOffset(extractorInput, this.remaining, true);
            if (readFully != -1) {
                this.remaining -= readFully;
                // Metadata is written only once the whole frame is in. For example, a 32-byte
                // frame copied as 20 and then 12 bytes is stamped on the second call, and timeUs
                // then moves on by 20000.
                if (this.remaining <= 0) {
                    this.track.writeSampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                    this.timeUs += 20000L;
                }
                result = 0;
            }
        }
        // Runs after every read until it first succeeds, so the seek source is registered once,
        // even when that first call hit end of input. The constant is Long.MIN_VALUE + 1.
        if (!this.outputSet) {
            final FixedTimeSource fixedTimeSource = new FixedTimeSource(-9223372036854775807L, 0L);
            this.seekPoint = fixedTimeSource;
            this.output.addListener(fixedTimeSource);
            this.outputSet = true;
        }
        return result;
    }
    
    @Override
    public final void seek(final long position, final long timeUs) {
        // Clears the time and any partly copied frame. started, isAlt and outputSet stay as they
        // are, so the format and the seek source are not sent again.
        this.timeUs = 0L;
        this.frameSize = 0;
        this.remaining = 0;
    }
}
