/*
 * Holds FLAC stream parameters, either parsed from a STREAMINFO bit layout or passed field by
 * field, plus codes derived from the sample rate and bit depth. getDurationUs and timeToSample
 * convert between samples and microseconds. createFormat builds a Format from these values and
 * merged metadata, and withEncoderInfo copies all fields with new encoder info.
 */
package app.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import codec.EncoderInfo;
import app.ads.StringDecoder;

public final class FlacStreamInfo {
  public final int bitsPerSample;
  public final int bitsPerSampleCode;

  public final int channelCount;
  public final EncoderInfo encoderInfo;
  public final int maxBlockSize;
  public final int maxFrameSize;

  public final Metadata metadata;
  public final int minBlockSize;
  public final int minFrameSize;
  public final int sampleRate;
  public final int sampleRateCode;
  public final long totalSamples;

  /**
   * The offset i counts bytes, so i*8 bits are skipped first. Fields are read in sequence, so
   * changing any width shifts every later field. Channels and bit depth are stored minus one.
   */
  public FlacStreamInfo(byte[] bArr, int i) {
    byte[] bArr2 = bArr;
    BitReader bitReader = new BitReader(bArr2, bArr.length, 0);
    bitReader.skipBits((i * 8));
    this.minBlockSize = bitReader.readBits(16);
    this.maxBlockSize = bitReader.readBits(16);
    this.minFrameSize = bitReader.readBits(24);
    this.maxFrameSize = bitReader.readBits(24);
    this.sampleRate = bitReader.readBits(20);
    this.sampleRateCode = sampleRateToCode(this.sampleRate);
    this.channelCount = bitReader.readBits(3) + 1;
    this.bitsPerSample = bitReader.readBits(5) + 1;
    this.bitsPerSampleCode = bitsToCode(this.bitsPerSample);
    // 36-bit sample count: 4 high bits followed by 32 low bits
    this.totalSamples = (((long) bitReader.readBits(4)) << 32) | (((long) bitReader.readBits(32)) & 4294967295L);
    this.encoderInfo = null;
    this.metadata = null;
  }

  public final long getDurationUs() {
    if (this.totalSamples == 0) {
      // A zero sample count gives this sentinel, Long.MIN_VALUE + 1, instead of a zero duration.
      return -9223372036854775807L;
    }
    // Example: 441000 samples at 44100 Hz give 441000*1000000/44100 = 10000000 us. Multiplying
    // before dividing keeps precision.
    return (this.totalSamples * 1000000) / ((long) this.sampleRate);
  }

  public final long timeToSample(long j) {
    // Example: 2500000 us at 48000 Hz gives sample 120000, which is then passed to constrainValue
    // with the bounds 0 and totalSamples - 1.
    return DeviceUtils2.constrainValue((j * ((long) this.sampleRate)) / 1000000, 0, this.totalSamples - 1);
  }

  public final Format createFormat(byte[] bArr, Metadata metadata2) {
    byte[] bArr2 = bArr;
    // Writes into the caller's own array, and that same array then becomes the Format's init data.
    bArr2[4] = (byte) 0x80;
    // A maxFrameSize that is not positive becomes -1 for maxInputSize.
    int i = this.maxFrameSize > 0 ? this.maxFrameSize : -1;
    Metadata mergeMetadata = mergeMetadata(metadata2);
    FormatBuilder formatBuilder = new FormatBuilder();
    formatBuilder.sampleMimeType = StringDecoder.decode("");
    formatBuilder.maxInputSize = i;
    formatBuilder.channels = this.channelCount;
    formatBuilder.sampleRate = this.sampleRate;
    formatBuilder.initData = Collections.singletonList(bArr2);
    formatBuilder.metadata = mergeMetadata;
    return new Format(formatBuilder);
  }

  /**
   * Returns null if both lists are empty, or if no comment splits into exactly two parts and there
   * are no pictures. Other comments are logged as warnings and dropped, and the pictures follow
   * the pairs.
   */
  public static Metadata buildMetadata(List<String> list, List<PictureFrame> list2) {
    if (list.isEmpty() && list2.isEmpty()) {
      return null;
    }
    ArrayList arrayList = new ArrayList();
    for (int i = 0; i < list.size(); i++) {
      String str = (String) list.get(i);
      String[] f = DeviceUtils2.split(str, StringDecoder.decode(""));
      if (f.length != 2) {
        String str2 = StringDecoder.decode("");
        String valueOf = String.valueOf(str);
        String concat = valueOf.length() != 0 ? str2.concat(valueOf) : new String(str2);
        Log.w(StringDecoder.decode(""), concat);
      } else {
        arrayList.add(new StringPair2(f[0], f[1]));
      }
    }
    arrayList.addAll(list2);
    return !arrayList.isEmpty() ? new Metadata(arrayList) : null;
  }

  /**
   * Either side may be null. When both are present, the argument's entries are combined with this
   * stream's metadata through withEntries.
   */
  public final Metadata mergeMetadata(Metadata metadata2) {
    if (this.metadata == null) {
      return metadata2;
    }
    return metadata2 != null ? this.metadata.withEntries(metadata2.entries) : this.metadata;
  }

  public final FlacStreamInfo withEncoderInfo(EncoderInfo encoderInfo) {
    return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channelCount, this.bitsPerSample, this.totalSamples, encoderInfo, this.metadata);
  }

  public FlacStreamInfo(int i, int i2, int i3, int i4, int i5, int i6, int i7, long j, EncoderInfo encoderInfo, Metadata metadata2) {
    this.minBlockSize = i;
    this.maxBlockSize = i2;
    this.minFrameSize = i3;
    this.maxFrameSize = i4;
    this.sampleRate = i5;
    this.sampleRateCode = sampleRateToCode(i5);
    this.channelCount = i6;
    this.bitsPerSample = i7;
    this.bitsPerSampleCode = bitsToCode(i7);
    this.totalSamples = j;
    this.encoderInfo = encoderInfo;
    this.metadata = metadata2;
  }

  /**
   * Unlisted rates, for example 11025, map to -1.
   */
  public static int sampleRateToCode(int i) {
    switch (i) {
      case 8000:
        return 4;
      case 16000:
        return 5;
      case 22050:
        return 6;
      case 24000:
        return 7;
      case 32000:
        return 8;
      case 44100:
        return 9;
      case 48000:
        return 10;
      case 88200:
        return 1;
      case 96000:
        return 11;
      case 176400:
        return 2;
      case 192000:
        return 3;
      default:
        return -1;
    }
  }

  /**
   * Example: 16 bits give 4, while 32 bits, which are not listed, give -1.
   */
  public static int bitsToCode(int i) {
    switch (i) {
      case 8:
        return 1;
      case 12:
        return 2;
      case 16:
        return 4;
      case 20:
        return 5;
      case 24:
        return 6;
      default:
        return -1;
    }
  }
}
