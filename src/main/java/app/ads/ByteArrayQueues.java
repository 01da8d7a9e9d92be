package app.ads;

import java.util.Queue;

/** Utility functions for manipulating byte array queues. */
public final class ByteArrayQueues {
  public static final int BUFFER_SIZE;

  static {
    BUFFER_SIZE = 0;
    new ByteArrayQueuesLoader();
  }

  /**
   * Removes {@code n} bytes from the given queue and returns them as a single byte array.
   *
   * @throws java.util.NoSuchElementException if fewer than {@code n} bytes are queued
   */
  public static byte[] drainToArray(Queue<byte[]> bufs, int n) {
    byte[] ret = new byte[n];
    int offset = 0;
    while (offset < n) {
      byte[] src = bufs.remove();
      int toCopy = Math.min(n - offset, src.length);
      System.arraycopy(src, 0, ret, offset, toCopy);
      offset += toCopy;
    }
    return ret;
  }
}
