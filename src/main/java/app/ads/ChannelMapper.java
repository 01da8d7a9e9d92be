package app.ads;

import java.nio.ByteBuffer;

public final class ChannelMapper extends BufferConverter {
  public int[] activeChannelMap;
  public int[] channelMap;

  @Override
  public final void processInput(ByteBuffer byteBuffer) {
    int[] iArr = this.activeChannelMap;
    iArr.getClass();
    int position = byteBuffer.position();
    int limit = byteBuffer.limit();
    ByteBuffer output = allocateOutput((((limit - position) / this.inputSpec.bytesPerFrame) * this.outputSpec.bytesPerFrame));
    while (position < limit) {
      for (int i2 : iArr) {
        output.putShort(byteBuffer.getShort(position + (i2 * 2)));
      }
      position += this.inputSpec.bytesPerFrame;
    }
    byteBuffer.position(limit);
    output.flip();
  }

  @Override
  public final AudioSpec configure(AudioSpec format) throws UnsupportedFormatException {
    int[] iArr = this.channelMap;
    if (iArr == null) {
      return AudioSpec.NONE;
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
          throw new UnsupportedFormatException(format);
        }
      }
      return z ? new AudioSpec(format.sampleRate, iArr.length, 2) : AudioSpec.NONE;
    }
    throw new UnsupportedFormatException(format);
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
