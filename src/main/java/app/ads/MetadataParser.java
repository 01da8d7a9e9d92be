/*
 * Reads typed metadata items from a box-structured byte stream, where each item is a size-prefixed
 * container that must hold a data box. Each reader pulls the header through ByteArrayReader,
 * checks that the next type equals BoxTypes.DATA_BOX, skips fixed fields, and builds a TextEntry
 * or ValueEntry under the caller's key. When the data box is missing or the value is unusable, a
 * warning naming the item type via BoxTypes.toTypeString is logged and null is returned, so
 * callers must handle null. The tag constants and the label table are computed once when the class
 * initialises.
 */
package app.ads;

import android.util.Log;

import app.ads.StringDecoder;

public final class MetadataParser {
    /**
     * Each tag is the int produced by DeviceUtils2.fourCcToInt from a decoded code string; the
     * list through tagUpperC follows the same pattern.
     */
    public static final int tagA = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagB = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagC = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagD = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagE = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagF = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagG = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagH = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagI = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagJ = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagK = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagL = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagM = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagN = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagO = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagP = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagQ = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagR = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagS = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagT = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagU = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagV = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagW = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagX = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagY = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagZ = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagUpperA = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagUpperB = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));
    public static final int tagUpperC = DeviceUtils2.fourCcToInt(StringDecoder.decode(""));

    // Reads a numeric data box; a flag value is clamped to 0 or 1.
    public static MetadataEntry readNumber(int type, String key, ByteArrayReader byteArrayReader, boolean useTextEntry, boolean isFlag) {
        // The value is returned as its decimal string, so 7 becomes "7" in either entry class.
        String value;
        // readInt consumes both the item header and the data-box header, leaving the reader just
        // past the one-byte value; -1 means no data box was found and readInt has already logged.
        int readInt = readInt(byteArrayReader);
        // Math.min limits flags to 0 or 1 without raising negatives: 5 becomes 1, 0 stays 0, and
        // the -1 sentinel stays -1 so it still fails the check below.
        if (isFlag) {
            readInt = Math.min(1, readInt);
        }
        // Only non-negative values produce an entry; a missing data box falls through to the
        // warning and null, so that case logs twice, once in readInt and once here.
        if (readInt >= 0) {
            // useTextEntry chooses a TextEntry; otherwise a ValueEntry is built with the same key
            // and text.
            if (useTextEntry) {
                value = Integer.toString(readInt);
                return new TextEntry(key, value);
            } else {
                StringDecoder.decode("");
                value = Integer.toString(readInt);
                return new ValueEntry(key, value);
            }
        }
        // The warning gets the type name appended only when the converted name is non-empty.
        String message = StringDecoder.decode("");
        String typeName = String.valueOf(BoxTypes.toTypeString(type));
        Log.w(StringDecoder.decode(""), typeName.length() != 0 ? message.concat(typeName) : new String(message));
        return null;
    }

    // Reads two unsigned shorts and joins them; the second is only appended when positive.
    public static TextEntry readPair(int type, String key, ByteArrayReader byteArrayReader) {
        // The first read is the item size; the item is accepted only if the next read is the
        // data-box type and that size is at least 22.
        int readUnsignedMedium = byteArrayReader.readUnsignedMedium();
        if (byteArrayReader.readUnsignedMedium() == BoxTypes.DATA_BOX && readUnsignedMedium >= 22) {
            // Skips the fixed fields between the type and the first number.
            byteArrayReader.skipChecked(10);
            int first = byteArrayReader.readUnsignedShort();
            // A zero first number yields the warning and null even when the box itself is well
            // formed.
            if (first > 0) {
                String value = new StringBuilder(11).append(first).toString();
                int second = byteArrayReader.readUnsignedShort();
                // The second number is optional: first 3 and second 12 give 3, the separator, then
                // 12, while first 3 and second 0 give just "3"; the StringBuilder capacities are
                // only sizing hints.
                if (second > 0) {
                    String prefix = value;
                    value = new StringBuilder(String.valueOf(prefix).length() + 12).append(prefix).append(StringDecoder.decode("")).append(second).toString();
                }
                return new TextEntry(key, value);
            }
        }
        // Reached when the size is under 22, the data box is missing, or the first number is 0.
        String message = StringDecoder.decode("");
        String typeName = String.valueOf(BoxTypes.toTypeString(type));
        Log.w(StringDecoder.decode(""), typeName.length() != 0 ? message.concat(typeName) : new String(message));
        return null;
    }

    // Returns -1 when no data box follows.
    public static int readInt(ByteArrayReader byteArrayReader) {
        // Skips the 4-byte item size without checking it; the value is a single unsigned byte, so
        // results range 0 to 255 and the -1 sentinel cannot clash with real data.
        byteArrayReader.skipChecked(4);
        if (byteArrayReader.readUnsignedMedium() == BoxTypes.DATA_BOX) {
            // Skips the data box's fixed fields to reach the value byte.
            byteArrayReader.skipChecked(8);
            return byteArrayReader.readUnsignedByte();
        }
        Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
        return -1;
    }

    public static TextEntry readString(int type, String key, ByteArrayReader byteArrayReader) {
        // Subtracts 8 here and 8 more at the read below, so the text length is item size minus 16;
        // a 30-byte item yields 14 bytes of text.
        int readUnsignedMedium = byteArrayReader.readUnsignedMedium() - 8;
        if (byteArrayReader.readUnsignedMedium() == BoxTypes.DATA_BOX) {
            byteArrayReader.skipChecked(8);
            return new TextEntry(key, byteArrayReader.readString(readUnsignedMedium - 8));
        }
        // The size and type have already been consumed, and the reader is not moved back before
        // null is returned.
        String message = StringDecoder.decode("");
        String typeName = String.valueOf(BoxTypes.toTypeString(type));
        Log.w(StringDecoder.decode(""), typeName.length() != 0 ? message.concat(typeName) : new String(message));
        return null;
    }

    /**
     * Label table decoded once when the class initialises; any index into it must stay below its
     * length.
     */
    public static final String[] labels = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode("")};
}
