/*
 * Wraps a MediaCodec with cached input and output buffer arrays. It queues input at offset zero
 * and dequeues output without waiting.
 */
package app.ads;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public final class MediaCodecWrapper {
  public final MediaCodec codec;
  public ByteBuffer[] inputBuffers;
  public ByteBuffer[] outputBuffers;

  // Dequeues an output buffer, refreshing the buffer array on older platforms when it changes.
  public final int dequeueOutput(MediaCodec.BufferInfo bufferInfo) {
    int result;
    // A zero timeout makes each dequeue return at once. The loop retries while buffers are
    // reported changed, so callers never see INFO_OUTPUT_BUFFERS_CHANGED, only an index or another
    // status.
    do {
      result = codec.dequeueOutputBuffer(bufferInfo, 0L);
      if (result == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
        int dex = DeviceUtils2.sdkVersion;
        // Below API 21, output buffers are reached through an array that must be fetched again
        // after a change; newer platforms get buffers by index.
        if (dex < 21) {
          outputBuffers = codec.getOutputBuffers();
        }
        result = MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED;
      }
    } while (result == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
    return result;
  }

  public MediaCodecWrapper(MediaCodec codec) {
    this.codec = codec;
  }

  public final void queueInput(int index, int length, long presentationTimeUs, int flags) {
    // Offset is always 0, so length counts from the start of the input buffer at index.
    codec.queueInputBuffer(index, 0, length, presentationTimeUs, flags);
  }
}
