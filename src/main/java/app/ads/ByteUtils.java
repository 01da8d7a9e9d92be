/*
 * Static byte and string helpers: overflow-checked concatenation, XOR of arrays and buffers,
 * native-order encoding of longs, a three-entry list built from an audio header, and a lenient
 * placeholder formatter that survives a failing toString. Most of the methods stand alone;
 * buildSampleList encodes its two timing values through longToBytes.
 */
package app.ads;

import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

import text.Strings;

public final class ByteUtils {
    /**
     * Returns the empty string for null and the argument otherwise; the read of
     * ConstantHolder2.VALUE does not change the result.
     */
    public static String nullToEmpty(@CheckForNull String str) {
        int flags = ConstantHolder2.VALUE;
        return str == null ? "" : str;
    }

    /**
     * header needs at least 12 bytes, and bytes 10 and 11 form a little-endian 16-bit sample
     * count. Example: byte 10 = 0x38 and byte 11 = 0x01 give 312 samples, so the delay is 312 *
     * 1000000000 / 48000 = 6500000 ns. The list holds the header itself, that delay and a fixed
     * 80000000 ns, each long encoded by longToBytes.
     */
    public static List<byte[]> buildSampleList(byte[] header) {
        int delaySamples = ((header[11] & 255) << 8) | (header[10] & 255);
        List<byte[]> list = new ArrayList<>(3);
        list.add(header);
        // Sample count at 48 kHz converted to nanoseconds.
        list.add(longToBytes(delaySamples * 1000000000L / 48000L));
        list.add(longToBytes(80000000L));
        return list;
    }

    /**
     * Sums all lengths before allocating and throws GeneralSecurityException when the total would
     * exceed Integer.MAX_VALUE, so the allocation never uses an overflowed size. It then copies
     * the arrays in argument order. With no arguments it returns an empty array.
     */
    public static byte[] concat(byte[]... arrays) throws GeneralSecurityException {
        int i = 0;
        int total = 0;
        for (byte[] array : arrays) {
            int length = array.length;
            // Written as total <= MAX - length rather than total + length <= MAX so the comparison
            // itself cannot overflow.
            if (total <= 2147483647 - length) {
                total += length;
            } else {
                throw new GeneralSecurityException(Strings.decode(""));
            }
        }
        byte[] result = new byte[total];
        int count = arrays.length;
        int offset = 0;
        while (i < count) {
            byte[] array = arrays[i];
            int length = array.length;
            System.arraycopy(array, 0, result, offset, length);
            offset += length;
            i++;
        }
        return result;
    }

    /**
     * Uses the platform's native byte order, so the same value encodes differently on little- and
     * big-endian devices; on little-endian, 1 becomes 01 00 00 00 00 00 00 00.
     */
    public static byte[] longToBytes(long value) {
        ByteBuffer allocate = ByteBuffer.allocate(8);
        allocate.order(ByteOrder.nativeOrder());
        return allocate.putLong(value).array();
    }

    /**
     * Arrays of different lengths throw IllegalArgumentException; equal-length arrays are XORed
     * over their full length by xorRange.
     */
    public static final byte[] xor(byte[] first, byte[] second) {
        if (first.length == second.length) {
            return xorRange(first, 0, second, 0, first.length);
        }
        throw new IllegalArgumentException(Strings.decode(""));
    }

    public static final byte[] xorRange(byte[] first, int firstOffset, byte[] second, int secondOffset, int length) {
        // The subtraction form keeps the bounds test from overflowing. Example: a 10-byte first
        // array with offset 4 passes for length 6, since 10 - 6 = 4 is not below 4, and fails for
        // length 7.
        if (first.length - length < firstOffset || second.length - length < secondOffset) {
            throw new IllegalArgumentException(Strings.decode(""));
        }
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (first[firstOffset + i] ^ second[secondOffset + i]);
        }
        return result;
    }

    /**
     * Each remaining-space check runs before any byte moves, so a rejected call leaves all three
     * buffers unchanged. Otherwise it reads length bytes from each input, writes their XOR to
     * output, and advances every position by length.
     */
    public static final void xorBuffers(ByteBuffer output, ByteBuffer first, ByteBuffer second, int length) {
        if (length < 0 || first.remaining() < length || second.remaining() < length || output.remaining() < length) {
            throw new IllegalArgumentException(Strings.decode(""));
        } else {
            for (int i = 0; i < length; i++) {
                output.put((byte) (first.get() ^ second.get()));
            }
        }
    }

    /**
     * Adds the value only when it is neither null nor empty, since TextUtils.isEmpty treats both
     * as empty. The value is cast to String, so a value of any other type throws
     * ClassCastException.
     */
    public static void addIfNotEmpty(List<String> list, ValueHolder holder) {
        String str = (String) holder.getValue();
        if (!TextUtils.isEmpty(str)) {
            list.add(str);
        }
    }

    /**
     * Works in two passes. First each entry of args is replaced in place by its string form, so
     * the caller's array holds strings afterwards. Then placeholders in the template are filled
     * left to right.
     */
    public static String lenientFormat(@CheckForNull String template, @CheckForNull Object... args) {
        int argIndex = 0;
        while (true) {
            int length = args.length;
            if (argIndex < length) {
                Object arg = args[argIndex];
                Object text;
                // A null argument gets a fixed replacement text instead of a toString call.
                if (arg == null) {
                    text = Strings.decode("");
                } else {
                    try {
                        text = arg.toString();
                    } catch (Exception e) {
                        String name = arg.getClass().getName();
                        String hexString = Integer.toHexString(System.identityHashCode(arg));
                        StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 1 + String.valueOf(hexString).length());
                        sb.append(name);
                        sb.append('@');
                        sb.append(hexString);
                        String objectToString = sb.toString();
                        Logger logger = Logger.getLogger(Strings.decode(""));
                        Level level = Level.WARNING;
                        String valueOf = String.valueOf(objectToString);
                        String prefix = Strings.decode("");
                        String message = valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix);
                        logger.logp(level, Strings.decode(""), Strings.decode(""), message, e);
                        String exceptionName = e.getClass().getName();
                        StringBuilder sb3 = new StringBuilder(String.valueOf(objectToString).length() + 9 + String.valueOf(exceptionName).length());
                        sb3.append(Strings.decode(""));
                        sb3.append(objectToString);
                        sb3.append(Strings.decode(""));
                        sb3.append(exceptionName);
                        sb3.append(Strings.decode(""));
                        text = sb3.toString();
                    }
                }
                args[argIndex] = text;
                argIndex++;
            } else {
                // The initial capacity allows about 16 characters per argument on top of the
                // template length.
                StringBuilder builder = new StringBuilder((length * 16) + template.length());
                int templateStart = 0;
                int i = 0;
                while (true) {
                    if (i >= args.length) {
                        break;
                    }
                    // The loop ends when either the arguments or the placeholders run out; any
                    // placeholders left over stay as literal text.
                    int placeholderStart = template.indexOf(Strings.decode(""), templateStart);
                    if (placeholderStart == -1) {
                        break;
                    }
                    builder.append(template, templateStart, placeholderStart);
                    builder.append(args[i]);
                    // The scan resumes two characters past the match, the width of one
                    // placeholder.
                    templateStart = placeholderStart + 2;
                    i++;
                }
                builder.append(template, templateStart, template.length());
                // Arguments without a placeholder are appended in square brackets.
                if (i < args.length) {
                    builder.append(Strings.decode(""));
                    builder.append(args[i]);
                    for (int rest = i + 1; rest < args.length; rest++) {
                        builder.append(Strings.decode(""));
                        builder.append(args[rest]);
                    }
                    builder.append(']');
                }
                return builder.toString();
            }
        }
    }
}
