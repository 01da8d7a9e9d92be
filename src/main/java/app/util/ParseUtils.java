/*
 * Static helpers for geometry and interpolation, cursor column lookup, enum and ad request
 * conversion, byte string escaping, checks on the prefix of slash-separated names, and FLAC frame
 * header validation. parseFrameHeader checks the packed header fields against a FlacStreamInfo,
 * then calls parseFrameTimestampSizeCrc to store the frame's start sample in the PositionHolder
 * and resolveBlockSize to read the block size, reads any sample-rate bytes, and finally compares
 * the header's CRC byte with one computed over the bytes before it. The class keeps no state
 * between calls.
 */
package app.util;

import android.database.Cursor;

import java.util.Date;
import java.util.HashSet;

import app.ads.ByteArrayReader;
import app.ads.AdRequestParcel;
import app.ads.FlacStreamInfo;
import app.ads.PositionHolder;
import app.ads.DeviceUtils2;
import app.proto.ByteString;
import app.ads.adapter.ConsentRecord;
import settings.Level2;
import settings.Priority;
import text.Strings;

public class ParseUtils {

    public static float distance(float x1, float y1, float x2, float y2) {
        // Math.hypot avoids the overflow and underflow that squaring large or tiny differences
        // directly could cause.
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static int columnIndexOf(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        // When the plain name is missing, the lookup is retried with the name wrapped in the
        // resolved prefix and suffix, and getColumnIndexOrThrow throws IllegalArgumentException if
        // that column is missing too.
        return index >= 0 ? index : cursor.getColumnIndexOrThrow(Strings.resolve("") + columnName + Strings.resolve(""));
    }

    /**
     * Depends on the declaration order of Priority, so reordering its constants changes the codes:
     * positions 0, 1 and 2 give 1, 3 and 2, and any later constant gives 0.
     */
    public static int toCode(Priority priority) {
        // Map the priority's position to its integer code
        switch (priority.ordinal()) {
            case 0:
                return 1;
            case 1:
                return 3;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Bytes 7 to 13, the double quote, the apostrophe and the backslash get fixed replacements,
     * other bytes from 32 to 126 are copied, and all the rest become a backslash with three octal
     * digits; the builder capacity is only a starting estimate.
     */
    public static String escapeByteString(ByteString bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());

        for (int i = 0; i < bytes.size(); ++i) {
            byte b = bytes.byteAt(i);

            switch (b) {
                case 7:
                    builder.append(Strings.resolve(""));
                    continue;
                case 8:
                    builder.append(Strings.resolve(""));
                    continue;
                case 9:
                    builder.append(Strings.resolve(""));
                    continue;
                case 10:
                    builder.append(Strings.resolve(""));
                    continue;
                case 11:
                    builder.append(Strings.resolve(""));
                    continue;
                case 12:
                    builder.append(Strings.resolve(""));
                    continue;
                case 13:
                    builder.append(Strings.resolve(""));
                    continue;
                case 34:
                    builder.append(Strings.resolve(""));
                    continue;
                case 39:
                    builder.append(Strings.resolve(""));
                    continue;
                case 92:
                    builder.append(Strings.resolve(""));
                    continue;
            }

            if (b >= 32 && b <= 126) {
                // Printable ASCII
                builder.append((char) b);
            } else {
                // Octal escape
                builder.append('\\');
                // The byte is sign-extended before the shifts, but the masks keep only its low
                // eight bits, so 0 gives \000 and -1 gives \377.
                builder.append((char) ('0' + ((b >>> 6) & 3)));
                builder.append((char) ('0' + ((b >>> 3) & 7)));
                builder.append((char) ('0' + ((b >>> 0) & 7)));
            }
        }

        return builder.toString();
    }

    public static boolean isClassAvailable() {
        try {
            // A null loader means the bootstrap loader, and false skips static initialization; any
            // Exception yields false, while Errors still propagate.
            Class.forName(Strings.resolve(""), false, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Null input returns false; input without a slash makes extractPackage throw
     * IllegalArgumentException.
     */
    public static boolean isRootPackage(String playerId) {
        String rootPackage = Strings.resolve("");
        String packageName = extractPackage(playerId);

        return rootPackage.equals(packageName);
    }

    /**
     * Returns true only when the sync bits, channel assignment, sample size, reserved bit, frame
     * number, block size, sample rate and header CRC all agree; on success the reader sits after
     * the CRC byte, and a false result can leave it anywhere inside the header.
     */
    public static boolean parseFrameHeader(ByteArrayReader reader, FlacStreamInfo flacStreamInfo, int blockSizeKey, PositionHolder frameStartMarker) {
        int originalReadPosition = reader.getPosition();
        long frameStartBytes = reader.readIntMixedEndian();
        long frameStartShorts = frameStartBytes >>> 16;
        // The upper 16 bits must equal blockSizeKey exactly; their lowest bit then selects
        // variable blocking.
        if (frameStartShorts != blockSizeKey) {
            return false;
        }
        boolean blockSizeVariable = (frameStartShorts & (0b0000_0000_0000_0000_0000_0000_0000_0001)) == 1;

        // Extract the block size
        int blockSizeNumber = (int) ((frameStartBytes >> 12) & (0b0000_0000_0000_0000_0000_0000_0000_1111));

        // Extract the sample rate
        int sampleRateNumber = (int) ((frameStartBytes >> 8) & (0b0000_0000_0000_0000_0000_0000_0000_1111));

        // Extract the channel assignment
        int channelAssignment = (int) ((frameStartBytes >> 4) & (0b0000_0000_0000_0000_0000_0000_0000_1111));

        // Extract the sample size
        int sampleSizeNumber = (int) ((frameStartBytes >> 1) & (0b0000_0000_0000_0000_0000_0000_0000_0111));

        boolean channelAssignmentValid;

        // Codes 0 to 7 mean independent channels and must equal the channel count minus 1, codes 8
        // to 10 need exactly two channels, and codes 11 and above are invalid; a stereo stream
        // thus accepts 1 and 8 to 10.
        if (channelAssignment <= 7) {
            channelAssignmentValid = channelAssignment == (flacStreamInfo.channelCount - 1);
        } else if (channelAssignment <= 10) {
            channelAssignmentValid = flacStreamInfo.channelCount == 2;
        } else {
            channelAssignmentValid = false;
        }

        // Make sure sample size matches with the expected sample size
        boolean sampleSizeValid = sampleSizeNumber == 0 || sampleSizeNumber == flacStreamInfo.bitsPerSampleCode;

        // Check that the reserved bit is not set
        boolean reservedValid = (frameStartBytes & (0b0000_0000_0000_0000_0000_0000_0000_0001)) != 1;

        if (!channelAssignmentValid || !sampleSizeValid || !reservedValid) {
            return false;
        }

        // The frame number is read before the block size because codes 6 and 7 in resolveBlockSize
        // consume bytes that follow it in the header.
        if (parseFrameTimestampSizeCrc(reader, flacStreamInfo, blockSizeVariable, frameStartMarker)) {
            int blockSize = resolveBlockSize(reader, blockSizeNumber);

            // Make sure the block size is not undefined (i.e. marked as reserved) or too large
            if (blockSize == -1 || blockSize > flacStreamInfo.maxBlockSize) {
                return false;
            }

            // Extract the sample rate
            int sampleRate = flacStreamInfo.sampleRate;
            // Code 0 takes the rate from the stream info without reading anything; code 12 reads
            // one byte in kHz, so 44 must match 44000; code 14 reads 16 bits in tens of Hz, so
            // 4410 must match 44100; code 15 fails.
            if (sampleRateNumber != 0) {
                // Explicit sample rate
                if (sampleRateNumber <= 11) {
                    // this is the 4 bit lookup sample rate
                    if (sampleRateNumber != flacStreamInfo.sampleRateCode) {
                        return false;
                    }
                } else if (sampleRateNumber == 12) {
                    // 8 bit SR/1000 at end of header
                    if (reader.readUnsignedByteOrShort() * 1000 != sampleRate) {
                        return false;
                    }
                } else if (sampleRateNumber <= 14) {
                    // 16 bit SR at end of header
                    int temp = reader.readUnsignedShortBe();

                    if (sampleRateNumber == 14) {
                        temp *= 10;
                    }

                    if (temp != sampleRate) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            // Read 8 bits of CRC of the header
            int expectedCrc = reader.readUnsignedByteOrShort();

            // The CRC covers the header bytes before the CRC byte
            int data = reader.getPosition();

            int computedCrc = 0;
            final byte[] frameData = (byte[]) reader.buffer;

            // data - 1 is the index of the CRC byte itself, so the sum runs from the header start
            // up to the byte before it; originalReadPosition serves as the loop cursor.
            while (originalReadPosition < data - 1) {
                // & binds tighter than ^, so the byte is masked to 0 to 255 before the XOR, which
                // keeps the table index in range.
                computedCrc = DeviceUtils2.CRC8_TABLE[computedCrc ^ frameData[originalReadPosition] & 0xFF];
                originalReadPosition++;
            }

            return expectedCrc == computedCrc;
        }

        return false;
    }

    /**
     * Keywords are copied into a new set, so duplicates collapse and a null list stays null; tag
     * values 1 and 2 map to their levels and any other value to NONE; the timestamp is read as
     * milliseconds since the epoch.
     */
    public static ConsentRecord toRecord(AdRequestParcel adRequestParcel, boolean adError) {
        HashSet<String> keywordSet = adRequestParcel.keywords != null ? new HashSet<>(adRequestParcel.keywords) : null;
        Level2 level;
        switch (adRequestParcel.tagForChildDirectedTreatment) {
            case 1:
                level = Level2.LEVEL_1;
                break;
            case 2:
                level = Level2.LEVEL_2;
                break;
            default:
                level = Level2.NONE;
                break;
        }

        return new ConsentRecord(new Date(adRequestParcel.timestamp), level, keywordSet, adError, adRequestParcel.location);
    }

    public static boolean isRootPackageName(String categoryId) {
        String rootPackage = Strings.resolve("");
        String packageName = extractPackage(categoryId);

        return rootPackage.equals(packageName);
    }

    /**
     * Returns the text before the first slash, so "a.b/C" gives "a.b" and "/C" gives ""; null
     * input returns null, and input with no slash throws IllegalArgumentException.
     */
    public static String extractPackage(String className) {
        if (className == null) return null;

        int index = className.indexOf('/');
        if (index == -1) {
            throw new IllegalArgumentException(Strings.resolve("") + className);
        }

        return className.substring(0, index);
    }

    /**
     * Code 1 gives 192; codes 2 to 5 give 576, 1152, 2304 and 4608; code 6 reads one byte plus 1,
     * so 1 to 256; code 7 reads 16 bits plus 1, so 1 to 65536; codes 8 to 15 give 256 up to 32768;
     * any other code gives -1.
     */
    public static int resolveBlockSize(ByteArrayReader reader, int blockSizeKey) {
        switch (blockSizeKey) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (blockSizeKey - 2);
            case 6:
                return reader.readUnsignedByteOrShort() + 1;
            case 7:
                return reader.readUnsignedShortBe() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 * (1 << (blockSizeKey - 8));
            default:
                return -1;
        }
    }

    /**
     * Returns false only when the coded frame number cannot be parsed. With fixed blocking the
     * number counts frames and is scaled by maxBlockSize, so frame 10 with 4096 gives sample
     * 40960; with variable blocking it is already a sample number.
     */
    public static boolean parseFrameTimestampSizeCrc(ByteArrayReader reader, FlacStreamInfo flacStreamInfo, boolean blockSizeVariable, PositionHolder frameStartMarker) {
        long frameStartSample;

        try {
            frameStartSample = reader.readUtf8CodePoint();
        } catch (NumberFormatException ignored) {
            // Parsing for UTF-8 encoded int failed
            // Cannot be a valid flac header
            return false;
        }

        if (!blockSizeVariable) {
            frameStartSample *= flacStreamInfo.maxBlockSize;
        }

        frameStartMarker.position = frameStartSample;

        return true;
    }

    /**
     * t of 0 gives v0 and t of 1 gives v1, and values outside that range extrapolate; lerp(10, 20,
     * 0.25) gives 12.5.
     */
    public static float lerp(float v0, float v1, float t) {
        return (1 - t) * v0 + t * v1;
    }
}
