/*
 * Drives seeking in a paged stream as a state machine across read calls. Each call returns a byte
 * position the caller should move the input to, or a negative value. State 0 records the start and
 * jumps near the end. State 1 scans pages to learn the duration, state 2 bisects toward
 * targetTime, state 3 walks forward page by page, and state 4 is idle. seek resets the bounds and
 * enters state 2.
 */
package app.ads;

import java.io.EOFException;
import java.io.IOException;

import app.ads.StringDecoder;

public final class OggSeeker implements StreamSource {
  public final long endOffset;
  public final long startOffset;
  public final com.google.android.gms.internal.ads.s2_2 source;
  public int state;
  public long startPosition;
  public long lowPosition;
  public long highPosition;
  public long lowTimeUs;
  public long highTimeUs;
  public final PageHeader pageHeader;
  public long duration;
  public long targetTime;

  @Override
  public final long read(ExtractorInput input) throws IOException {
    int state = this.state;
    // Any state other than 0 to 3 returns -1, asking for no repositioning.
    if (state != 0) {
      if (state != 1) {
        if (state != 2) {
          if (state != 3) {
            return -1L;
          }
        } else {
          long nextPosition;
          // Equal bounds mean the search window is empty, so bisection ends and the state 3 walk
          // begins.
          if (this.lowPosition != this.highPosition) {
            long position = input.getPosition();
            // If no page appears before highPosition, the caller is sent back to lowPosition. If
            // the input already stands there, no progress is possible and an IOException is
            // thrown.
            if (!this.pageHeader.skipToPage(input, this.highPosition)) {
              nextPosition = this.lowPosition;
              if (nextPosition == position) {
                throw new IOException(StringDecoder.decode(""));
              }
            } else {
              this.pageHeader.readHeader(input, false);
              input.resetPeekPosition();
              long targetTime = this.targetTime;
              PageHeader pageHeader = this.pageHeader;
              long granule = pageHeader.granulePosition;
              long granuleDistance = targetTime - granule;
              int pageSize = pageHeader.headerSize + pageHeader.bodySize;
              // A page fewer than 72000 granules before the target is close enough, and -1 hands
              // over to state 3. A page past the target moves the high bound to where this search
              // began. A page too early moves the low bound past its end.
              if (granuleDistance < 0L || granuleDistance >= 72000L) {
                if (granuleDistance < 0L) {
                  this.highPosition = position;
                  this.highTimeUs = granule;
                } else {
                  this.lowPosition = input.getPosition() + pageSize;
                  this.lowTimeUs = this.pageHeader.granulePosition;
                }
                long high = this.highPosition;
                nextPosition = this.lowPosition;
                // Windows under 100000 bytes collapse to the low bound, so the next call finds
                // equal bounds and switches to the walk.
                if (high - nextPosition < 100000L) {
                  this.highPosition = nextPosition;
                } else {
                  // estimate the next position by interpolating between the known bounds
                  long size = pageSize;
                  // Example: a 1000000-byte window, a granule distance of 50000 and a 200000
                  // granule span give 250000. One page size is subtracted from the current
                  // position, or two when overshooting. The result goes to constrainValue with low
                  // and high-1.
                  long pageFactor = granuleDistance <= 0L ? 2L : 1L;
                  long currentPosition = input.getPosition();
                  long highPosition = this.highPosition;
                  long lowPosition = this.lowPosition;
                  nextPosition = DeviceUtils2.constrainValue(
                      (highPosition - lowPosition) * granuleDistance / (this.highTimeUs - this.lowTimeUs)
                          + (currentPosition - size * pageFactor),
                      lowPosition, highPosition - 1L);
                }
              } else {
                nextPosition = -1L;
              }
            }
          } else {
            nextPosition = -1L;
          }
          if (nextPosition != -1L) {
            return nextPosition;
          }
          this.state = 3;
        }
        // Skips pages one at a time, advancing the low bound, until a granule passes targetTime.
        // The peek is reset so that page can be read again. Returning -(lowTimeUs + 2) keeps the
        // value apart from -1 when lowTimeUs is not negative.
        while (true) {
          this.pageHeader.skipToPage(input, -1L);
          this.pageHeader.readHeader(input, false);
          PageHeader pageHeader2 = this.pageHeader;
          if (pageHeader2.granulePosition > this.targetTime) {
            input.resetPeekPosition();
            this.state = 4;
            return -(this.lowTimeUs + 2L);
          }
          ((DefaultExtractorInput) input).skipFully(pageHeader2.headerSize + pageHeader2.bodySize, false);
          this.lowPosition = input.getPosition();
          this.lowTimeUs = this.pageHeader.granulePosition;
        }
      }
    } else {
      long position = this.startPosition = input.getPosition();
      this.state = 1;
      // Asks the caller to jump to a fixed 65307 bytes before endOffset, unless that point is not
      // past the current position; in that case the scan starts here.
      long lastPageSearchPosition = this.endOffset - 65307L;
      if (lastPageSearchPosition > position) {
        return lastPageSearchPosition;
      }
    }
    // Reads pages until one has type bit 4 set, no further page is found, or endOffset is reached.
    // The last granule becomes duration, and the caller returns to startPosition.
    this.pageHeader.reset();
    if (!this.pageHeader.skipToPage(input, -1L)) {
      throw new EOFException();
    }
    PageHeader pageHeader;
    do {
      this.pageHeader.readHeader(input, false);
      PageHeader pageHeader3 = this.pageHeader;
      ((DefaultExtractorInput) input).skipFully(pageHeader3.headerSize + pageHeader3.bodySize, false);
      pageHeader = this.pageHeader;
    } while ((pageHeader.type & 4) != 4 && pageHeader.skipToPage(input, -1L) && input.getPosition() < this.endOffset);
    this.duration = this.pageHeader.granulePosition;
    this.state = 4;
    return this.startPosition;
  }

  @Override
  public final SeekTimeline getTimeline() {
    // Returns null until a nonzero duration has been learned or given.
    if (this.duration != 0) {
      return new OggSeekTimeline(this);
    }
    return null;
  }

  @Override
  public final void seek(long relativePosition) {
    // The target goes to constrainValue with 0 and duration-1, and the bounds reset to the full
    // byte range and time span.
    this.targetTime = DeviceUtils2.constrainValue(relativePosition, 0, this.duration - 1);
    this.state = 2;
    this.lowPosition = this.startOffset;
    this.highPosition = this.endOffset;
    this.lowTimeUs = 0;
    this.highTimeUs = this.duration;
  }

  public OggSeeker(com.google.android.gms.internal.ads.s2_2 source, long startOffset, long totalEndOffset,
          long totalStartOffset, long totalEndTimestamp, boolean z) {
    boolean z2 = true;
    com.google.android.gms.internal.ads.c_2.a(startOffset >= 0 && totalEndOffset > startOffset);
    this.source = source;
    this.startOffset = startOffset;
    this.endOffset = totalEndOffset;
    // When the given size equals endOffset - startOffset, or z is true, the end timestamp becomes
    // the duration and the seeker starts idle. Otherwise state 0 measures the duration on the
    // first read.
    if (totalStartOffset != totalEndOffset - startOffset) {
      if (!z) {
        z2 = false;
      }
      if (!z2) {
        this.state = 0;
        this.pageHeader = new PageHeader();
        return;
      }
    }
    this.duration = totalEndTimestamp;
    this.state = 4;
    this.pageHeader = new PageHeader();
  }
}
