package app.ads;

import java.io.EOFException;

// A track output that reads and drops everything written to it (for tracks nobody listens to).
public final class DummyTrackOutput implements MediaTrackSink {
    public final byte[] readBuffer = new byte[4096];

    @Override
    public final void setFormat(Format config) {
        // the format of a dropped track is not kept
    }

    @Override
    public final int readSample(ByteReader input, int sampleSize, boolean allowEndOfInput, int sampleType) {
        try {
            int bytesRead = input.read(this.readBuffer, 0, Math.min(this.readBuffer.length, sampleSize));
            if (bytesRead == -1) {
                if (allowEndOfInput) {
                    return -1;
                }
                throw new EOFException();
            }
            return bytesRead;
        } catch (Throwable thrown) {
            throw DummyTrackOutput.<RuntimeException>sneakyThrow(thrown);
        }
    }

    @Override
    public final void appendSample(ByteArrayReader data, int length, int sampleDataPart) {
        data.skip(length);
    }

    @Override
    public final void writeSampleMetadata(long presentationTimeUs, int flags, int size, int offset, CacheKey encryptionData) {
        // the samples of a dropped track are not kept
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
