/*
 * UTF-8 helpers. A shared Utf8Processor handles validation and decoding. encodedLength counts the
 * bytes a char sequence needs, and encodeUtf8 writes them into a byte range. Both reject unpaired
 * surrogates with InvalidRangeException. encodeUtf8 throws ArrayIndexOutOfBoundsException when the
 * target range is too small. partialUtf8 packs the bytes of an incomplete trailing sequence into
 * one int, and returns -1 when those bytes cannot start a valid sequence.
 */
package app.ads;

public final class Utf8Codec {
    public static final Utf8Processor PROCESSOR;

    static {
        if (com.google.android.gms.internal.ads.b2_2.e && com.google.android.gms.internal.ads.b2_2.d) {
            int flagValue = com.google.android.gms.internal.ads.t1_2.a;
        }
        PROCESSOR = new Utf8Processor(1);
    }

    /**
     * True only when validating from starting state 0 ends in state 0.
     */
    public static boolean isValidUtf8(byte[] arr, int i, int i2) {
        return PROCESSOR.validate(0, arr, i, i2) == 0;
    }


    public static int encodedLength(CharSequence charSequence) {
        int length = charSequence.length();
        int extra = 0;
        int i;
        // Skips the leading ASCII run, which needs exactly one byte per char, as already counted
        // by the initial total of length.
        for (i = 0; i < length && charSequence.charAt(i) < '\u0080'; i++) {
        }
        int i2 = length;
        while (i < length) {
            char charAt = charSequence.charAt(i);
            if (charAt < '\u0800') {
                // Adds 1 for each char from 0x80 up: 127 minus the char is negative only then, and
                // the unsigned shift turns its sign bit into 1. For example, 0xE9 gives 127 minus
                // 233, which is -106, and the shift yields 1. 'A' (65) gives 62, which shifts to
                // 0.
                i2 += (127 - charAt) >>> 31;
                i++;
                continue;
            }
            // From the first char at or above 0x800, this loop counts everything left. It adds 2
            // extra bytes for each such char, on top of the one already counted, to make 3 bytes.
            int length2 = charSequence.length();
            for (; i < length2; i++) {
                char charAt2 = charSequence.charAt(i);
                if (charAt2 < '\u0800') {
                    extra += (127 - charAt2) >>> 31;
                } else {
                    extra += 2;
                    if (charAt2 >= '\ud800' && charAt2 <= '\udfff') {
                        // A high or low surrogate that does not form a supplementary code point is
                        // unpaired and rejected.
                        if (Character.codePointAt(charSequence, i) < 65536) {
                            throw new InvalidRangeException(i, length2);
                        }
                        // A valid pair is 2 chars plus 2 extra bytes, which makes 4 bytes. The low
                        // surrogate is skipped so it is not counted again.
                        i++;
                    }
                }
            }
            i2 += extra;
            break;
        }
        // A total smaller than the char count means the int sum overflowed. Adding 2 to the 32 in
        // the message shows the wrapped total as its true unsigned size.
        if (i2 < length) {
            StringBuilder sb = new StringBuilder(54);
            sb.append(Strings.StringDecoder.decode(""));
            sb.append(i2 + 4294967296L);
            throw new IllegalArgumentException(sb.toString());
        }
        return i2;
    }

    /**
     * Returns the index just past the last byte written. The caller must give enough room in arr
     * from offset up to offset plus count.
     */
    public static int encodeUtf8(CharSequence charSequence, byte[] arr, int offset, int count) {
        int length = charSequence.length();
        int limit = count + offset;
        int index;
        // Fast path: copies ASCII chars one byte each until a non-ASCII char appears or the range
        // runs out.
        for (index = 0; index < length; index++) {
            int position = index + offset;
            if (position >= limit) {
                break;
            }
            char c = charSequence.charAt(index);
            if (c >= '\u0080') {
                break;
            }
            arr[position] = (byte) c;
        }
        int position;
        // All chars were ASCII and fit, so the end is offset plus length.
        if (index == length) {
            position = offset + length;
        } else {
            position = offset + index;
            for (; index < length; index++) {
                char c = charSequence.charAt(index);
                int next;
                // An ASCII char with no room left falls through to the checks below, which end in
                // ArrayIndexOutOfBoundsException.
                if (c < '\u0080' && position < limit) {
                    next = position + 1;
                    arr[position] = (byte) c;
                } else {
                    if (c < '\u0800' && position <= limit - 2) {
                        int second = position + 1;
                        // Two-byte form. The 0x3C0 constant keeps 0xC0 in its low byte, so the
                        // lead becomes 0xC0 joined with the top five bits. For example, 0xE9 gives
                        // bytes 0xC3 and 0xA9.
                        arr[position] = (byte) ((c >>> 6) | 960);
                        position = second + 1;
                        arr[second] = (byte) ((c & '?') | 128);
                        continue;
                    }
                    // This branch handles surrogates and chars for which fewer than 3 bytes of
                    // room remain. A valid surrogate pair with 4 bytes of room is encoded here as
                    // a single code point.
                    if ((c >= '\ud800' && c <= '\udfff') || position > limit - 3) {
                        // With room for 4 bytes, a surrogate pair is combined and written as 0xF0
                        // plus three continuation bytes. Both chars are consumed.
                        if (position <= limit - 4) {
                            int lowIndex = index + 1;
                            if (lowIndex != charSequence.length()) {
                                char low = charSequence.charAt(lowIndex);
                                if (Character.isSurrogatePair(c, low)) {
                                    int codePoint = Character.toCodePoint(c, low);
                                    int second = position + 1;
                                    arr[position] = (byte) ((codePoint >>> 18) | 240);
                                    int third = second + 1;
                                    arr[second] = (byte) (((codePoint >>> 12) & 63) | 128);
                                    int fourth = third + 1;
                                    arr[third] = (byte) (((codePoint >>> 6) & 63) | 128);
                                    position = fourth + 1;
                                    arr[fourth] = (byte) ((codePoint & 63) | 128);
                                    index = lowIndex;
                                    continue;
                                }
                                index = lowIndex;
                            }
                            // A lone surrogate, or one at the end of the input, is rejected here.
                            throw new InvalidRangeException(--index, length);
                        }
                        // With too little room, an unpaired surrogate still gets
                        // InvalidRangeException. Any other char gets
                        // ArrayIndexOutOfBoundsException naming the char and position.
                        if (c >= '\ud800' && c <= '\udfff') {
                            int lowIndex = index + 1;
                            if (lowIndex == charSequence.length() || !Character.isSurrogatePair(c, charSequence.charAt(lowIndex))) {
                                throw new InvalidRangeException(index, length);
                            }
                        }
                        StringBuilder sb = new StringBuilder(37);
                        sb.append(Strings.StringDecoder.decode(""));
                        sb.append(c);
                        sb.append(Strings.StringDecoder.decode(""));
                        sb.append(position);
                        throw new ArrayIndexOutOfBoundsException(sb.toString());
                    }
                    // Three-byte form for chars from 0x800 up that are not surrogates. The 0x1E0
                    // constant puts 0xE0 in the lead byte's low bits.
                    int second = position + 1;
                    arr[position] = (byte) ((c >>> 12) | 480);
                    int third = second + 1;
                    arr[second] = (byte) (((c >>> 6) & 63) | 128);
                    next = third + 1;
                    arr[third] = (byte) ((c & '?') | 128);
                }
                position = next;
            }
        }
        return position;
    }

    public static String decodeUtf8(byte[] arr, int i, int i2) {
        return PROCESSOR.decode(arr, i, i2);
    }

    /**
     * Takes i as the index just past a lead byte and i2 as the end of the input. With 0, 1 or 2
     * bytes after the lead, the lead and those bytes are packed into one int. Any other count
     * throws AssertionError.
     */
    public static int partialUtf8(byte[] arr, int i, int i2) {
        int i3 = arr[i - 1];
        switch (i2 - i) {
            case 1 :
                byte b = arr[i];
                // A lead above -12 (0xF4 unsigned) or a continuation above -65 (0xBF unsigned)
                // cannot form valid UTF-8, so -1 is returned.
                if (i3 > -12 || b > -65) {
                    return -1;
                }
                // Packs the lead in the low byte and the continuation byte shifted 8 bits up.
                return i3 ^ (b << 8);
            case 2 :
                return partialUtf8ThreeBytes(i3, arr[i], arr[i + 1]);
            case 0 :
                // With only a lead byte, it is returned as is when usable, or -1 when it is above
                // 0xF4.
                if (i3 > -12) {
                    i3 = -1;
                }
                return i3;
            default :
                throw new AssertionError();
        }
    }

    /**
     * Applies the same range checks as the one-byte case to a lead and two continuations. It then
     * packs them at shifts 0, 8 and 16.
     */
    public static int partialUtf8ThreeBytes(int i, int i2, int i3) {
        if (i > -12 || i2 > -65 || i3 > -65) {
            return -1;
        }
            return i ^ ((i2 << 8)) ^ ((i3 << 16));
    }
}
