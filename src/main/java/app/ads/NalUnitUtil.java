/*
 * Helpers for H.264 NAL unit bytes. They strip emulation prevention bytes, read width, height and
 * pixel aspect ratio from a sequence parameter set, read a picture parameter set id, and scan for
 * start codes across chunked input. The scratch array of escape positions is static and shared, so
 * removeEmulationPrevention holds LOCK while using it. findNalUnitEnd keeps its progress between
 * calls in a three-flag array that the caller owns.
 */
package app.ads;

import android.util.Log;

import java.util.Arrays;

import text.LogMessages;
import app.ads.PpsData;

public final class NalUnitUtil {
  /**
   * Indexed by aspect_ratio_idc from the H.264 table; index 0, unspecified, is treated as square
   * pixels.
   */
  public static final float[] PIXEL_ASPECT_RATIOS;
  /**
   * Shared scratch space that grows by doubling and is read and written only under LOCK.
   */
  public static int[] escapePositions;
  public static final byte[] NAL_START_CODE = new byte[] {0, 0, 0, 1};
  public static final Object LOCK = new Object();

  static {
    // Starts with room for 10 escape positions.
    escapePositions = new int[10];
    PIXEL_ASPECT_RATIOS =
        new float[] {
          1.0f,
          1.0f,
          1.0909091f,
          0.90909094f,
          1.4545455f,
          1.2121212f,
          2.1818182f,
          1.8181819f,
          2.909091f,
          2.4242425f,
          1.6363636f,
          1.3636364f,
          1.939394f,
          1.6161616f,
          1.3333334f,
          1.5f,
          2.0f
        };
  }

  // Removes 0x000003 emulation prevention sequences in place and returns the new length.
  public static int removeEmulationPrevention(byte[] sink, int length) {
    synchronized (LOCK) {
      int escapeCount = 0;
      int readOffset = 0;
      // The first pass records the offset of each 00 00 03 triple and jumps past it, so its 03
      // can't start another match. For example, 00 00 03 00 00 03 yields positions 0 and 3.
      while (readOffset < length) {
        int escapeOffset = readOffset;
        while (escapeOffset < length - 2
            && (sink[escapeOffset] != 0 || sink[escapeOffset + 1] != 0 || sink[escapeOffset + 2] != 3)) {
          escapeOffset++;
        }
        // Fewer than three bytes left can hold no triple, so the scan ends at length.
        if (escapeOffset >= length - 2) {
          escapeOffset = length;
        }

        final int lengthToNextEscape;
        if (escapeOffset < length) {
          final int[] array = escapePositions;
          // Doubles before overflowing; the 11th escape grows the array from 10 to 20 slots.
          if (array.length <= escapeCount) {
            escapePositions = Arrays.copyOf(array, array.length * 2);
          }
          escapePositions[escapeCount++] = escapeOffset;
          lengthToNextEscape = escapeOffset + 3;
        } else {
          lengthToNextEscape = escapeOffset;
        }

        readOffset = lengthToNextEscape;
      }
      // Each escape removes exactly one byte, the 03.
      final int strippedLength = length - escapeCount;
      int srcOffset = 0;
      int copiedLength = 0;
      // The second pass compacts in place: it copies up to each triple, writes its two zeros and
      // skips the 03. copiedLength never passes srcOffset, so each overlapping copy reads its
      // bytes before they are overwritten. Example: 11 00 00 03 22 of length 5 has an escape at 1,
      // so copiedLength becomes 3 and srcOffset 4; the last byte then moves, giving 11 00 00 22
      // and returning 4.
      for (int i = 0; i < escapeCount; i++) {
        final int bytesToCopy = escapePositions[i] - srcOffset;
        System.arraycopy(sink, srcOffset, sink, copiedLength, bytesToCopy);
        srcOffset += bytesToCopy + 3;
        copiedLength += bytesToCopy + 2;
        sink[copiedLength - 2] = 0;
        sink[copiedLength - 1] = 0;
      }
      final int remainingBytesToRead = strippedLength - copiedLength;
      System.arraycopy(sink, srcOffset, sink, copiedLength, remainingBytesToRead);
      return strippedLength;
    }
  }

  public static SpsData parseSps(final byte[] buffer, final int index, final int length) {
    final BitReader reader =
        new BitReader(
            buffer,
            index,
            length,
            1);
    // Skips the NAL header byte, then reads profile_idc, the constraint flags and level_idc as
    // 8-bit fields and the SPS id as an Exp-Golomb code.
    reader.skipBits(8);
    final int chromaFormatIdc;
    final int profileIdc = reader.readBits(8);
    final int constraintFlagsAndReservedZero2Bits = reader.readBits(8);
    final int levelIdc = reader.readBits(8);
    final int seqParameterSetId = reader.readUnsignedExpGolombCodedInt();

    int chromaArrayType = 1;
    // Only these profiles carry chroma format, bit depth and scaling matrix fields; all others
    // imply chroma_format_idc 1, which is 4:2:0.
    switch (profileIdc) {
      case 100:
      case 110:
      case 122:
      case 244:
      case 44:
      case 83:
      case 86:
      case 118:
      case 128:
      case 138:
      {
        chromaFormatIdc = reader.readUnsignedExpGolombCodedInt();
        // Format 3 (4:4:4) is followed by separate_colour_plane_flag, which is read and dropped.
        if (chromaFormatIdc == 3) {
          chromaArrayType = 3;
          reader.readBit();
        }
        else {
          chromaArrayType = chromaFormatIdc;
        }
        // The luma and chroma bit depths and the transform bypass flag are not needed, but must be
        // read to keep the bit position.
        reader.readUnsignedExpGolombCodedInt();
        reader.readUnsignedExpGolombCodedInt();
        reader.skipBit();
        if (reader.readBit()) {
          // Scaling lists are skipped.
          int limit = chromaArrayType != 3 ? 8 : 12;
          // There are eight lists, or twelve for 4:4:4. The first six have 16 entries and the rest
          // 64. Deltas are read only until nextScale becomes 0, which keeps the reader aligned
          // without storing the lists.
          for (int i = 0; i < limit; i++) {
            if (reader.readBit()) {
              boolean sizeOfScalingList = i < 6;
              int size = 16;
              if (!sizeOfScalingList) {
                size = 64;
              }
              int lastScale = 8;
              int nextScale = 8;
              for (int j = 0; j < size; j++) {
                if (nextScale != 0) {
                  int deltaScale = reader.readSignedExpGolombCodedInt();
                  // Adding 256 keeps the value non-negative before the modulo: lastScale 8 and
                  // delta -10 give 254.
                  nextScale = (lastScale + deltaScale + 256) % 256;
                }
                lastScale = nextScale == 0 ? lastScale : nextScale;
              }
            }
          }
        }
        break;
      }
      default:
        chromaFormatIdc = 1;
        break;
    }

    // log2_max_frame_num_minus4, not needed.
    reader.readUnsignedExpGolombCodedInt();
    int picOrderCntType = reader.readUnsignedExpGolombCodedInt();
    // Type 0 has one more field. Type 1 has a flag, two signed offsets and one signed offset per
    // frame in the cycle. Type 2 has none.
    if (picOrderCntType == 0) {
      reader.readUnsignedExpGolombCodedInt();
    }
    else if (picOrderCntType == 1) {
      reader.readBit();
      reader.readSignedExpGolombCodedInt();
      reader.readSignedExpGolombCodedInt();
      long numRefFramesInPicOrderCntCycle = reader.readUnsignedExpGolombCodedInt();
      for (int i = 0; i < numRefFramesInPicOrderCntCycle; i++) {
        reader.readUnsignedExpGolombCodedInt();
      }
    }

    // max_num_ref_frames and gaps_in_frame_num_allowed_flag are passed over.
    reader.readUnsignedExpGolombCodedInt();
    reader.skipBit();
    int picWidthInMbs = reader.readUnsignedExpGolombCodedInt() + 1;
    int picHeightInMapUnits = reader.readUnsignedExpGolombCodedInt() + 1;
    final boolean frameMbsOnlyFlag = reader.readBit();
    // Streams that are not frame-only carry mb_adaptive_frame_field_flag, which is skipped.
    if (!frameMbsOnlyFlag) {
      reader.skipBit();
    }

    // direct_8x8_inference_flag.
    reader.skipBit();

    int frameWidth = picWidthInMbs * 16;
    // Height is counted in map units, which cover two field lines when frameMbsOnlyFlag is false.
    // So 45 map units give 45*1*16 = 720 lines for progressive video and 1440 otherwise.
    int frameHeight = picHeightInMapUnits * (2 - (frameMbsOnlyFlag ? 1 : 0)) * 16;

    if (reader.readBit()) {
      final int frameCropLeftOffset = reader.readUnsignedExpGolombCodedInt();
      final int frameCropRightOffset = reader.readUnsignedExpGolombCodedInt();
      final int frameCropTopOffset = reader.readUnsignedExpGolombCodedInt();
      final int frameCropBottomOffset = reader.readUnsignedExpGolombCodedInt();
      
      final int cropUnitX;
      final int cropUnitY;
      // Monochrome video crops in whole luma samples horizontally. Otherwise crop units follow
      // chroma subsampling, e.g. 2 by 2 for progressive 4:2:0.
      if (chromaFormatIdc == 0) {
        cropUnitX = 1;
        cropUnitY = 2 - (frameMbsOnlyFlag ? 1 : 0);
      }
      else {
        final int subWidthC = chromaFormatIdc == 3 ? 1 : 2;
        final int subHeightC = chromaFormatIdc == 1 ? 2 : 1;
        cropUnitX = subWidthC;
        cropUnitY = subHeightC * (2 - (frameMbsOnlyFlag ? 1 : 0));
      }

      // A coded 1920x1088 picture with bottom offset 4 in progressive 4:2:0 becomes 1920x1080.
      frameWidth -= (frameCropLeftOffset + frameCropRightOffset) * cropUnitX;
      frameHeight -= (frameCropTopOffset + frameCropBottomOffset) * cropUnitY;
    }
    
    float pixelWidthHeightRatio = 1;
    // The first bit is vui_parameters_present_flag and the second is
    // aspect_ratio_info_present_flag; the ratio is read only when both are set.
    if (reader.readBit() && reader.readBit()) {
      int aspectRatioIdc = reader.readBits(8);
      // 255 signals an explicit sample aspect ratio as two 16-bit values; a zero in either keeps
      // the ratio at 1.
      if (aspectRatioIdc == 255) {
        int sarWidth = reader.readBits(16);
        int sarHeight = reader.readBits(16);
        if (sarWidth != 0 && sarHeight != 0) {
          pixelWidthHeightRatio = (float) sarWidth / (float) sarHeight;
        }
      } else if (aspectRatioIdc < PIXEL_ASPECT_RATIOS.length) {
        pixelWidthHeightRatio = PIXEL_ASPECT_RATIOS[aspectRatioIdc];
      } else {
        // An index past the table keeps ratio 1 and only logs a warning.
        final StringBuilder builder = new StringBuilder(46);
        Log.w(LogMessages.append("", builder, aspectRatioIdc, ""), builder.toString());
      }
    }

    return new SpsData(
        profileIdc,
        constraintFlagsAndReservedZero2Bits,
        levelIdc,
        seqParameterSetId,
        frameWidth,
        frameHeight,
        pixelWidthHeightRatio);
  }

  /**
   * Reading starts at byte 3 of data, up to nalLimit. After one header byte, only
   * pic_parameter_set_id is kept; the SPS id and two flags that follow are read past.
   */
  public static PpsData parseHeader(byte[] data, int nalOffset, int nalLimit) {
    final BitReader reader = new BitReader(data, 3, nalLimit, 1);
    reader.skipBits(8);
    int ppsId = reader.readUnsignedExpGolombCodedInt();
    reader.readUnsignedExpGolombCodedInt();
    reader.skipBit();
    reader.readBit();
    return new PpsData(ppsId, 2);
  }

  // Finds the next NAL unit start code, carrying partial matches across calls in state.
  public static int findNalUnitEnd(
      final byte[] data, final int startOffset, final int endOffset, final boolean[] state) {
    final int length = endOffset - startOffset;

    com.google.android.gms.internal.ads.c_2.c(length >= 0);
    // An empty range finds nothing and leaves state untouched.
    if (length == 0) {
      return endOffset;
    }

    // state[0] means the previous chunk ended in 00 00 01, state[1] in 00 00, and state[2] in 00.
    // A start code split across chunks is returned before startOffset, e.g. startOffset - 2 when
    // the last chunk ended in 00 00 and this one begins with 01.
    if (state[0]) {
      resetScanState(state);
      return startOffset - 3;
    } else if (length > 1 && state[1] && data[startOffset] == 1) {
      resetScanState(state);
      return startOffset - 2;
    } else if (length > 2
        && state[2] && data[startOffset] == 0
        && data[startOffset + 1] == 1) {
      resetScanState(state);
      return startOffset - 1;
    }

    // If data[i] is neither 0 nor 1, it can't be part of 00 00 01, so no start code ends at i, i+1
    // or i+2 and three bytes are skipped. Otherwise, when no start code ends at i, backing up two
    // makes the next check land on i+1.
    int limit = endOffset - 1;
    for (int i = startOffset + 2; i < limit; i += 3) {
      if ((data[i] & 0xFE) == 0) {
        if ((data[i - 2] == 0) && (data[i - 1] == 0) && (data[i] == 1)) {
          resetScanState(state);
          return i - 2;
        } else {
          i -= 2;
        }
      }
    }
    // Records how this chunk ends for the next call. Chunks of one or two bytes combine with the
    // previous flags: after a chunk ending in 00, a one-byte chunk 00 sets state[1].
    boolean zeroByte = (length > 2)
        ? (data[endOffset - 3] == 0) && (data[endOffset - 2] == 0) && (data[endOffset - 1] == 1)
        : (length == 2)
        ? (state[2] && data[endOffset - 2] == 0) && (data[endOffset - 1] == 1)
        : (state[1] && data[endOffset - 1] == 1);
    state[0] = zeroByte;
    state[1] = length > 1
        ? (data[endOffset - 2] == 0) && (data[endOffset - 1] == 0)
        : state[2] && data[endOffset - 1] == 0;
    state[2] = data[endOffset - 1] == 0;

    // No start code was found in this chunk.
    return endOffset;
  }

  /**
   * Runs before every return that reports a start code, so the next call begins with no partial
   * match.
   */
  public static void resetScanState(final boolean[] state) {
    state[0] = false;
    state[1] = false;
    state[2] = false;
  }
}
