package codec;

// A stream's seek table: for each point, the sample number it starts at and its byte offset in the frames.
public final class EncoderInfo {
  public final long[] sampleNumbers;
  public final long[] offsets;

  public EncoderInfo(long[] sampleNumbers, long[] offsets) {
    this.sampleNumbers = sampleNumbers;
    this.offsets = offsets;
  }
}
