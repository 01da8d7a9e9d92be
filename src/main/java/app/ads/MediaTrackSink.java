/*
 * Declares a sink that takes a track format, reads or appends sample bytes, and records each
 * sample's timing, flags, size, offset and encryption data; both default methods forward with an
 * added trailing zero.
 */
package app.ads;

public interface MediaTrackSink {

  void setFormat(Format config);

  int readSample(ByteReader extractorInput, int sampleSize, boolean allowEndOfInput, int sampleType);

  void appendSample(ByteArrayReader data, int offset, int size);

  default void appendBytes(ByteArrayReader data, int size) {
    appendSample(data, size, 0);
  }

  void writeSampleMetadata(long presentationTimeUs, int flags, int size, int offset, CacheKey encryptionData);

  default int readSampleNoOffset(ByteReader extractorInput, int maxReadBytes, boolean readEndOfInputKeepData) {
    return readSample(extractorInput, maxReadBytes, readEndOfInputKeepData, 0);
  }
}
