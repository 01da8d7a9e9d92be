/*
 * Holds a message's default instance, an encoded info string and its object table, and decodes a
 * flags integer from the string's leading characters at construction. A character below 0xD800
 * carries its value directly and ends the number. A character at or above 0xD800 contributes its
 * low 13 bits and means more characters follow, lowest bits first. Bit 0 of the flags selects
 * format version 1 or 2, and bit 1 is exposed as a separate flag.
 */
package app.ads;

import text.Strings;

public final class RawMessageInfo implements MessageInfoType {
    public final Key2 defaultInstance;
    public final String infoText;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(Key2 defaultInstance, String infoText, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.infoText = infoText;
        this.objects = objects;
        char first;
        // Reads the first character, retrying on a copy of the text before giving up.
        readFirst: {
            try {
                first = infoText.charAt(0);
            } catch (StringIndexOutOfBoundsException e) {
                char[] chars = infoText.toCharArray();
                String copy = new String(chars);
                try {
                    first = copy.charAt(0);
                    infoText = copy;
                } catch (StringIndexOutOfBoundsException e1) {
                    IndexOutOfBoundsException failure;
                    retry: {
                        try {
                            char[] copied = new char[copy.length()];
                            copy.getChars(0, copy.length(), copied, 0);
                            copy = new String(copied);
                        } catch (StringIndexOutOfBoundsException | ArrayIndexOutOfBoundsException e2) {
                            failure = e2;
                            break retry;
                        }
                        try {
                            first = copy.charAt(0);
                            infoText = copy;
                            break readFirst;
                        } catch (StringIndexOutOfBoundsException | ArrayIndexOutOfBoundsException e2) {
                            failure = e2;
                        }
                    }
                    // Reached only when every retry fails; the copied text and the original
                    // character count are the format arguments, and the last exception becomes the
                    // cause.
                    String message = String.format(Strings.decode(""), copy, chars.length);
                    throw new IllegalStateException(message, failure);
                }
            }
        }
        int index = 1;
        int next = first;
        // For example, a first character of 0x0003 gives flags 3 directly.
        if (next < 0xD800) {
            this.flags = next;
        } else {
            // For example, the characters 0xE001 then 0x0002 give 0x0001 | (2 << 13) = 0x4001.
            int result = next & 0x1FFF;
            int shift = 13;
            // Reading continues from index 1 and stops at the first character below 0xD800;
            // running past the end throws StringIndexOutOfBoundsException.
            while ((next = infoText.charAt(index++)) >= 0xD800) {
                result |= (next & 0x1FFF) << shift;
                shift += 13;
            }
            this.flags = result | (next << shift);
        }
    }

    @Override
    public final Key2 getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final int getFormatVersion() {
        // For example, flags 0x4001 has bit 0 set and gives version 1, while flags 2 gives version
        // 2.
        return (flags & 0x1) == 0x1 ? 1 : 2;
    }

    @Override
    public final boolean hasFormatFlag() {
        // Bit 1 is independent of the version bit; flags 3 sets both.
        return (flags & 0x2) == 0x2;
    }
}
