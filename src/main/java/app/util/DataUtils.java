/*
 * Static helpers in three groups: a permission check that also tests the permission's app op,
 * SQLite reads, and media parsing over ExtractorInput and ByteArrayReader. parseMediaHeader reads
 * a WAVE header into a CacheStats; parseSeiMessages walks SEI payloads using readVarLength for
 * each type and size field, and passes qualifying caption payloads to readFrameData, which copies
 * the caption bytes to every MediaTrackSink. queryIntValue and queryLongValue read the first row
 * of the open cursor that queryRows returns and close it themselves.
 */
package app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import androidx.core.content.PermissionChecker;

import java.util.ArrayList;

import app.ads.AdIoException;
import app.ads.BoxHeader;
import app.ads.ByteArrayReader;
import app.ads.CacheStats;
import app.ads.DefaultExtractorInput;
import app.ads.ExtractorInput;
import app.ads.MediaEvent;
import app.ads.MediaTrackSink;
import app.ads.DeviceUtils2;
import text.Strings;

public class DataUtils {

    /**
     * Returns a PermissionChecker code: denied when the process lacks the permission, granted when
     * the permission has no app op, and otherwise granted only if the app op mode is MODE_ALLOWED,
     * else PERMISSION_DENIED_APP_OP.
     */
    public static int checkPermissionOp(Context context, String permission) {
        // Obtain the PID and UID of the current process
        final int pid = Process.myPid();
        final int uid = Process.myUid();
        String packageName = context.getPackageName();

        // Check whether the caller holds the permission
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PermissionChecker.PERMISSION_DENIED;
        } else {
            // Map the permission to its app op (only available from M on)
            String op;
            op = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                    AppOpsManager.permissionToOp(permission) : null;

            // Without an app op the granted permission is enough
            if (op == null) {
                return PermissionChecker.PERMISSION_GRANTED;
            }

            if (packageName == null) {
                // Fall back to the first package matching the UID of the current process
                String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
                if (packageNames == null || packageNames.length <= 0) {
                    return PermissionChecker.PERMISSION_DENIED;
                }
                // A UID shared by several packages can list more than one name; the first one is
                // used.
                packageName = packageNames[0];
            }

            int mode;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //noinspection ConstantConditions
                mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
            } else {
                mode = AppOpsManager.MODE_IGNORED;
            }
            if (mode != AppOpsManager.MODE_ALLOWED) {
                return PermissionChecker.PERMISSION_DENIED_APP_OP;
            }
            return PermissionChecker.PERMISSION_GRANTED;
        }
    }

    /**
     * Parses the blob column of every row into a MediaEvent; a row whose blob fails with
     * AdIoException is logged and skipped, so the list can be shorter than the row count, and an
     * empty table yields an empty list.
     */
    public static ArrayList<MediaEvent> readSerializedMessages(SQLiteDatabase db) {
        ArrayList<MediaEvent> messages = new ArrayList<>();
        String[] projection = {Strings.resolve("")};

        Cursor cursor = db.query(
                Strings.resolve(""),   // The table to query
                projection,             // The array of columns to return
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );

        while (cursor.moveToNext()) {
            int messageColumnIndex = cursor.getColumnIndexOrThrow(Strings.resolve(""));
            byte[] bytes = cursor.getBlob(messageColumnIndex);

            try {
                messages.add(MediaEvent.parseFrom(bytes));
            } catch (AdIoException e) {
                LogUtils.logError(Strings.resolve(""));
                LogUtils.logError(e.getMessage());
            }
        }

        cursor.close();

        return messages;
    }

    /**
     * Returns null unless the input starts with the two expected tags, then skips chunks up to the
     * format chunk and reads its fixed 16-byte body; input must actually be a
     * DefaultExtractorInput or the cast throws ClassCastException.
     */
    public static CacheStats parseMediaHeader(ExtractorInput input) {
        ByteArrayReader scratch = new ByteArrayReader(16, 0);

        BoxHeader boxHeader = BoxHeader.read(input, scratch);
        // "RIFF"
        if (boxHeader.type != 1380533830) return null;

        DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) input;
        defaultExtractorInput.peekFullyAllowEnd((byte[]) scratch.buffer, 0, 4, false);
        // peekFullyAllowEnd writes straight into the backing array, so the reader position is
        // reset before reading the peeked bytes.
        scratch.setPosition(0);
        int value = scratch.readInt();
        // "WAVE"
        if (value != 1463899717) {
            StringBuilder builder = new StringBuilder(36);
            // Arguments are evaluated left to right, so appendLabelledPair has already put the
            // label and value into builder when builder.toString() runs; its returned string
            // becomes the log tag and the builder text the message.
            Log.e(TagAppender.appendLabelledPair("", builder, value, ""),
                    builder.toString());
            return null;
        }

        // Skip chunks until the "fmt " chunk
        boxHeader = BoxHeader.read(input, scratch);
        while (boxHeader.type != 1718449184) {
            defaultExtractorInput.skipFully((int) boxHeader.size, false);
            boxHeader = BoxHeader.read(input, scratch);
        }

        com.google.android.gms.internal.ads.c_2.c(boxHeader.size >= 16L);
        defaultExtractorInput.peekFullyAllowEnd((byte[]) scratch.buffer, 0, 16, false);
        scratch.setPosition(0);

        // Fields are read little-endian in the order they occur in the body; the 32-bit value
        // skipped after the sample rate is not kept.
        int formatTag = scratch.readUnsignedShortLe();
        int channelCount = scratch.readUnsignedShortLe();
        int sampleRate = scratch.readNonNegativeIntLe();
        scratch.readNonNegativeIntLe();
        int blockAlignment = scratch.readUnsignedShortLe();
        int bitsPerSample = scratch.readUnsignedShortLe();

        byte[] codecSpecificData;
        // Any chunk bytes past the fixed 16 become codec-specific data: a size of 18 gives 2
        // bytes, and a size of exactly 16 gives the shared empty array.
        int codecSpecificDataSize = ((int) boxHeader.size) - 16;
        if (codecSpecificDataSize > 0) {
            codecSpecificData = new byte[codecSpecificDataSize];
            defaultExtractorInput.peekFullyAllowEnd(codecSpecificData, 0, codecSpecificDataSize, false);
        } else {
            codecSpecificData = DeviceUtils2.EMPTY_BYTE_ARRAY;
        }

        return new CacheStats(formatTag, channelCount, sampleRate, blockAlignment, bitsPerSample, codecSpecificData);
    }

    /**
     * Each pass reads a payload type and size and then always repositions to the payload's end, so
     * bytes left unread inside a payload do not throw off the next one; the loop stops once one
     * byte or fewer remain.
     */
    public static void parseSeiMessages(long timeUs, ByteArrayReader seiBuffer, MediaTrackSink[] mediaTrackOutputs) {
        while (seiBuffer.bytesLeft() > 1) {
            int payloadType = readVarLength(seiBuffer);
            int payloadLength = readVarLength(seiBuffer);
            // Computed before validation; when the size is -1 or overruns the buffer, the branch
            // below replaces it with the limit, which ends the loop.
            int nextPayloadIndex = seiBuffer.getPosition() + payloadLength;
            // If the type read already exhausted the buffer, the size read also returns -1, so a
            // truncated type lands here as well.
            if (payloadLength == -1 || payloadLength > seiBuffer.bytesLeft()) {
                // Invalid length: skip the remaining data of this unit
                Log.w(Strings.resolve(""), Strings.resolve(""));
                nextPayloadIndex = seiBuffer.getLimit();
            } else if (payloadType == 4 && payloadLength >= 8) {
                int countryCode = seiBuffer.readUnsignedByteOrShort();
                int providerCode = seiBuffer.readUnsignedShortBe();
                int userIdentifier = 0;
                if (providerCode == 49) {
                    userIdentifier = seiBuffer.readInt();
                    providerCode = 49;
                }
                int userDataType = seiBuffer.readUnsignedByteOrShort();
                if (providerCode == 47) {
                    // For provider 47 one byte follows the user data type and is skipped before
                    // the caption data.
                    seiBuffer.skip(1);
                    providerCode = 47;
                }
                boolean messageIsSupportedCeaPayload = countryCode == 181
                        && (providerCode == 49
                        || providerCode == 47)
                        && userDataType == 3;
                if (providerCode == 49) {
                    messageIsSupportedCeaPayload &= userIdentifier == 1195456820;
                }
                if (messageIsSupportedCeaPayload) {
                    readFrameData(timeUs, seiBuffer, mediaTrackOutputs);
                }
            }

            seiBuffer.setPosition(nextPayloadIndex);
        }
    }

    public static void logError(String msg, Exception exception) {
        Log.e(Strings.resolve(""), msg, exception);
    }

    /**
     * Reads the first row of the rows selected for type; with no rows it returns 0, which cannot
     * be told apart from a stored 0.
     */
    public static int queryIntValue(SQLiteDatabase db, int type) {
        int result = 0;
        Cursor cursor = queryRows(db, type);
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            int columnIndex = cursor.getColumnIndexOrThrow(Strings.resolve(""));
            result = cursor.getInt(columnIndex);
        }
        cursor.close();
        return result;
    }

    /**
     * Nothing is consumed unless bit 0x40 of the first byte is set; the low five bits give the
     * entry count, so 0x43 gives 3 entries and 9 bytes.
     */
    public static void readFrameData(long pesTimeUs, ByteArrayReader seiBuffer, MediaTrackSink[] mediaTrackOutputs) {
        int b = seiBuffer.readUnsignedByteOrShort();
        boolean processCaptionProcessingConstantFlag = (b & 0x40) != 0;
        if (processCaptionProcessingConstantFlag) {
            seiBuffer.skip(1);
            // Three bytes per entry, the entry count is in the low five bits
            int ccDataSize = 3 * (b & 0x1F);
            int seiStartIndex = seiBuffer.getPosition();
            for (MediaTrackSink mediaTrackOutput : mediaTrackOutputs) {
                // Each sink reads from the same start position, so every sink receives identical
                // bytes; with no sinks nothing past the skipped byte is consumed.
                seiBuffer.setPosition(seiStartIndex);
                mediaTrackOutput.appendBytes(seiBuffer, ccDataSize);
                // Each sample is written at pesTimeUs with flag value 1, size ccDataSize and
                // offset 0.
                mediaTrackOutput.writeSampleMetadata(pesTimeUs, 1, ccDataSize, 0, null);
            }
        }
    }

    /**
     * Sums bytes as long as each is 0xFF, so FF FF 05 gives 515; if the buffer runs out before a
     * byte other than 0xFF, the partial sum is dropped and -1 is returned.
     */
    public static int readVarLength(ByteArrayReader buffer) {
        int value = 0;
        while (true) {
            if (buffer.bytesLeft() == 0) {
                return -1;
            }
            int nextByte = buffer.readUnsignedByteOrShort();
            value += nextByte;
            if (nextByte != 0xFF) {
                break;
            }
        }
        return value;
    }

    /**
     * Fixed to type 2 of queryRows; no rows gives 0.
     */
    public static long queryLongValue(SQLiteDatabase db) {
        long result = 0;
        Cursor cursor = queryRows(db, 2);
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            int columnIndex = cursor.getColumnIndexOrThrow(Strings.resolve(""));
            result = cursor.getLong(columnIndex);
        }
        cursor.close();
        return result;
    }

    /**
     * The selection argument is picked by type: 0 and 1 each have their own value and every other
     * type shares a third; the caller must close the returned cursor.
     */
    public static Cursor queryRows(SQLiteDatabase db, int type) {
        // Columns to return
        String[] projection = {
                Strings.resolve(""),
        };

        // Selection argument chosen by type
        String selection = Strings.resolve("");
        String[] selectionArgs = {type == 0 ? Strings.resolve("") : (type == 1 ? Strings.resolve(
                "") : Strings.resolve(""))};

        String sortOrder = null;

        return db.query(
                Strings.resolve(""), // The table to query
                projection,             // The array of columns to return
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                sortOrder               // The sort order
        );
    }

    /**
     * Below 3 it returns size plus 1; below 2^30 it returns size / 0.75 + 1 truncated, so 12 gives
     * 17; larger sizes get Integer.MAX_VALUE. The 0.75 divisor matches the default load factor of
     * java.util.HashMap, and a negative size takes the first branch, so -5 gives -4.
     */
    public static int computeHashCapacity(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (expectedSize < 1073741824 ? (int) ((float) expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE);
    }
}
