/*
 * Moves data through four states. It starts by discarding bytes, then collects the fixed 9-byte
 * header after a start flag, then reads the header-data section, then passes body bytes to output.
 * appendData is the single entry point; each call may advance several states, and partly filled
 * fields carry over to the next call through bytesRead, so input can be split anywhere.
 * createTrack must run before appendData, since the timestamp adjuster it stores is used on the
 * first timestamp. flush returns to the discarding state and clears timestamp history.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.internal.ads.c_2;

import app.ads.StringDecoder;
import text.MessageFormatter;

/**
 * Facilitates the extraction of data from the PES framing of an elementary stream.
 */
public final class PesReader implements TrackExtractor {

  public final EventListener output;
  /**
   * One 10-byte buffer reused for both the 9-byte fixed header and up to 10 bytes of header data.
   */
  public final BitReader scratch;

  public TimestampAdjuster timeline;
  public boolean dataAlignment;

  public boolean hasPts;
  public boolean hasDts;
  /**
   * Set once the first DTS has been given to timeline; cleared by flush.
   */
  public boolean ptsSeen;

  public int state;
  /**
   * Progress within the current state's fill, reset by setState so each field starts at 0.
   */
  public int bytesRead;

  /**
   * Body bytes still expected, or -1 when the length is unknown or was invalid.
   */
  public int remaining;
  /**
   * Declared length of the header-data section following the fixed header.
   */
  public int pesLength;

  /**
   * @param output The {@link EventListener} to which PES packets should be written.
   */
  public PesReader(EventListener output) {
    this.output = output;
    scratch = new BitReader(new byte[10], 10, 0);
    state = STATE_FIND_HEADER;
  }

  @Override
  public final void flush() {
    // Until the next start flag all incoming data is discarded.
    state = STATE_FIND_HEADER;
    bytesRead = 0;
    ptsSeen = false;
    output.onEnd();
  }

  @Override
  public final void appendData(ByteArrayReader data, int flags)
      throws BaseException {
    c_2.e(timeline);

    // Bit 1 of flags marks the start of a new packet, which interrupts whatever state was active.
    if ((flags & 1) != 0) {
      switch (state) {
        case STATE_FIND_HEADER:
        case STATE_READING_HEADER:
          break;
        case STATE_READING_HEADER_EXTENSION:
          Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
          break;
        // In the body state the open packet is closed with onStart; for an unknown-length body
        // this is the only way it ends.
        default:
          // Warns only when a known length was still short.
          if (remaining != -1) {
            StringBuilder builder = new StringBuilder(59)
                .append(StringDecoder.decode("")).append(remaining)
                .append(StringDecoder.decode(""));
            Log.w(StringDecoder.decode(""), builder.toString());
          }
          output.onStart();
          break;
      }
      setState(STATE_READING_HEADER);
    }

    // One call can pass through several states, since each branch consumes what it can and moves
    // on.
    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FIND_HEADER:
          // Drops everything in this call; only a later start flag leaves this state.
          data.skip(data.bytesLeft());
          break;
        case STATE_READING_HEADER:
          // parseHeader chooses the next state: a valid start code leads to header data, anything
          // else back to discarding.
          if (fillBuffer(data, scratch.data, 9)) {
            setState(parseHeader() ? STATE_READING_HEADER_EXTENSION : STATE_FIND_HEADER);
          }
          break;
        case STATE_READING_HEADER_EXTENSION:
          // The first fill copies up to 10 bytes into scratch; the second skips the rest, because
          // bytesRead is not reset between them. For example, a pesLength of 14 copies 10 bytes
          // and skips 4.
          int readLength = Math.min(10, pesLength);
          if (fillBuffer(data, scratch.data, readLength)
              && fillBuffer(data, null, pesLength)) {
            long timeUs = parseHeaderExtension();
            // Adds bit 4 to the flags handed to output when the header set its alignment bit.
            flags |= dataAlignment ? 4 : 0;
            output.onProgress(timeUs, flags);
            setState(STATE_READING_BODY);
          }
          break;
        default:
          int usableDataCount = data.bytesLeft();
          // Bytes in this chunk beyond the packet's end; 0 when the length is unknown.
          int unknownLengthExcessBytes =
              remaining == -1 ? 0 : (usableDataCount - remaining);

          // With 50 bytes available and remaining 20, excess is 30, so the limit hides the 30
          // bytes after this packet from output.
          if (unknownLengthExcessBytes > 0) {
            usableDataCount -= unknownLengthExcessBytes;
            data.setLimit(data.getPosition() + usableDataCount);
          }

          output.onFrame(data);

          if (remaining != -1) {
            remaining -= usableDataCount;
            // A known-length packet ends here on its own, without waiting for the next start flag.
            if (remaining == 0) {
              output.onStart();
              setState(STATE_READING_HEADER);
            }
          }
          break;
      }
    }
  }

  @Override
  public final void createTrack(TimestampAdjuster timeline, Throttler eventTimeline,
      EventData idGenerator) {
    this.timeline = timeline;
    output.onEvent(eventTimeline, idGenerator);
  }

  /**
   * Reads into {@code target}, or skips when it is null, until {@code length} bytes are in;
   * returns whether that point was reached.
   */
  public final boolean fillBuffer(ByteArrayReader source, byte[] target, int length) {
    // Takes only what is still missing. With length 9, bytesRead 4 and 3 bytes available, it reads
    // 3, leaves bytesRead at 7 and returns false.
    int bytesToRead = Math.min(source.bytesLeft(), length - bytesRead);
    // Reports done without reading when nothing more is needed or nothing is available.
    if (bytesToRead <= 0) {
      return true;
    } else if (target == null) {
      source.skip(bytesToRead);
    } else {
      source.readBytes(target, bytesRead, bytesToRead);
    }
    bytesRead += bytesToRead;
    return bytesRead == length;
  }

  /**
   * Parses the 9 bytes in scratch: a 24-bit start code, 8 skipped bits, a 16-bit packet length, a
   * flags byte with the alignment bit, a byte with the PTS and DTS bits, and the 8-bit header-data
   * length.
   */
  private boolean parseHeader() {
    scratch.setPosition(0);
    int startCodePrefix = scratch.readBits(24);
    if (startCodePrefix != 0x000001) {
      StringBuilder builder = new StringBuilder(41);
      Log.w(MessageFormatter.format("", builder, startCodePrefix, ""), builder.toString());
      // An invalid start code also clears remaining, so no stale length survives.
      remaining = -1;
      return false;
    }

    scratch.skipBits(8);
    int packetLength = scratch.readBits(16);

    scratch.skipBits(5);
    dataAlignment = scratch.readBit();
    scratch.skipBits(2);
    hasPts = scratch.readBit();
    hasDts = scratch.readBit();
    scratch.skipBits(6);
    pesLength = scratch.readBits(8);

    if (packetLength == 0) {
      // A packet length of 0 means the body runs until the next start flag.
      remaining = -1;
    } else {
      // The packet length counts the three bytes after it, the header data and the body, e.g. 100
      // - 3 - 5 leaves 92 body bytes.
      remaining = packetLength - 3 - pesLength;
      // A negative result is logged and treated as unknown length.
      if (remaining < 0) {
        StringBuilder builder = new StringBuilder(47);
        Log.w(MessageFormatter.format("", builder, remaining, ""), builder.toString());
        remaining = -1;
      }
    }
    return true;
  }

  /**
   * Reads PTS and, once, DTS from the start of scratch and returns the adjusted PTS.
   */
  private long parseHeaderExtension() {
    scratch.setPosition(0);

    if (hasPts) {
      scratch.skipBits(4);
      // Each timestamp is 33 bits split 3, 15 and 15 with a marker bit after each part; the 4 bits
      // before them are skipped.
      long pts = (long) scratch.readBits(3) << 30; // 3 bits
      scratch.skipBits(1);
      pts |= scratch.readBits(15) << 15; // 15 bits
      scratch.skipBits(1);
      pts |= scratch.readBits(15); // 15 bits
      scratch.skipBits(1);

      // The first DTS after a flush is fed to timeline before the PTS and its result dropped;
      // later DTS values are not read.
      if (!ptsSeen && hasDts) {
        scratch.skipBits(4);
        long dts = (long) scratch.readBits(3) << 30; // 3 bits
        scratch.skipBits(1);
        dts |= scratch.readBits(15) << 15; // 15 bits
        scratch.skipBits(1);
        dts |= scratch.readBits(15); // 15 bits
        scratch.skipBits(1);
        timeline.adjustTimestamp(dts);
        ptsSeen = true;
      }
      return timeline.adjustTimestamp(pts);
    }
    // Returned unchanged when the header carries no PTS.
    return -9223372036854775807L;
  }

  public final void setState(int state) {
    this.state = state;
    bytesRead = 0;
  }

  /**
   * The values stored in state; the body state is also reached through the default branches.
   */
  private static final int STATE_FIND_HEADER = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_HEADER_EXTENSION = 2;
  private static final int STATE_READING_BODY = 3;
  
}
