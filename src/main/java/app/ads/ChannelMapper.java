/*
 * Remaps or drops channels of interleaved audio read as 16-bit shorts. negotiateFormat checks
 * channelMap against the input format, onFlush makes channelMap the active map, and convert uses
 * that active map. For each input frame, convert copies the chosen channel samples in map order
 * into a fresh output buffer. onReset clears both maps.
 */
package app.ads;

import java.nio.ByteBuffer;

public final class ChannelMapper extends BufferConverter {
  public int[] activeChannelMap;
  public int[] channelMap;

  @Override
  public final void convert(ByteBuffer byteBuffer) {
    int[] iArr = this.activeChannelMap;
    iArr.getClass();
    int position = byteBuffer.position();
    int limit = byteBuffer.limit();
    // Output size is the frame count times the output frame size. For example, 400 input bytes at
    // 4 bytes per frame give 100 frames, and a one-channel output of 2-byte frames needs 200
    // bytes.
    ByteBuffer output = replaceOutputBuffer((((limit - position) / this.inputAudioFormat.bytesPerFrame) * this.outputAudioFormat.bytesPerFrame));
    while (position < limit) {
      for (int i2 : iArr) {
        output.putShort(byteBuffer.getShort(position + (i2 * 2)));
      }
      position += this.inputAudioFormat.bytesPerFrame;
    }
    byteBuffer.position(limit);
    output.flip();
  }

  @Override
  public final AudioFormatInfo negotiateFormat(AudioFormatInfo format) throws ResolveException {
    int[] iArr = this.channelMap;
    if (iArr == null) {
      return AudioFormatInfo.NOT_SET;
    }
    if (format.encoding == 2) {
      boolean z = format.channelCount != iArr.length;
      int i = 0;
      while (i < iArr.length) {
        int i2 = iArr[i];
        if (i2 < format.channelCount) {
          z |= i2 != i;
          i++;
        } else {
          throw new ResolveException(format);
        }
      }
      // A map that keeps every channel in its own order and count returns NOT_SET.
      return z ? new AudioFormatInfo(format.sampleRate, iArr.length, 2) : AudioFormatInfo.NOT_SET;
    }
    throw new ResolveException(format);
  }

  @Override
  public final void onFlush() {
    this.activeChannelMap = this.channelMap;
  }

  @Override
  public final void onReset() {
    this.activeChannelMap = null;
    this.channelMap = null;
  }
}
