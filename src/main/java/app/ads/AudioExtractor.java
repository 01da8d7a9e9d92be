/*
 * Extracts frame-based audio from an ExtractorInput. findSync finds a run of compatible frame
 * headers after any leading metadata tag. The first read then builds a seek map from the first
 * frame's Xing/Info or VBRI header, from an MLLT metadata frame, or from a constant-bitrate
 * fallback, and publishes the track format. Later reads copy one frame at a time into
 * currentTrackOutput and stamp each frame with a time taken from a running sample count.
 * syncValue, remainingSamples, timeUs and timeOffsetUs carry state between reads; seek resets
 * them, and init must run before read.
 */
package app.ads;

import android.util.Log;

import java.io.EOFException;

import app.ads.StringDecoder;
import appending.FieldAppender;

public final class AudioExtractor implements Extractor {
    /**
     * Receives the seek map once the first frame has been parsed.
     */
    public Throttler output;
    /**
     * Null until the first read after init has parsed the header frame; once it is non-null, later
     * reads skip header parsing.
     */
    public ExtendedTimeSource seekMap;
    public Metadata metadata;
    public MediaTrackSink trackOutput;
    /**
     * Input position just after the header frame; reads that find the input behind it skip forward
     * to it.
     */
    public long dataStartPosition;
    /**
     * Bytes of the current frame still to be copied; 0 means the next read starts a new frame.
     */
    public int remainingSamples;
    /**
     * Header of the first frame of the sync run, which later headers must be sync-compatible with;
     * 0 means sync must be searched again.
     */
    public int syncValue;
    /**
     * Holds -9223372036854775807 while unset; the first frame after each sync sets it from the
     * seek map.
     */
    public long timeOffsetUs;
    /**
     * Samples emitted since the last seek, advanced by samplesPerFrame per frame and turned into
     * microseconds by sampleToTimeUs.
     */
    public long timeUs;
    /**
     * When true, read installs a SingleSeekMap and ignores any parsed seek data.
     */
    public boolean unseekable;
    /**
     * A 10-byte scratch buffer that receives the peeked 4-byte headers and the 3 gapless bytes.
     */
    public final ByteArrayReader scratch;
    public final FrameHeader frameHeader;
    public final GaplessInfo gaplessInfo;
    public final ResponseDispatcher metadataReader;
    public final MediaTrackSink dummyTrackOutput;
    /**
     * Starts as the dummy sink and is replaced by the real track in init.
     */
    public MediaTrackSink currentTrackOutput;

    // Compares only the masked bits of two frame headers.
    public static boolean isSyncCompatible(int i, long j) {
        // The mask clears bits 0–9 and 12–16, so only bits 10, 11 and 17 upward must match. For
        // example 0xFFFB9064 and 0xFFFBA064 differ only in bits 12 and 13, so they count as
        // compatible.
        return (i & ~0x1f3ff) == (j & ~0x1f3ffL);
    }

    public AudioExtractor() {
        this(0);
    }

    /**
     * Starts with no time offset and routes samples to the dummy sink until init supplies the real
     * track.
     */
    public AudioExtractor(int flags) {
        this.scratch = new ByteArrayReader(10, 0);
        this.frameHeader = new FrameHeader();
        this.gaplessInfo = new GaplessInfo();
        this.timeOffsetUs = -9223372036854775807L;
        this.metadataReader = new ResponseDispatcher(3);
        MediaTrackSink dummyTrackOutput2 = new DummyTrackOutput();
        this.dummyTrackOutput = dummyTrackOutput2;
        this.currentTrackOutput = dummyTrackOutput2;
    }

    @Override
    public final void init(Throttler output) {
        this.output = output;
        this.currentTrackOutput = this.trackOutput = output.getSlot(0, 1);
        this.output.close();
    }

    @Override
    public final boolean sniff(ExtractorInput defaultExtractorInput) {
        return findSync(defaultExtractorInput, true);
    }

    /**
     * True when the seek map knows the data end and the peek position is inside its last 4 bytes
     * (end 1000, peek 997 > 996), or when 4 bytes can no longer be peeked. Otherwise the next 4
     * header bytes are left in scratch.
     */
    public final boolean isEndOfInput(ExtractorInput defaultExtractorInput) {
        ExtendedTimeSource extendedTimeSource = this.seekMap;
        if (extendedTimeSource != null) {
            long start = extendedTimeSource.getStart();
            if (start != -1 && defaultExtractorInput.getPeekPosition() > start + -4) {
                return true;
            }
        }
        boolean peeked;
        try {
            if (false) {
                throw (EOFException) null;
            }
            peeked = defaultExtractorInput.peekFullyAllowEnd((byte[]) this.scratch.buffer, 0, 4, true);
        } catch (EOFException e) {
            return true;
        }
        return !peeked;
    }

    @Override
    public final int read(ExtractorInput defaultExtractorInput, PositionHolder positionHolder) {
        com.google.android.gms.internal.ads.c_2.e(this.trackOutput);
        int sdkInt = DeviceUtils2.sdkVersion;
        int result;
        readDone: {
            endOfInput: {
                // Sync is searched on the first read, after a seek and after a lost header.
                // findSync moves the input to the first frame, and hitting EOF there ends the read
                // with -1.
                if (this.syncValue == 0) {
                    try {
                        if (false) {
                            throw (EOFException) null;
                        }
                        findSync(defaultExtractorInput, false);
                    } catch (EOFException e) {
                        break endOfInput;
                    }
                }
                // Runs once per extractor, because seekMap stays non-null afterwards. The first
                // frame is peeked whole into a buffer of frameSize bytes without consuming it.
                if (this.seekMap == null) {
                    ByteArrayReader byteArrayReader = new ByteArrayReader(this.frameHeader.frameSize, 0);
                    byte[] frameData = (byte[]) byteArrayReader.buffer;
                    int frameSize = this.frameHeader.frameSize;
                    ((StreamExtractorInput) defaultExtractorInput).peekFully(frameData, 0, frameSize, false);
                    FrameHeader frameHeader2 = this.frameHeader;
                    // Offset of the seek header inside the frame: 36 when version bit 0 is set and
                    // there is more than one channel, 13 when the bit is clear and the audio is
                    // mono, and 21 otherwise.
                    int seekHeaderOffset = 21;
                    if ((frameHeader2.version & 1) != 0) {
                        if (frameHeader2.channels != 1) {
                            seekHeaderOffset = 36;
                        }
                    } else if (frameHeader2.channels == 1) {
                        seekHeaderOffset = 13;
                    }
                    int seekHeader;
                    findSeekHeader: {
                        // The 4 bytes must fit before reading. Xing and Info are looked for at the
                        // computed offset, VBRI only at offset 36 (which needs 40 bytes), and 0
                        // means none was found.
                        if (byteArrayReader.getLimit() >= seekHeaderOffset + 4) {
                            byteArrayReader.setPosition(seekHeaderOffset);
                            seekHeader = byteArrayReader.readInt();
                            // "Xing"
                            if (seekHeader == 1483304551) {
                                break findSeekHeader;
                            }
                            // "Info"
                            if (seekHeader == 1231971951) {
                                seekHeader = 1231971951;
                                break findSeekHeader;
                            }
                        }
                        if (byteArrayReader.getLimit() >= 40) {
                            byteArrayReader.setPosition(36);
                            // "VBRI"
                            if (byteArrayReader.readInt() == 1447187017) {
                                seekHeader = 1447187017;
                            } else {
                                seekHeader = 0;
                            }
                        } else {
                            seekHeader = 0;
                        }
                    }
                    ExtendedTimeSource extendedTimeSource;
                    // Xing/Info is handled in the else branch and VBRI just below. With no header
                    // the peek is reset, nothing is consumed, and the fallback map is built later.
                    if (seekHeader != 1483304551 && seekHeader != 1231971951) {
                        if (seekHeader == 1447187017) {
                            // getLength may be -1 when the length is unknown, and that case skips
                            // the mismatch warning below.
                            long peekPosition = defaultExtractorInput.getLength();
                            long position = defaultExtractorInput.getPosition();
                            FrameHeader vbriHeader = this.frameHeader;
                            byteArrayReader.skip(10);
                            int frameCount = byteArrayReader.readInt();
                            vbriDone: {
                                vbriInvalid: {
                                    if (frameCount > 0) {
                                        int sampleRate = vbriHeader.sampleRate;
                                        // The samples-per-frame constant is 1152 when sampleRate
                                        // is at least 32000, otherwise 576, and it is scaled by
                                        // 1e6 before being divided by the rate.
                                        long durationUs = DeviceUtils2.scaleTimestamp(
                                                frameCount,
                                                (sampleRate >= 32000 ? 1152 : 576) * 1000000L,
                                                sampleRate
                                        );
                                        int entryCount = byteArrayReader.readUnsignedShortBe();
                                        int scale = byteArrayReader.readUnsignedShortBe();
                                        int entrySize = byteArrayReader.readUnsignedShortBe();
                                        byteArrayReader.skip(2);
                                        long minPosition = vbriHeader.frameSize + position;
                                        long[] jArr = new long[entryCount];
                                        long[] jArr2 = new long[entryCount];
                                        // Entry i gets time index*durationUs/entryCount, so 2
                                        // entries over 1000000 µs give 0 and 500000. Its byte
                                        // position is never before the first audio frame. An entry
                                        // width outside 1–4 bytes abandons the whole table and
                                        // leaves the seek map null.
                                        for (int index = 0; index < entryCount; index++) {
                                            jArr[index] = index * durationUs / entryCount;
                                            jArr2[index] = Math.max(position, minPosition);
                                            int segmentSize;
                                            if (entrySize != 1) {
                                                if (entrySize != 2) {
                                                    if (entrySize != 3) {
                                                        if (entrySize != 4) {
                                                            break vbriInvalid;
                                                        }
                                                        segmentSize = byteArrayReader.readNonNegativeInt();
                                                    } else {
                                                        segmentSize = byteArrayReader.readUnsignedMedium();
                                                    }
                                                } else {
                                                    segmentSize = byteArrayReader.readUnsignedShortBe();
                                                }
                                            } else {
                                                segmentSize = byteArrayReader.readUnsignedByteOrShort();
                                            }
                                            position += (long) (segmentSize * scale);
                                        }
                                        // A length that does not match the table's end is only
                                        // logged; the table is still used.
                                        if (peekPosition != -1L && peekPosition != position) {
                                            StringBuilder builder = new StringBuilder(67);
                                            FieldAppender.appendFields("", builder, peekPosition, "", position);
                                            Log.w(StringDecoder.decode(""), builder.toString());
                                        }
                                        extendedTimeSource = new SeekTable(jArr, jArr2, durationUs, position);
                                        break vbriDone;
                                    }
                                }
                                extendedTimeSource = null;
                            }
                            // The header frame is consumed whatever the result, so it is never
                            // emitted as audio.
                            int skipSize = this.frameHeader.frameSize;
                            ((StreamExtractorInput) defaultExtractorInput).skipFully(skipSize, false);
                        } else {
                            defaultExtractorInput.resetPeekPosition();
                            extendedTimeSource = null;
                        }
                    } else {
                        // Flag bit 0 means a frame count follows; a missing flag or a zero count
                        // gives no map. When bits 1 and 2 are both set, a data size and a
                        // 100-entry table of contents follow; otherwise the map gets size -1 and
                        // no table.
                        long peekPosition = defaultExtractorInput.getLength();
                        long position = defaultExtractorInput.getPosition();
                        FrameHeader xingHeader = this.frameHeader;
                        int samplesPerFrame = xingHeader.samplesPerFrame;
                        int sampleRate = xingHeader.sampleRate;
                        int flags = byteArrayReader.readInt();
                        int frameCount;
                        XingSeekMap xingSeekMap;
                        if ((flags & 1) == 1 && (frameCount = byteArrayReader.readNonNegativeInt()) != 0) {
                            long durationUs = DeviceUtils2.scaleTimestamp(frameCount, samplesPerFrame * 1000000L, sampleRate);
                            if ((flags & 6) != 6) {
                                xingSeekMap = new XingSeekMap(position, xingHeader.frameSize, durationUs, -1L, null);
                            } else {
                                long dataSize = byteArrayReader.readUnsignedIntToLong();
                                long[] tableOfContents = new long[100];
                                for (int index = 0; index < 100; index++) {
                                    tableOfContents[index] = byteArrayReader.readUnsignedByteOrShort();
                                }
                                if (peekPosition != -1L) {
                                    long dataEnd = position + dataSize;
                                    if (peekPosition != dataEnd) {
                                        StringBuilder builder = new StringBuilder(67);
                                        FieldAppender.appendFields("", builder, peekPosition, "", dataEnd);
                                        Log.w(StringDecoder.decode(""), builder.toString());
                                    }
                                }
                                xingSeekMap = new XingSeekMap(position, xingHeader.frameSize, durationUs, dataSize, tableOfContents);
                            }
                            extendedTimeSource = xingSeekMap;
                        } else {
                            xingSeekMap = null;
                            extendedTimeSource = null;
                        }
                        // Runs only if metadata has not already supplied both values. The 3 bytes
                        // at seekHeaderOffset+141 hold the delay in the upper 12 bits and the
                        // padding in the lower 12. For example 0x240A1C gives delay 576 and
                        // padding 2588; if both are zero nothing is stored.
                        if (extendedTimeSource != null) {
                            GaplessInfo gaplessInfo1 = this.gaplessInfo;
                            if (!(gaplessInfo1.encoderDelay != -1 && gaplessInfo1.encoderPadding != -1)) {
                                defaultExtractorInput.resetPeekPosition();
                                StreamExtractorInput streamInput = (StreamExtractorInput) defaultExtractorInput;
                                streamInput.advancePeekPosition(seekHeaderOffset + 141, false);
                                streamInput.peekFully((byte[]) this.scratch.buffer, 0, 3, false);
                                this.scratch.setPosition(0);
                                GaplessInfo gaplessInfo2 = this.gaplessInfo;
                                int encoderValues = this.scratch.readUnsignedMedium();
                                int encoderDelay = encoderValues >> 12;
                                int encoderPadding = encoderValues & 0xfff;
                                if (encoderDelay > 0 || encoderPadding > 0) {
                                    gaplessInfo2.encoderDelay = encoderDelay;
                                    gaplessInfo2.encoderPadding = encoderPadding;
                                }
                            }
                        }
                        int skipSize = this.frameHeader.frameSize;
                        ((StreamExtractorInput) defaultExtractorInput).skipFully(skipSize, false);
                        // An Info header whose map cannot seek is replaced by a constant-bitrate
                        // map built from the next frame's header.
                        if (extendedTimeSource != null && !xingSeekMap.isSeekable() && seekHeader == 1231971951) {
                            extendedTimeSource = createSeekMap(defaultExtractorInput);
                        }
                    }
                    // Uses the first MLLT frame found. Duration comes from the text entry whose
                    // key matches the decoded name and is parsed as milliseconds, and a
                    // non-numeric value throws NumberFormatException. Without such an entry the
                    // duration stays unset. Each point adds the reference spacing plus its
                    // deviation: bytes 4000 with deviations [10,-5] give positions p, p+4010 and
                    // p+8005.
                    Metadata id3Metadata = this.metadata;
                    long position2 = defaultExtractorInput.getPosition();
                    MlltSeekMap mlltSeekMap;
                    mlltDone: {
                        if (id3Metadata != null) {
                            int length = id3Metadata.entries.length;
                            for (int index = 0; index < length; index++) {
                                ParcelableItem[] entries = id3Metadata.entries;
                                ParcelableItem parcelableItem = entries[index];
                                if (parcelableItem instanceof MlltFrame) {
                                    MlltFrame mlltFrame = (MlltFrame) parcelableItem;
                                    int entryCount = entries.length;
                                    int textIndex = 0;
                                    long durationUs;
                                    while (true) {
                                        if (textIndex >= entryCount) {
                                            durationUs = -9223372036854775807L;
                                            break;
                                        }
                                        ParcelableItem parcelableItem2 = id3Metadata.entries[textIndex];
                                        if (parcelableItem2 instanceof TextEntry) {
                                            TextEntry textInfoFrame = (TextEntry) parcelableItem2;
                                            if (textInfoFrame.key.equals(StringDecoder.decode(""))) {
                                                durationUs = TimeUtil.msToUs(Long.parseLong(textInfoFrame.value));
                                                break;
                                            }
                                        }
                                        textIndex++;
                                    }
                                    int referenceCount = mlltFrame.bytesDeviations.length;
                                    int pointCount = referenceCount + 1;
                                    long[] jArr3 = new long[pointCount];
                                    long[] jArr4 = new long[pointCount];
                                    jArr3[0] = position2;
                                    long j3 = 0L;
                                    jArr4[0] = 0L;
                                    for (int point = 1; point <= referenceCount; point++) {
                                        int previous = point - 1;
                                        position2 += (long) (mlltFrame.bytesBetweenReference + mlltFrame.bytesDeviations[previous]);
                                        j3 += (long) (mlltFrame.millisBetweenReference + mlltFrame.millisDeviations[previous]);
                                        jArr3[point] = position2;
                                        jArr4[point] = j3;
                                    }
                                    mlltSeekMap = new MlltSeekMap(jArr3, jArr4, durationUs);
                                    break mlltDone;
                                }
                            }
                        }
                        mlltSeekMap = null;
                    }
                    // Priority order: unseekable, then the MLLT map, then the header map, then a
                    // constant-bitrate fallback read from the next frame.
                    if (this.unseekable) {
                        extendedTimeSource = new SingleSeekMap();
                    } else {
                        if (mlltSeekMap != null) {
                            extendedTimeSource = mlltSeekMap;
                        } else if (extendedTimeSource == null) {
                            extendedTimeSource = null;
                        }
                        if (extendedTimeSource == null) {
                            extendedTimeSource = createSeekMap(defaultExtractorInput);
                        }
                    }
                    // Published only here, once per extractor.
                    this.seekMap = extendedTimeSource;
                    this.output.addListener(extendedTimeSource);
                    MediaTrackSink kx = this.currentTrackOutput;
                    // The format carries the channels, sample rate, gapless delay and padding, and
                    // metadata, with maxInputSize fixed at 4096.
                    FormatBuilder forwardingAudioTrackOutput = new FormatBuilder();
                    FrameHeader formatHeader = this.frameHeader;
                    forwardingAudioTrackOutput.language = (String) formatHeader.layerInfo;
                    forwardingAudioTrackOutput.maxInputSize = 4096;
                    forwardingAudioTrackOutput.channels = formatHeader.channels;
                    forwardingAudioTrackOutput.sampleRate = formatHeader.sampleRate;
                    GaplessInfo formatGaplessInfo = this.gaplessInfo;
                    forwardingAudioTrackOutput.encoderDelay = formatGaplessInfo.encoderDelay;
                    forwardingAudioTrackOutput.encoderPadding = formatGaplessInfo.encoderPadding;
                    forwardingAudioTrackOutput.metadata = this.metadata;
                    kx.setFormat(new Format(forwardingAudioTrackOutput));
                    this.dataStartPosition = defaultExtractorInput.getPosition();
                } else if (this.dataStartPosition != 0L) {
                    long position3 = defaultExtractorInput.getPosition();
                    long startPosition = this.dataStartPosition;
                    if (position3 < startPosition) {
                        ((StreamExtractorInput) defaultExtractorInput).skipFully((int) (startPosition - position3), false);
                    }
                }
                int i4 = this.remainingSamples;
                // A new frame begins here. isEndOfInput peeks its 4 header bytes into scratch. A
                // header that is incompatible or has an invalid length drops one byte and clears
                // syncValue, so the next read searches for sync again.
                if (i4 == 0) {
                    defaultExtractorInput.resetPeekPosition();
                    if (isEndOfInput(defaultExtractorInput)) {
                        break endOfInput;
                    }
                    this.scratch.setPosition(0);
                    int sampleHeader = this.scratch.readInt();
                    if (!isSyncCompatible(sampleHeader, this.syncValue) || FrameHeaderUtil.getFrameLength(sampleHeader) == -1) {
                        ((StreamExtractorInput) defaultExtractorInput).skipFully(1, false);
                        this.syncValue = 0;
                        result = 0;
                        break readDone;
                    }
                    this.frameHeader.parseHeader(sampleHeader);
                    // The first frame after each sync fixes the time offset from the seek map at
                    // the current position.
                    if (this.timeOffsetUs == -9223372036854775807L) {
                        this.timeOffsetUs = this.seekMap.clampPosition(defaultExtractorInput.getPosition());
                    }
                    FrameHeader sampleFrameHeader = this.frameHeader;
                    i4 = this.remainingSamples = sampleFrameHeader.frameSize;
                    ExtendedTimeSource currentSeekMap = this.seekMap;
                    if (currentSeekMap instanceof IndexedSeekMap) {
                        IndexedSeekMap indexedSeekMap = (IndexedSeekMap) currentSeekMap;
                        sampleToTimeUs(this.timeUs + sampleFrameHeader.samplesPerFrame);
                        throw null;
                    }
                }
                // May copy fewer bytes than requested; -1 means end of input. A partial frame
                // keeps remainingSamples above zero and continues on the next read. Only a
                // complete frame writes its metadata and advances timeUs.
                int bytesRead = this.currentTrackOutput.readSampleNoOffset(defaultExtractorInput, i4, true);
                if (bytesRead != -1) {
                    if ((this.remainingSamples -= bytesRead) <= 0) {
                        this.currentTrackOutput.writeSampleMetadata(this.sampleToTimeUs(this.timeUs), 1, this.frameHeader.frameSize, 0, null);
                        this.timeUs += (long) this.frameHeader.samplesPerFrame;
                        this.remainingSamples = 0;
                    }
                    result = 0;
                    break readDone;
                }
            }
            // -1 tells the caller the input is exhausted.
            result = -1;
        }
        if (result == -1 && this.seekMap instanceof IndexedSeekMap) {
            long sampleToTimeUs = this.sampleToTimeUs(this.timeUs);
            if (this.seekMap.getLength() != sampleToTimeUs) {
                IndexedSeekMap indexedSeekMap = (IndexedSeekMap) this.seekMap;
                throw null;
            }
        }
        return result;
    }

    @Override
    public final void seek(long n, long j) {
        this.syncValue = 0;
        this.timeOffsetUs = -9223372036854775807L;
        this.timeUs = 0;
        this.remainingSamples = 0;
        ExtendedTimeSource currentSeekMap = this.seekMap;
        if (currentSeekMap instanceof IndexedSeekMap) {
            IndexedSeekMap indexedSeekMap = (IndexedSeekMap) currentSeekMap;
            throw null;
        }
    }

    /**
     * z=true is the peek-only sniff mode with a 32768-byte limit; false consumes input with a
     * 131072-byte limit. A metadata tag is parsed only at position 0. Sync needs 4 compatible
     * headers in a row. End of input after at least one valid frame still counts as found, while
     * end of input with none throws EOFException.
     */
    public final boolean findSync(ExtractorInput defaultExtractorInput, boolean z) {
        try {
            int searchLimit = z ? 32768 : 131072;
            defaultExtractorInput.resetPeekPosition();
            int peekedId3Bytes;
            int candidateHeader;
            if (defaultExtractorInput.getPosition() == 0L) {
                Metadata parseId3Tag = this.metadataReader.parseId3Tag(defaultExtractorInput, null);
                this.metadata = parseId3Tag;
                if (parseId3Tag != null) {
                    this.gaplessInfo.setFromMetadata(parseId3Tag);
                }
                peekedId3Bytes = (int) defaultExtractorInput.getPeekPosition();
                if (!z) {
                    ((StreamExtractorInput) defaultExtractorInput).skipFully(peekedId3Bytes, false);
                }
                candidateHeader = 0;
            } else {
                candidateHeader = 0;
                peekedId3Bytes = 0;
            }
            int validFrameCount = 0;
            int searchedBytes = 0;
            while (true) {
                if (!isEndOfInput(defaultExtractorInput)) {
                    this.scratch.setPosition(0);
                    int readInt = this.scratch.readInt();
                    if (candidateHeader == 0 || isSyncCompatible(readInt, candidateHeader)) {
                        int frameLength = FrameHeaderUtil.getFrameLength(readInt);
                        if (frameLength != -1) {
                            if (++validFrameCount == 1) {
                                this.frameHeader.parseHeader(readInt);
                                candidateHeader = readInt;
                            } else if (validFrameCount == 4) {
                                break;
                            }
                            ((StreamExtractorInput) defaultExtractorInput).advancePeekPosition(frameLength - 4, false);
                            continue;
                        }
                    }
                    int nextSearchedBytes = searchedBytes + 1;
                    // When the limit is reached, sniffing returns false and reading throws
                    // BaseException.
                    if (searchedBytes == searchLimit) {
                        if (!z) {
                            throw new BaseException(StringDecoder.decode(""));
                        }
                        return false;
                    }
                    // Sniffing restarts the peek one byte further past the tag; reading discards
                    // one byte. Either way the candidate run restarts.
                    if (z) {
                        defaultExtractorInput.resetPeekPosition();
                        ((StreamExtractorInput) defaultExtractorInput).advancePeekPosition(peekedId3Bytes + nextSearchedBytes, false);
                    } else {
                        ((StreamExtractorInput) defaultExtractorInput).skipFully(1, false);
                    }
                    searchedBytes = nextSearchedBytes;
                    candidateHeader = 0;
                    validFrameCount = 0;
                    continue;
                }
                if (validFrameCount <= 0) {
                    throw new EOFException();
                }
                break;
            }
            // Sniffing consumes the tag and the searched bytes here. Reading already consumed
            // them, so it only resets the peek, which leaves the input at the first frame.
            if (z) {
                ((StreamExtractorInput) defaultExtractorInput).skipFully(peekedId3Bytes + searchedBytes, false);
            } else {
                defaultExtractorInput.resetPeekPosition();
            }
            this.syncValue = candidateHeader;
            return true;
        } catch (Throwable thrown) {
            // Rethrows unchanged, so a checked EOFException reaches read's catch block without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Adds samples*1e6/sampleRate to the offset, truncating the division: 1152 samples at 48000 Hz
     * add 24000 µs. A sampleRate of zero throws ArithmeticException.
     */
    public final long sampleToTimeUs(long j) {
        return this.timeOffsetUs + ((j * 1000000) / ((long) this.frameHeader.sampleRate));
    }

    /**
     * Peeks the next 4 bytes and parses them into frameHeader, overwriting it. The
     * constant-bitrate map is then built from the input length, the current position and that
     * header.
     */
    public final ExtendedTimeSource createSeekMap(ExtractorInput defaultExtractorInput) {
        byte[] buffer = (byte[]) this.scratch.buffer;
        ((StreamExtractorInput) defaultExtractorInput).peekFully(buffer, 0, 4, false);
        this.scratch.setPosition(0);
        this.frameHeader.parseHeader(this.scratch.readInt());
        return new ConstantBitrateSeekMap(
                defaultExtractorInput.getLength(),
                defaultExtractorInput.getPosition(),
                this.frameHeader
        );
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so any Throwable passes through, and T is inferred as
        // unchecked at the call site.
        throw (T) thrown;
    }
}
