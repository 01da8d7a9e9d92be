/*
 * Keeps one untyped field that holds a list, an EC public key or a Marker6, depending on the
 * constructor used. parseKeys walks a byte buffer as a run of tag-length records. For each record
 * tagged 134 it builds a new list of Format objects, one per entry, from a three-byte UTF-8
 * string, a flags value and one more byte, and it skips records with any other tag. When no such
 * record appears, it returns the list given at construction.
 */
package app.ads;

import app.ads.StringDecoder;

import java.security.interfaces.ECPublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KeyListParser {
    public final Object keys;

    /**
     * Seeds keys with the empty ImmutableArray, which parseKeys returns unchanged when the input
     * holds no record tagged 134.
     */
    public KeyListParser(int i) {
        IndexedListIterator<Object> listIterator = ImmutableList.EMPTY_ITERATOR;
        ImmutableList<Object> emptyList = ImmutableArray.EMPTY;
        this.keys = emptyList;
    }

    public KeyListParser(ECPublicKey public_key) {
        this.keys = public_key;
    }

    public List<Format> parseKeys(com.google.android.gms.internal.ads.e_2 input) {
        ByteArrayReader parsableByteArray = new ByteArrayReader((byte[]) input.o, 0, null);
        // The cast holds only for the list-seeding constructor; an ECPublicKey or Marker6 stored
        // here would fail with ClassCastException.
        List keys2 = (List) this.keys;
        while (parsableByteArray.bytesLeft() > 0) {
            int readUnsignedByteOrShort = parsableByteArray.readUnsignedByteOrShort();
            int readUnsignedByteOrShort2 = parsableByteArray.readUnsignedByteOrShort();
            // End of the current record, computed before its body is read so the loop can jump
            // past it however much the body consumed.
            int position = parsableByteArray.getPosition() + readUnsignedByteOrShort2;
            if (readUnsignedByteOrShort == 134) {
                // Each record tagged 134 starts a new list, so when several appear only the
                // entries of the last one are returned.
                keys2 = new ArrayList();
                // The low five bits give the entry count, at most 31; for example 0xE3 yields 3
                // entries.
                int readUnsignedByteOrShort3 = parsableByteArray.readUnsignedByteOrShort() & 31;
                for (int i = 0; i < readUnsignedByteOrShort3; i++) {
                    String readStringWithCharset = parsableByteArray.readStringWithCharset(3, Utf8Charset.UTF_8);
                    int readUnsignedByteOrShort4 = parsableByteArray.readUnsignedByteOrShort();
                    // With the high bit set, the low six bits become the role flags and a
                    // different decoded language string is used, so 0x85 gives role flags 5;
                    // otherwise the role flags stay 1.
                    boolean z = (readUnsignedByteOrShort4 & 128) != 0;
                    String str = StringDecoder.decode("");
                    int i2 = 1;
                    if (z) {
                        i2 = readUnsignedByteOrShort4 & 63;
                        str = StringDecoder.decode("");
                    }
                    byte readUnsignedByteOrShort5 = (byte) parsableByteArray.readUnsignedByteOrShort();
                    // The byte after the second flags value is passed over unread.
                    parsableByteArray.skip(1);
                    List list = null;
                    // Only entries with the high bit set get init data: a one-byte array holding 1
                    // when bit 0x40 of the second value is set, else 0.
                    if (z) {
                        byte[] bArr = CodecUtil.startCode;
                        list = Collections.singletonList((readUnsignedByteOrShort5 & 64) != 0 ? new byte[]{1} : new byte[]{0});
                    }
                    FormatBuilder builder = new FormatBuilder();
                    builder.language = str;
                    builder.sampleMimeType = readStringWithCharset;
                    builder.roleFlags = i2;
                    builder.initData = list;
                    keys2.add(new Format(builder));
                }
            }
            // Jumping to the precomputed end is also how records with other tags are skipped.
            parsableByteArray.setPosition(position);
        }
        return keys2;
    }

    public KeyListParser(Marker6 marker) {
        this.keys = marker;
    }
}
