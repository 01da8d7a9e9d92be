/*
 * Splits an elementary video stream into samples for a MediaTrackSink. onEvent creates the output
 * track, onProgress supplies the next frame time, onFrame scans each chunk for start codes, and
 * onEnd clears scan state. While the format is unknown, bytes from a type 179 code onward are
 * gathered in spsBuffer, with an optional following 181 unit. When that header is complete, width,
 * height, aspect ratio and frame duration are derived from it. Samples are cut at type 0 and 179
 * codes, and type 178 units go to seiReader when it is set.
 */
package app.ads;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

import app.ads.StringDecoder;

public final class H264TrackReader implements EventListener {
    /**
     * Indexed by the 4-bit rate code minus one; code 3 picks 25.0, which gives a 40,000 µs frame
     * duration.
     */
    public static final double[] FRAME_RATES = {23.976023976023978, 24.0d, 25.0d, 29.97002997002997d, 30.0d, 50.0d, 59.94005994005994d, 60.0d};

    public final androidx.appcompat.widget.z_2 seiReader;

    /**
     * Carries partial start-code matches across onFrame calls, so a code split between chunks is
     * still found.
     */
    public final boolean[] scanState;

    /**
     * Accumulates header bytes until the format is parsed; its offset marks where a 181 unit
     * starts, or stays 0 if there is none.
     */
    public final SpsBuffer spsBuffer;

    /**
     * Present only when a seiReader is given; collects type 178 units.
     */
    public final NalUnitParser nalParser;

    public final ByteArrayReader seiBuffer;

    public MediaTrackSink trackOutput;
    public String mimeType;
    /**
     * Running count of bytes handed to the sink since the last onEnd; sample sizes are differences
     * of this count.
     */
    public long totalBytes;
    public boolean seenFrame;
    public boolean isIdr;
    public boolean frameFormatKnown;
    /**
     * Byte position, in totalBytes terms, where the current sample began.
     */
    public long lastFrameStartUs;
    /**
     * True when the last boundary code seen was type 0, meaning the next boundary ends a sample.
     */
    public boolean previousKeyFrame;
    public long frameTimestampUs;
    /**
     * Time from onProgress for the next sample; the value -9223372036854775807 means none was
     * given.
     */
    public long pendingTimestampUs;
    public long frameDurationUs;

    public H264TrackReader(androidx.appcompat.widget.z_2 seiReader) {
        this.seiReader = seiReader;
        this.scanState = new boolean[4];
        this.spsBuffer = new SpsBuffer();
        if (seiReader != null) {
            this.nalParser = new NalUnitParser(178);
            this.seiBuffer = new ByteArrayReader(0);
            return;
        }
        this.nalParser = null;
        this.seiBuffer = null;
    }

    @Override // EventListener
    public final void onStart() {
    }

    @Override // EventListener
    public final void onFrame(ByteArrayReader data) {
        // Fails fast if onEvent has not yet created the output.
        com.google.android.gms.internal.ads.c_2.e(this.trackOutput);
        int offset = data.getPosition();
        int limit = data.getLimit();
        byte[] dataArray = (byte[]) data.buffer;
        this.totalBytes += data.bytesLeft();
        // The whole chunk goes to the sink first; sample metadata written later refers back into
        // these bytes.
        this.trackOutput.appendSample(data, data.bytesLeft(), 0);
        while (true) {
            // Returns the position of the next three-byte prefix, or limit when none remains; the
            // type byte follows the prefix.
            int nalUnitOffset = NalUnitUtil.findNalUnitEnd(dataArray, offset, limit, this.scanState);
            if (nalUnitOffset == limit) {
                break;
            }
            int nalUnitType = ((byte[]) data.buffer)[nalUnitOffset + 3] & 0xFF;
            // Negative when the prefix began in the previous chunk, so bytes already appended
            // belong to the start code and must be trimmed.
            int lengthToNalUnit = nalUnitOffset - offset;
            if (!this.frameFormatKnown) {
                int excessBytes = 0;
                if (lengthToNalUnit > 0) {
                    SpsBuffer spsBuffer = this.spsBuffer;
                    spsBuffer.append(dataArray, offset, nalUnitOffset);
                }
                if (lengthToNalUnit < 0) {
                    excessBytes = -lengthToNalUnit;
                }
                SpsBuffer spsBuffer = this.spsBuffer;
                boolean readyToParseFormat = false;
                if (spsBuffer.started) {
                    spsBuffer.length -= excessBytes;
                    // A 181 unit directly after the header is kept in the same buffer; any other
                    // code ends collection and triggers parsing.
                    if (spsBuffer.offset == 0 && nalUnitType == 181) {
                        spsBuffer.offset = spsBuffer.length;
                        spsBuffer.append(SpsBuffer.START_CODE, 0, 3);
                    } else {
                        spsBuffer.started = false;
                        readyToParseFormat = true;
                    }
                } else {
                    // Collection starts only at a 179 code. The prefix is re-added because append
                    // only copied the bytes before it.
                    if (nalUnitType == 179) {
                        spsBuffer.started = true;
                    }
                    spsBuffer.append(SpsBuffer.START_CODE, 0, 3);
                }
                if (readyToParseFormat) {
                    String str = this.mimeType;
                    str.getClass();
                    String stringBuilder = str;
                    int length = spsBuffer.length;
                    byte[] byteArray = Arrays.copyOf(spsBuffer.buffer, length);
                    // Width is 12 bits from byte 4 and the top nibble of byte 5; height comes from
                    // the low nibble of byte 5 and byte 6. Bytes 0x2D,0x02,0x40 give 720 and 576.
                    int sarWidth = ((byteArray[4] & 0xFF) << 4) | ((byteArray[5] & 0xFF) >> 4);
                    int sarHeight = (byteArray[6] & 0xFF) | ((byteArray[5] & 0x0F) << 8);
                    int sarRatio = (byteArray[7] & 240) >> 4;
                    float pixelWidthHeightRatio = 1.0f;
                    // Codes 2, 3 and 4 scale height/width by 4/3, 16/9 and 121/100; code 2 with
                    // 720x576 gives 2304/2160 ≈ 1.067. Other codes keep 1.0.
                    if (sarRatio != 2) {
                        if (sarRatio != 3) {
                            if (sarRatio == 4) {
                                pixelWidthHeightRatio = (float) (sarHeight * 121) / (sarWidth * 100);
                            }
                        } else {
                            pixelWidthHeightRatio = (float) (16 * sarHeight) / (9 * sarWidth);
                        }
                    } else {
                        pixelWidthHeightRatio = (float) (sarHeight * 4) / (3 * sarWidth);
                    }
                    FormatBuilder fb = new FormatBuilder();
                    fb.id = stringBuilder;
                    fb.language = StringDecoder.decode("");
                    // Width and height go into the fields named channels and sampleRate; the whole
                    // header becomes the init data.
                    fb.channels = sarWidth;
                    fb.sampleRate = sarHeight;
                    fb.playbackSpeed = pixelWidthHeightRatio;
                    fb.initData = Collections.singletonList(byteArray);
                    Format format = new Format(fb);
                    long j = 0;
                    // A rate code of 0 or above 8 leaves the duration at 0.
                    int frameRateCodeMapIndex = (byteArray[7] & 15) - 1;
                    if (frameRateCodeMapIndex >= 0 && frameRateCodeMapIndex < FRAME_RATES.length) {
                        double frameRate = FRAME_RATES[frameRateCodeMapIndex];
                        int limitedFramerateInfoPresentFlag = (byteArray[spsBuffer.offset + 9] & 96) >> 5;
                        int fixedFramerateFlag = byteArray[spsBuffer.offset + 9] & 31;
                        // The two-bit and five-bit fields rescale the rate by (a+1)/(b+1); a=1,
                        // b=0 doubles 25.0 to 50.0. Without a 181 unit, offset 0 makes this read
                        // header byte 9.
                        if (limitedFramerateInfoPresentFlag != fixedFramerateFlag) {
                            frameRate *= (limitedFramerateInfoPresentFlag + 1.0d) / (fixedFramerateFlag + 1);
                        }
                        j = (long) (1000000.0d / frameRate);
                    }
                    Pair<Format, Long> output = Pair.create(format, j);
                    this.trackOutput.setFormat((Format) output.first);
                    this.frameDurationUs = ((Long) output.second).longValue();
                    this.frameFormatKnown = true;
                }
            }
            NalUnitParser nalUnitParser = this.nalParser;
            if (nalUnitParser != null) {
                int excessBytes2 = 0;
                if (lengthToNalUnit > 0) {
                    nalUnitParser.appendData(dataArray, offset, nalUnitOffset);
                } else {
                    excessBytes2 = -lengthToNalUnit;
                }
                // endUnit reports whether a collected unit is complete. Its emulation-prevention
                // bytes are removed before seiReader receives it with the current frame time.
                if (nalUnitParser.endUnit(excessBytes2)) {
                    int unescapedLength = NalUnitUtil.removeEmulationPrevention(nalUnitParser.buffer, nalUnitParser.bufferLength);
                    ByteArrayReader seiBuffer = this.seiBuffer;
                    seiBuffer.reset(nalUnitParser.buffer, unescapedLength);
                    this.seiReader.o(this.frameTimestampUs, this.seiBuffer);
                }
                // Collection of a new unit begins at each type 178 code.
                if (nalUnitType == 178 && ((byte[]) data.buffer)[nalUnitOffset + 2] == 1) {
                    nalUnitParser.startUnit(nalUnitType);
                }
            }
            // A type 184 code gives the current sample flag 1; types 0 and 179 are sample
            // boundaries.
            if (nalUnitType != 0 && nalUnitType != 179) {
                if (nalUnitType == 184) {
                    this.isIdr = true;
                }
            } else {
                // Bytes from this start code to the end of the chunk are already in the sink but
                // belong to the next sample.
                int bytesFromNalUnitStart = limit - nalUnitOffset;
                // A sample is written only if a type 0 code came since it began. Its size is the
                // bytes since lastFrameStartUs minus the trailing part, which is passed as the
                // offset.
                if (this.seenFrame && this.previousKeyFrame && this.frameFormatKnown) {
                    this.trackOutput.writeSampleMetadata(this.frameTimestampUs, this.isIdr ? 1 : 0, (int) (this.totalBytes - this.lastFrameStartUs) - bytesFromNalUnitStart, bytesFromNalUnitStart, null);
                }
                // A new sample starts at the first boundary or after a type 0 code, so a 179 code
                // followed by a 0 code stays in one sample.
                if (!this.seenFrame || this.previousKeyFrame) {
                    this.lastFrameStartUs = this.totalBytes - bytesFromNalUnitStart;
                    long j2 = this.pendingTimestampUs;
                    // With no supplied time, the time is the previous time plus frameDurationUs,
                    // or 0 for the first sample.
                    if (j2 == -9223372036854775807L) {
                        if (this.seenFrame) {
                            j2 = this.frameTimestampUs + this.frameDurationUs;
                        } else {
                            j2 = 0;
                        }
                    }
                    this.frameTimestampUs = j2;
                    this.isIdr = false;
                    this.pendingTimestampUs = -9223372036854775807L;
                    this.seenFrame = true;
                }
                this.previousKeyFrame = nalUnitType == 0;
            }
            // Resumes after the prefix so the same code is not found again.
            offset = nalUnitOffset + 3;
        }
        // Bytes after the last code still belong to the open header or unit, so they are kept for
        // the next chunk.
        if (!this.frameFormatKnown) {
            this.spsBuffer.append(dataArray, offset, limit);
        }
        NalUnitParser nalUnitParser2 = this.nalParser;
        if (nalUnitParser2 != null) {
            nalUnitParser2.appendData(dataArray, offset, limit);
        }
    }

    @Override // EventListener
    public final void onEnd() {
        // Clears cross-chunk state; with seenFrame false, the next boundary opens a fresh sample.
        NalUnitUtil.resetScanState(this.scanState);
        SpsBuffer spsBuffer = this.spsBuffer;
        spsBuffer.started = false;
        spsBuffer.length = 0;
        spsBuffer.offset = 0;
        NalUnitParser nalUnitParser = this.nalParser;
        if (nalUnitParser != null) {
            nalUnitParser.reset();
        }
        this.totalBytes = 0;
        this.seenFrame = false;
    }

    @Override // EventListener
    public final void onProgress(long timeUs, int relativeTimeUs) {
        // Only the time is kept; the second argument is not used.
        this.pendingTimestampUs = timeUs;
    }

    @Override // EventListener
    public final void onEvent(Throttler extractorOutput, EventData trackIdGenerator) {
        trackIdGenerator.generateNewId();
        this.mimeType = trackIdGenerator.getFormatId();
        // Requests track type 2 for the generated id; the format id is stored as mimeType and
        // later becomes the Format id.
        this.trackOutput = extractorOutput.getSlot(trackIdGenerator.getTrackId(), 2);
        if (this.seiReader != null) {
            this.seiReader.n(extractorOutput, trackIdGenerator);
        }
    }
}
