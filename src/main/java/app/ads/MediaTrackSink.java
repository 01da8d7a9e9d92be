package app.ads;

public interface MediaTrackSink {

  void setFormat(Format config);

  int readSample(ByteReader extractorInput, int sampleSize, boolean allowEndOfInput, int sampleType);

  void appendSample(ByteArrayReader data, int offset, int size);

  void appendBytes(ByteArrayReader data, int size);

  void writeSampleMetadata(long presentationTimeUs, int flags, int size, int offset, CacheKey encryptionData);

  int readSampleNoOffset(ByteReader extractorInput, int maxReadBytes, boolean readEndOfInputKeepData);
}
