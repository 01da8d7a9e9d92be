package app.ads;

import android.util.Log;

import java.io.IOException;

import app.util.DataUtils;

/**
 * Extracts PCM audio from a WAV file: reads its format chunk, skips to its data chunk and hands the samples to a PCM
 * writer, which also sets the seek map.
 */
public final class WavExtractor implements Extractor {
    public Throttler extractorOutput;
    public MediaTrackSink trackOutput;
    public AudioSink outputWriter;
    public int dataStartPosition = -1;
    public long dataEndPosition = -1L;

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        return DataUtils.parseMediaHeader(input) != null;
    }

    @Override
    public final void init(Throttler output) {
        this.extractorOutput = output;
        this.trackOutput = output.getSlot(0, 1);
        output.close();
    }

    @Override
    public final void seek(long position, long timeUs) {
        if (this.outputWriter != null) {
            this.outputWriter.reset(timeUs);
        }
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        if (this.outputWriter == null) {
            CacheStats header = DataUtils.parseMediaHeader(input);
            if (header == null) {
                throw new BaseException(StringDecoder.decode(""));
            }
            int pcmEncoding = pcmEncodingOf(header.formatType, header.bitsPerSample);
            if (pcmEncoding == 0) {
                throw new BaseException(StringDecoder.decode("") + header.formatType);
            }
            this.outputWriter = new PcmAudioWriter(this.extractorOutput, this.trackOutput, header,
                    StringDecoder.decode(""), pcmEncoding);
        }
        if (this.dataStartPosition == -1) {
            skipToData(input);
            this.outputWriter.write(this.dataStartPosition, this.dataEndPosition);
        } else if (input.getPosition() == 0L) {
            input.skipFully(this.dataStartPosition);
        }
        long bytesLeft = this.dataEndPosition - input.getPosition();
        return this.outputWriter.drain(input, bytesLeft) ? -1 : 0;
    }

    // The PCM encoding of a format tag and sample size (integer PCM, extensible, or 32-bit float), else 0.
    public static int pcmEncodingOf(int formatType, int bitsPerSample) {
        if (formatType == 1 || formatType == 0xFFFE) {
            return DeviceUtils2.encodingForBits(bitsPerSample);
        }
        if (formatType == 3) {
            return bitsPerSample == 32 ? 4 : 0;
        }
        return 0;
    }

    // Skips the chunks before the data chunk and its header; keeps where the data starts and ends.
    public final void skipToData(ExtractorInput input) throws IOException {
        input.resetPeekPosition();
        ByteArrayReader scratch = new ByteArrayReader(8, 0);
        BoxHeader chunkHeader = BoxHeader.read(input, scratch);
        // "data"
        while (chunkHeader.type != 1684108385) {
            long bytesToSkip = 8L + chunkHeader.size;
            // "RIFF": only its header and the "WAVE" tag are skipped, its body is the other chunks
            if (chunkHeader.type == 1380533830) {
                bytesToSkip = 12L;
            }
            if (bytesToSkip > Integer.MAX_VALUE) {
                throw new BaseException(StringDecoder.decode("") + chunkHeader.type);
            }
            input.skipFully((int) bytesToSkip);
            chunkHeader = BoxHeader.read(input, scratch);
        }
        input.skipFully(8);
        long dataStart = input.getPosition();
        long dataEnd = dataStart + chunkHeader.size;
        long inputLength = input.getLength();
        if (inputLength != -1L && dataEnd > inputLength) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + dataEnd);
            dataEnd = inputLength;
        }
        this.dataStartPosition = (int) dataStart;
        this.dataEndPosition = dataEnd;
    }
}
