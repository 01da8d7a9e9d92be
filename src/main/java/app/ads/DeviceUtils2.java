package app.ads;

import android.os.Build;

import app.ads.StringDecoder;
import app.util.Checks;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Device utilities.
 */
public final class DeviceUtils2 {

    public static final int sdkVersion;
    
    public static final String device;
    public static final String manufacturer;
    public static final String model;
    
    public static final String deviceInfo;

    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    // CRC-8 of each byte value, polynomial x^8 + x^2 + x + 1.
    public static final int[] CRC8_TABLE = new int[256];

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        sdkVersion = sdkInt == 25 && Build.VERSION.CODENAME.charAt(0) == 'O' ? 26 : sdkInt;

        device = Build.DEVICE;
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        
        deviceInfo = new StringBuilder(
                String.valueOf(device).length() + 17
                        + String.valueOf(model).length() + String.valueOf(manufacturer).length())
            .append(device)
            .append(StringDecoder.decode(""))
            .append(model)
            .append(StringDecoder.decode(""))
            .append(manufacturer)
            .append(StringDecoder.decode(""))
            .append(sdkVersion)
        .toString();

        Pattern.compile(StringDecoder.decode(""));
        Pattern.compile(StringDecoder.decode(""));
        Pattern.compile(StringDecoder.decode(""));

        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
            CRC8_TABLE[i] = crc;
        }
    }

    /**
     * Null-safe alternative to {@code a.equals(b)}.
     *
     * @param a An {@link Object} or null.
     * @param b An {@link Object} or null.
     * @return Whether {@code a.equals(b)}, handling the case where either are null.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Returns {@code ceil(x / y)}.
     *
     * @param x The numerator of the division.
     * @param y The denominator of the division.
     * @return The ceiling of the division.
     */
    public static int ceilDiv(int x, int y) {
        return ((x + y) - 1) / y;
    }

    /**
     * Searches a sorted long array for the specified value.
     *
     * @param array The array to search.
     * @param value The value being searched for.
     * @param inclusive Not used by this search.
     * @param boundsCheck If true, negative results are raised to 0.
     * @return The index of the first element equal to the value, or the index of the last element
     *     smaller than it.
     */
    public static int findIndexFloor(
        long[] array, long value, boolean inclusive, boolean boundsCheck) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && array[index] == value) {}
            ++index;
        }
        return boundsCheck ? Math.max(0, index) : index;
    }

    /**
     * Searches a sorted long array for the specified value.
     *
     * @param array The array to search.
     * @param value The value being searched for.
     * @param inclusive If true and the value is found, the index of the last equal element is
     *     returned instead of the index after it.
     * @param boundsCheck If true, results are limited to the last index of the array.
     * @return The index after the last element equal to the value, or the insertion point.
     */
    public static int findIndexCeil(
        long[] array, long value, boolean inclusive, boolean boundsCheck) {
        int index = Arrays.binarySearch(array, value);
        if (index >= 0) {
            do {
                ++index;
            } while (index < array.length && array[index] == value);
            if (inclusive) {
                --index;
            }
        } else {
            index = ~index;
        }
        return boundsCheck ? Math.min(array.length - 1, index) : index;
    }

    /**
     * Applies a scaling factor to a time value.
     *
     * @param value A value to scale.
     * @param scale A positive scaling factor to apply as a multiplicand.
     * @param target A positive divisor to apply.
     * @return The scaled value.
     */
    public static long scaleTimestamp(long value, long scale, long target) {
        if (target >= scale && target % scale == 0) {
            return value / (target / scale);
        } else if (target < scale && scale % target == 0) {
            return value * (scale / target);
        } else {
            return (long) ((((double) scale) / target) * value);
        }
    }

    /**
     * Scales each element of the array by {@code 1000000 / value}.
     */
    public static void scaleArray(long[] array, long value) {
        int i;
        if (value >= 1000000L && value % 1000000L == 0) {
            long divisor = value / 1000000L;
            for (i = 0; i < array.length; ++i) {
                array[i] /= divisor;
            }

        } else if (value < 1000000L && 1000000L % value == 0) {
            long multiplier = 1000000L / value;
            for (i = 0; i < array.length; ++i) {
                array[i] = array[i] * multiplier;
            }

        } else {
            double scale = 1000000.0D / (double) value;
            for (i = 0; i < array.length; ++i) {
                array[i] = (long) ( (double) array[i] * scale );
            }
        }
    }

    /**
     * Converts a four-character code to an int.
     */
    public static int fourCcToInt(String val) {
        int len = val.length();
        Checks.checkArgument(len <= 4);
        int result = 0;
        for (int i = 0; i < len; i++) {
            result <<= 8;
            result |= val.charAt(i);
        }
        return result;
    }

    /**
     * Returns {@code sampleRate} multiplied by the number of bytes per sample of the encoding.
     */
    public static int bytesForEncoding(int encoding, int sampleRate) {
        switch (encoding) {
            case 3: // 8 bit
                return sampleRate;
            case 2: // 16 bit
                return sampleRate + sampleRate;
            case Integer.MIN_VALUE: // 24 bit
                return sampleRate * 3;
            case 1073741824: // 32 bit
                return sampleRate * 4;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Returns an encoding value representing a specific number of bits, or 0 if an invalid
     * number of bits is provided.
     */
    public static int encodingForBits(int val) {
        switch (val) {
            case 32:
                return 1073741824;
            case 24:
                return Integer.MIN_VALUE;
            case 16:
                return 2;
            case 8:
                return 3;
            default:
                return 0;
        }
    }

    public static byte[] getUtf8Bytes(String value) {
        return value.getBytes(java.nio.charset.Charset.forName("UTF-8"));
    }

    public static String formatInvariant(String format, Object... args) {
        return String.format(java.util.Locale.US, format, args);
    }

    public static String[] split(String value, String regex) {
        return value.split(regex, -1);
    }

    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static float constrainValue(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Returns whether the encoding is one of the linear PCM encodings (8, 16, 24, 32 bit integer or float).
     */
    public static boolean isPcmEncoding(int encoding) {
        return encoding == 3 || encoding == 2 || encoding == Integer.MIN_VALUE || encoding == 1073741824 || encoding == 4;
    }
}
