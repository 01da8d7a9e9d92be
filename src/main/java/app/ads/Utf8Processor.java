/*
 * validate first finishes any character left open by an earlier range, then skips ASCII quickly.
 * It checks each multi-byte sequence for its lead byte, continuation bytes, overlong forms,
 * surrogates and the U+10FFFF limit. A sequence cut off by the limit is packed into a state value,
 * through incompleteState or Utf8Codec, so the next call can resume it. decode builds a String
 * with the standard UTF-8 decoder.
 */
package app.ads;

import java.nio.charset.StandardCharsets;

/**
 * Checks and decodes UTF-8 byte runs. A check returns 0 when the run ends on a whole character, -1 when it is
 * malformed, and otherwise the state of the character it ends inside of (to continue a check over a later run).
 */
public final class Utf8Processor {
    public final int kind;

    public Utf8Processor(int kind) {
        this.kind = kind;
    }

    public final int validate(int state, byte[] bytes, int index, int limit) {
        if (state != 0) {
            if (index >= limit) {
                return state;
            }
            // The saved state keeps the lead byte in its low 8 bits; as a signed byte every lead
            // is negative.
            int byte1 = (byte) state;
            if (byte1 < (byte) 0xE0) {
                // Leads 0xC0 and 0xC1 would give overlong forms, and the next byte must be a
                // continuation byte, 0x80 to 0xBF, which as a signed byte is at most (byte) 0xBF.
                if (byte1 < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            } else if (byte1 < (byte) 0xF0) {
                // A zero here means only the lead byte was saved: a lone negative lead makes state
                // >> 8 all ones, and its complement is 0.
                int byte2 = (byte) ~(state >> 8);
                if (byte2 == 0) {
                    byte2 = bytes[index++];
                    if (index >= limit) {
                        return incompleteState(byte1, byte2);
                    }
                }
                // After 0xE0 the second byte must be at least 0xA0 to rule out overlong forms, and
                // after 0xED below 0xA0 to rule out surrogates.
                if (byte2 > (byte) 0xBF || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                        || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0) || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            } else {
                int byte2 = (byte) ~(state >> 8);
                int byte3 = 0;
                if (byte2 == 0) {
                    byte2 = bytes[index++];
                    if (index >= limit) {
                        return incompleteState(byte1, byte2);
                    }
                } else {
                    byte3 = (byte) (state >> 16);
                }
                if (byte3 == 0) {
                    byte3 = bytes[index++];
                    if (index >= limit) {
                        return Utf8Codec.partialUtf8ThreeBytes(byte1, byte2, byte3);
                    }
                }
                // The shift test bounds the lead and second byte together: F0 90 gives 0 and
                // passes, F0 8F gives -1 and fails, F4 90 gives 1 and fails, F4 8F gives 0 and
                // passes.
                if (byte2 > (byte) 0xBF || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
                        || byte3 > (byte) 0xBF || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            }
        }
        // ASCII bytes are non-negative and are skipped without further checks.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        while (true) {
            int byte1;
            do {
                if (index >= limit) {
                    return 0;
                }
            } while ((byte1 = bytes[index++]) >= 0);
            if (byte1 < (byte) 0xE0) {
                if (index >= limit) {
                    // A two-byte lead that is the last byte is returned alone as the state.
                    return byte1;
                }
                if (byte1 < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            } else if (byte1 < (byte) 0xF0) {
                // A three-byte sequence needs two more bytes here and a four-byte one three; a
                // shorter tail goes to Utf8Codec to be packed.
                if (index >= limit - 1) {
                    return Utf8Codec.partialUtf8(bytes, index, limit);
                }
                int byte2 = bytes[index++];
                if (byte2 > (byte) 0xBF || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                        || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0) || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            } else {
                if (index >= limit - 2) {
                    return Utf8Codec.partialUtf8(bytes, index, limit);
                }
                int byte2 = bytes[index++];
                if (byte2 > (byte) 0xBF || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
                        || bytes[index++] > (byte) 0xBF || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            }
        }
    }

    private static int incompleteState(int byte1, int byte2) {
        // A lead above 0xF4 or a second byte that is no continuation fails here. Otherwise both
        // bytes are packed so that complementing state >> 8 gives the second byte back, and bits
        // 16 and up are 0.
        return (byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF) ? -1 : byte1 ^ (byte2 << 8);
    }

    /**
     * This constructor replaces malformed bytes with U+FFFD rather than reporting them; validate
     * is the check.
     */
    public final String decode(byte[] bytes, int index, int size) {
        return new String(bytes, index, size, StandardCharsets.UTF_8);
    }
}
