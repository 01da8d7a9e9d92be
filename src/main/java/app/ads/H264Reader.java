/*
 * Scans an H.264 byte stream for start codes and splits it into NAL units. SPS (7) and PPS (8)
 * units are collected until both are complete, which lets the track format be published. SEI (6)
 * units are unescaped and passed to seiReader. Each time a type-9 unit ends, sample metadata is
 * written for the sample before it. onEvent must run first to obtain the track output and create
 * the SampleReader. onProgress sets the timestamp and random-access hint for the data that
 * follows, onFrame consumes the bytes, and onEnd clears the scanning state.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.StringDecoder;
import app.ads.PpsData;

/** Splits a byte stream into units and writes the resulting samples to a track output. */
public final class H264Reader implements EventListener {

  public final MultiHolder seiReader;
  /**
   * Partial start-code state carried from one onFrame call to the next, so a prefix split across
   * two buffers is still found; onEnd clears it.
   */
  public final boolean[] prefixFlags;

  public final NalUnitParser spsNalUnit;
  public final NalUnitParser ppsNalUnit;
  public final NalUnitParser seiNalUnit;

  /**
   * Running byte count across onFrame calls, used to turn an offset inside the buffer into an
   * absolute stream position.
   */
  public long totalBytes;
  public long sampleTimeUs;

  /**
   * Random-access hint from onProgress. It stays set until some sample is marked random access,
   * and while it is set a type-1 unit also marks its sample random access.
   */
  public boolean hasRandomAccess;

  /**
   * Once true, SPS and PPS units are no longer buffered, and the format is not built again; onEnd
   * leaves it set.
   */
  public boolean hasSpsPps;
  public String formatId;
  public MediaTrackSink output;
  public SampleReader sampleReader;
  /**
   * Reused reader over the SEI parser's buffer after emulation-prevention bytes are removed.
   */
  public final ByteArrayReader seiScratch;

  public H264Reader(MultiHolder seiReader) {
    this.seiReader = seiReader;
    prefixFlags = new boolean[3];
    spsNalUnit = new NalUnitParser(7);
    ppsNalUnit = new NalUnitParser(8);
    seiNalUnit = new NalUnitParser(6);
    seiScratch = new ByteArrayReader(0);
  }

  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onFrame(ByteArrayReader data) {
    com.google.android.gms.internal.ads.c_2.e(output);
    // Loop through all nal units and process them.
    int offset = data.getPosition();
    int limit = data.getLimit();
    final byte[] dataArray = (byte[]) data.buffer;
    // totalBytes now includes the whole of this buffer, so a unit's absolute start is found by
    // subtracting the bytes that lie past it.
    totalBytes += data.bytesLeft();
    // The whole buffer goes to the output before scanning; samples are later marked out inside it
    // through offsets in writeSampleMetadata.
    output.appendSample(data, data.bytesLeft(), 0);
    while (true) {
      // Returns limit when no further start code is present. Otherwise it returns the offset of a
      // three-byte prefix, so the unit header byte sits at +3.
      int nalUnitOffset = NalUnitUtil.findNalUnitEnd(dataArray, offset, limit, prefixFlags);
      if (nalUnitOffset == limit) {
        break;
      }

      int nalUnitTypeOffset = nalUnitOffset + 3;
      // The low five bits of the header byte give the unit type; for example 0x65 & 0x1f is 5.
      int nalUnitType = dataArray[nalUnitTypeOffset] & 0x1f;
      int lengthToNalUnit = nalUnitOffset - offset;
      if (lengthToNalUnit > 0) {
        // Append the data that precedes the new unit.
        if (!hasSpsPps) {
          spsNalUnit.appendData(dataArray, offset, nalUnitOffset);
          ppsNalUnit.appendData(dataArray, offset, nalUnitOffset);
        }
        seiNalUnit.appendData(dataArray, offset, nalUnitOffset);
      }
      int bytesWrittenPastPosition = limit - nalUnitOffset;
      // Example: if totalBytes is 1000 after this buffer, limit is 200 and the unit starts at
      // offset 150, then 50 bytes lie past it and its absolute start is 950.
      long absolutePosition = totalBytes - bytesWrittenPastPosition;
      // A negative length means the start code began in the previous buffer. Those prefix bytes
      // were already appended to the parsers, so endUnit drops them: a prefix starting 2 bytes
      // before offset gives discardBytes 2.
      int discardBytes = lengthToNalUnit < 0 ? -lengthToNalUnit : 0;
      long sampleTimeUs = this.sampleTimeUs;

      if (!hasSpsPps) {
        spsNalUnit.endUnit(discardBytes);
        ppsNalUnit.endUnit(discardBytes);
        if (!hasSpsPps) {
          // Construct and output the format.
          if (spsNalUnit.hasPendingFlags && ppsNalUnit.hasPendingFlags) {
            List<byte[]> initData = new ArrayList<>();
            // The copies are trimmed to the used length, because the parser buffers are reset and
            // reused right after.
            initData.add(Arrays.copyOf(spsNalUnit.buffer, spsNalUnit.bufferLength));
            initData.add(Arrays.copyOf(ppsNalUnit.buffer, ppsNalUnit.bufferLength));

            // Parsing starts at offset 3 to skip the three-byte prefix held at the front of each
            // buffer.
            SpsData sps = NalUnitUtil.parseSps(spsNalUnit.buffer, 3, spsNalUnit.bufferLength);
            PpsData pps = NalUnitUtil.parseHeader(ppsNalUnit.buffer, 3, ppsNalUnit.bufferLength);

            String codecs = CodecUtil.formatTriple(sps.profile, sps.compatibility, sps.level);
            FormatBuilder builder = new FormatBuilder();
            builder.id = formatId;
            builder.language = StringDecoder.decode("PggoADZMKBss");
            builder.codecs = codecs;
            builder.channels = sps.channels;
            builder.sampleRate = sps.sampleRate;
            builder.playbackSpeed = sps.playbackSpeed;
            builder.initData = initData;
            output.setFormat(new Format(builder));

            hasSpsPps = true;

            // The parsed parameter sets are stored by id in the sample reader.
            sampleReader.spsArray.append(sps.id, sps);
            sampleReader.ppsArray.append(pps.id, pps);

            spsNalUnit.reset();
            ppsNalUnit.reset();
          }
        } else if (spsNalUnit.hasPendingFlags) {
          SpsData sps = NalUnitUtil.parseSps(spsNalUnit.buffer, 3, spsNalUnit.bufferLength);
          sampleReader.spsArray.append(sps.id, sps);
          spsNalUnit.reset();
        } else if (ppsNalUnit.hasPendingFlags) {
          PpsData pps = NalUnitUtil.parseHeader(ppsNalUnit.buffer, 3, ppsNalUnit.bufferLength);
          sampleReader.ppsArray.append(pps.id, pps);
          ppsNalUnit.reset();
        }
      }

      // endUnit reports whether a complete SEI unit is now buffered. Its emulation-prevention
      // bytes are stripped before seiReader reads the payload together with the latest onProgress
      // time.
      if (seiNalUnit.endUnit(discardBytes)) {
        int unescapedLength =
            NalUnitUtil.removeEmulationPrevention(seiNalUnit.buffer, seiNalUnit.bufferLength);
        seiScratch.reset(seiNalUnit.buffer, unescapedLength);
        seiScratch.setPosition(4); // NAL prefix and nal unit type.
        seiReader.dispatchEvent(sampleTimeUs, seiScratch);
      }
      SampleReader sampleReader = this.sampleReader;
      // Local copy taken after the format step, so a format published in this same pass already
      // lets the sample below be written.
      final boolean hasSpsPps = this.hasSpsPps;
      boolean randomAccessIndicator = this.hasRandomAccess;
      // A unit of type 9 ends the previous sample, which is written out once the format is known.
      if (sampleReader.frameType == 9) {
        if (hasSpsPps && sampleReader.started) {
          int flags = sampleReader.isRandomAccess ? 1 : 0;
          // The sample runs from the previous delimiter to this one. sampleOffset counts bytes
          // from the sample's end to the end of data already given to output. Example: totalBytes
          // 1000, new unit at 950 (50 past), delimiter at 900 and previous one at 600 give size
          // 300 and offset 100.
          int size = (int) (sampleReader.currentPosition - sampleReader.previousPosition);
          int sampleOffset = bytesWrittenPastPosition + (int) (absolutePosition - sampleReader.currentPosition);
          sampleReader.trackOutput.writeSampleMetadata(sampleReader.previousTimeUs, flags, size, sampleOffset, null);
        }
        sampleReader.previousPosition = sampleReader.currentPosition;
        sampleReader.previousTimeUs = sampleReader.currentTimeUs;
        sampleReader.isRandomAccess = false;
        sampleReader.started = true;
      }
      final int frameType = sampleReader.frameType;
      // Type 5 always marks random access; type 1 does so only while the onProgress hint is set.
      sampleReader.isRandomAccess |= frameType == 5 || (randomAccessIndicator && frameType == 1);

      if (sampleReader.isRandomAccess) {
        // The hint is used up once a sample is marked, so later type-1 units are not flagged.
        hasRandomAccess = false;
      }

      sampleTimeUs = this.sampleTimeUs;
      if (!hasSpsPps) {
        spsNalUnit.startUnit(nalUnitType);
        ppsNalUnit.startUnit(nalUnitType);
      }
      seiNalUnit.startUnit(nalUnitType);
      // The new unit's type, time and absolute start are recorded for when it ends in a later
      // pass.
      sampleReader.frameType = nalUnitType;
      sampleReader.currentTimeUs = sampleTimeUs;
      sampleReader.currentPosition = absolutePosition;
      // Scanning resumes past the header byte so the same start code is not found again.
      offset = nalUnitTypeOffset;
    }

    // Bytes after the last start code belong to a unit that is still open, so they are buffered
    // until a later call finds its end.
    if (!hasSpsPps) {
      spsNalUnit.appendData(dataArray, offset, limit);
      ppsNalUnit.appendData(dataArray, offset, limit);
    }
    seiNalUnit.appendData(dataArray, offset, limit);
  }

  @Override
  public void onEvent(Throttler extractorOutput, EventData data) {
    data.generateNewId();
    formatId = data.getFormatId();
    // Creates the output and a fresh SampleReader for it; onFrame dereferences both, so onEvent
    // must precede it.
    output = extractorOutput.getSlot(data.getTrackId(), 2);
    sampleReader = new SampleReader(output);
    seiReader.fillRequests(extractorOutput, data);
  }

  @Override
  public void onEnd() {
    // Only scanning state and partial units are cleared. hasSpsPps, formatId and the stored
    // parameter sets are kept, so the format is not sent again.
    totalBytes = 0;
    hasRandomAccess = false;
    NalUnitUtil.resetScanState(prefixFlags);
    spsNalUnit.reset();
    ppsNalUnit.reset();
    seiNalUnit.reset();
    if (sampleReader != null) {
      sampleReader.started = false;
    }
  }

  @Override
  public void onProgress(long timeUs, int next) {
    sampleTimeUs = timeUs;
    // Bit 2 of next sets the random-access hint, and OR-ing keeps it set until a sample uses it.
    hasRandomAccess |= (next & 2) != 0;
  }
}
