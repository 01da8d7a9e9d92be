package app.ads;

import java.nio.ByteBuffer;

public final class PcmConverter extends BufferConverter {
  @Override
  public final void convert(ByteBuffer buffer) {
    int position = buffer.position();
    int limit = buffer.limit();
    int size = limit - position;

    int resampledSize;
    if (inputAudioFormat.encoding == 3) {
      resampledSize = size * 2;
    } else if (inputAudioFormat.encoding == 4) {
      resampledSize = size / 2;
    } else if (inputAudioFormat.encoding == 268435456) {
      resampledSize = size;
    } else if (inputAudioFormat.encoding == 536870912) {
      resampledSize = (size / 3) * 2;
    } else {
      if (inputAudioFormat.encoding != 805306368) {
        throw new IllegalStateException();
      }
      resampledSize = size / 2;
    }

    ByteBuffer resampledBuffer = replaceOutputBuffer(resampledSize);

    if (inputAudioFormat.encoding == 3) {
      // 8->16 bit resampling. Shift each byte from [0, 256) to [-128, 128) and scale up.
      for (int i = position; i < limit; i++) {
        resampledBuffer.put((byte) 0);
        resampledBuffer.put((byte) ((buffer.get(i) & 0xFF) - 128));
      }
    } else if (inputAudioFormat.encoding == 4) {
      // Floating point resampling.
      for (int i = position; i < limit; i += 4) {
        // Floating point values are in the range [-1.0, 1.0], so we can scale by 32767 (Short.MAX_VALUE) to convert them.
        float floatValue = DeviceUtils2.constrainValue(buffer.getFloat(i), -1.0f, 1.0f);
        short shortValue = (short) (floatValue * Short.MAX_VALUE);

        // Write the 16-bit integer in little-endian order.
        resampledBuffer.put((byte) (shortValue & 0xFF));
        resampledBuffer.put((byte) ((shortValue >> 8) & 0xFF));
      }
    } else if (inputAudioFormat.encoding == 536870912) {
      for (int i = position; i < limit; i += 3) {
        resampledBuffer.put(buffer.get(i + 1));
        resampledBuffer.put(buffer.get(i + 2));
      }
    } else if (inputAudioFormat.encoding == 805306368) {
      for (int i = position; i < limit; i += 4) {
        resampledBuffer.put(buffer.get(i + 2));
        resampledBuffer.put(buffer.get(i + 3));
      }
    } else {
      // The only way to get here is if the 16-bit encoding is big endian. Swap each byte pair to convert to little endian.
      for (int i = position; i < limit; i += 2) {
        resampledBuffer.put(buffer.get(i + 1));
        resampledBuffer.put(buffer.get(i + 0));
      }
    }

    buffer.position(buffer.limit());
    resampledBuffer.flip();
  }

  @Override
  public final AudioFormatInfo negotiateFormat(AudioFormatInfo inputFormat) throws ResolveException {
    int encoding = inputFormat.encoding;
    if (encoding == 3 || encoding == 4 || encoding == 268435456
        || encoding == 536870912 || encoding == 805306368) {
      return new AudioFormatInfo(
          inputFormat.sampleRate, inputFormat.channelCount, 2);
    }
    if (encoding == 2) {
      return AudioFormatInfo.NOT_SET;
    }
    throw new ResolveException(inputFormat);
  }
}
