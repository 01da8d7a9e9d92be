/*
 * Changes speed and pitch by buffering sample data, read as shorts, in a StretchEngine. configure
 * stores the rate and channel count, and flush builds a fresh engine from them with the current
 * speed and pitch. queueInput copies whole frames in and drains produced frames into a reusable
 * direct buffer, which getOutput hands over once. queueEndOfStream pads the input with silence and
 * trims the output to its expected length. The engine is null until flush and again after reset,
 * so flush must run after configure and before queueInput or queueEndOfStream.
 */
package app.ads;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Changes speed and pitch of the queued audio by passing it through a {@link StretchEngine}.
 */
public final class TimeStretchProcessor implements SampleProcessor {

  public StretchEngine engine;
  public long inputBytes;
  public long outputBytes;
  public boolean inputEnded;
  /**
   * With the defaults of 1.0, isActive is false. In this class these values reach the engine only
   * when flush builds a new one, so a change applies from the next flush.
   */
  public float speed = 1.0F;
  public float pitch = 1.0F;
  /**
   * -1 marks an unconfigured processor; configure sets the real values and reset restores -1.
   */
  public int channelCount = -1;
  public int sampleRateHz = -1;
  public ByteBuffer buffer;
  public ShortBuffer shortBuffer;
  public ByteBuffer outputBuffer;

  public TimeStretchProcessor() {
    ByteBuffer empty = SampleProcessor.EMPTY_BUFFER;
    buffer = empty;
    shortBuffer = empty.asShortBuffer();
    outputBuffer = empty;
  }

  @Override
  public boolean isActive() {
    // Deviations under 0.01 count as none; for example, speed 1.005 with pitch 1.0 is inactive.
    return Math.abs(speed - 1.0F) >= 0.01F || Math.abs(pitch - 1.0F) >= 0.01F;
  }

  @Override
  public void queueEndOfStream() {
    StretchEngine engine = this.engine;
    int inputFrameCount = engine.inputFrameCount;
    float engineSpeed = engine.speed;
    float enginePitch = engine.pitch;
    // Expected total output: with speed 2, pitch 1, 100 pending input frames and no pitch frames,
    // 100 / 2 = 50, plus 0.5 for rounding gives 50 frames, added to the frames already waiting.
    int expectedOutputFrames = engine.outputFrameCount
        + (int) ((inputFrameCount / (engineSpeed / enginePitch) + engine.pitchFrameCount) / enginePitch + 0.5F);
    int maxRequired = engine.maxRequiredFrameCount;
    engine.ensureInputSpace(maxRequired + maxRequired + inputFrameCount);
    // Pad the input with silence so the remaining frames can be processed.
    int index = 0;
    int paddingFrames;
    while (true) {
      int maxFrames = engine.maxRequiredFrameCount;
      // Padding is twice maxRequiredFrameCount frames, written as that many frames times
      // channelCount zero samples after the existing input.
      paddingFrames = maxFrames + maxFrames;
      int channels = engine.channelCount;
      if (index >= paddingFrames * channels) {
        break;
      }
      engine.inputBuffer[channels * inputFrameCount + index] = 0;
      index++;
    }
    engine.inputFrameCount += paddingFrames;
    engine.processInput();
    // The silence may produce extra frames, so output is clamped to the expected count.
    if (engine.outputFrameCount > expectedOutputFrames) {
      engine.outputFrameCount = expectedOutputFrames;
    }
    // Pending counters are cleared so nothing queued before the end is processed again.
    engine.inputFrameCount = 0;
    engine.copyFrameCount = 0;
    engine.pitchFrameCount = 0;
    inputEnded = true;
  }

  @Override
  public boolean isEnded() {
    if (inputEnded) {
      StretchEngine engine = this.engine;
      if (engine == null) {
        return true;
      }
      // Ended only once input has ended and queueInput has drained every produced frame.
      if (engine.outputFrameCount == 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void reset() {
    // Speed and pitch are kept as they were.
    engine = null;
    ByteBuffer empty = SampleProcessor.EMPTY_BUFFER;
    buffer = empty;
    shortBuffer = empty.asShortBuffer();
    outputBuffer = empty;
    channelCount = -1;
    sampleRateHz = -1;
    inputBytes = 0L;
    outputBytes = 0L;
    inputEnded = false;
  }

  @Override
  public boolean configure(int sampleRateHz, int channelCount, int encoding) throws UnsupportedFormatException {
    // Only encoding 2 is accepted.
    if (encoding != 2) {
      throw new UnsupportedFormatException(sampleRateHz, channelCount, encoding);
    }
    // Returns false when rate and channel count are unchanged. true means new values were stored,
    // and they reach the engine only at the next flush.
    if (this.sampleRateHz == sampleRateHz && this.channelCount == channelCount) {
      return false;
    }
    this.sampleRateHz = sampleRateHz;
    this.channelCount = channelCount;
    return true;
  }

  @Override
  public void flush() {
    // Must follow configure, because the engine is sized from sampleRateHz and channelCount, which
    // are -1 before then. Unread output and pending engine data are dropped with the old engine.
    StretchEngine newEngine = new StretchEngine(sampleRateHz, channelCount);
    engine = newEngine;
    newEngine.speed = speed;
    newEngine.pitch = pitch;
    outputBuffer = SampleProcessor.EMPTY_BUFFER;
    inputBytes = 0L;
    outputBytes = 0L;
    inputEnded = false;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    if (inputBuffer.hasRemaining()) {
      // Only whole frames are copied: 10 bytes with 2 channels is 5 shorts, so 2 frames (4
      // samples) go in, yet the position still advances past all 10 bytes.
      ShortBuffer shortInput = inputBuffer.asShortBuffer();
      int remaining = inputBuffer.remaining();
      this.inputBytes += (long) remaining;
      StretchEngine engine = this.engine;
      int remainingSamples = shortInput.remaining();
      int channels = engine.channelCount;
      int frameCount = remainingSamples / channels;
      int sampleCount = channels * frameCount;
      engine.ensureInputSpace(frameCount);
      // (sampleCount + sampleCount) / 2 equals sampleCount; samples are appended after the
      // engine's existing inputFrameCount frames.
      shortInput.get(engine.inputBuffer, engine.inputFrameCount * engine.channelCount, (sampleCount + sampleCount) / 2);
      engine.inputFrameCount += frameCount;
      engine.processInput();
      ((Buffer) inputBuffer).position(inputBuffer.position() + remaining);
    }
    // Even an empty input buffer drains frames the engine already holds; the size in bytes is
    // frames times channels times 2.
    int outputSamples = this.engine.outputFrameCount * this.channelCount;
    int outputSize = outputSamples + outputSamples;
    if (outputSize > 0) {
      if (buffer.capacity() < outputSize) {
        // The buffer is grown only when too small; otherwise the same direct buffer is reused, so
        // output returned earlier must be consumed before the next call.
        buffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
        this.shortBuffer = buffer.asShortBuffer();
      } else {
        ((Buffer) buffer).clear();
        ((Buffer) this.shortBuffer).clear();
      }
      StretchEngine engine = this.engine;
      ShortBuffer target = this.shortBuffer;
      // With the buffer sized to outputSize this takes every pending frame; any leftover frames
      // are shifted to the front of the engine's output array.
      int frames = Math.min(target.remaining() / engine.channelCount, engine.outputFrameCount);
      target.put(engine.outputBuffer, 0, engine.channelCount * frames);
      int framesLeft = engine.outputFrameCount -= frames;
      short[] engineOutput = engine.outputBuffer;
      int channels = engine.channelCount;
      System.arraycopy(engineOutput, frames * channels, engineOutput, 0, framesLeft * channels);
      outputBytes += (long) outputSize;
      ((Buffer) buffer).limit(outputSize);
      this.outputBuffer = buffer;
    }
  }

  @Override
  public int getOutputChannelCount() {
    return channelCount;
  }

  @Override
  public ByteBuffer getOutput() {
    ByteBuffer output = this.outputBuffer;
    // Output is handed over once; a second call before more input returns the empty buffer.
    this.outputBuffer = SampleProcessor.EMPTY_BUFFER;
    return output;
  }

  @Override
  public int getOutputEncoding() {
    return 2;
  }
}
