package androidx.appcompat.widget;

import app.ads.ByteArrayReader;
import app.ads.ByteString;
import app.ads.EventData;
import app.ads.Format;
import app.ads.FormatBuilder;
import app.ads.MediaTrackSink;
import app.ads.Throttler;
import app.util.DataUtils;
import app.ads.KeyData;
import app.ads.KeyDataBuilder;
import app.ads.KeyTypeInfo;
import app.ads.Key2;
import app.ads.PrimitiveWrapper;
import app.ads.StringDecoder;

import java.security.GeneralSecurityException;

/**
 * The shrunk code's pair holder, merged over several kinds: a first value {@link #g} and a second {@link #o}.
 * As a key manager it holds a key type's manager (g, a KeyTypeInfo) and the primitive class it makes (o).
 * As a reader of MPEG video user data it holds the closed caption formats (g) and a track for each (o).
 */
public class z_2 {
    public final Object g;
    public final Object o;

    public z_2(Object first, Object second) {
        if (first instanceof KeyTypeInfo && second instanceof Class) {
            KeyTypeInfo manager = (KeyTypeInfo) first;
            if (!manager.supportedPrimitives().contains(second) && !Void.class.equals(second)) {
                throw new IllegalArgumentException(String.format(StringDecoder.decode(""), ((Class) second).toString()));
            }
        }
        this.g = first;
        this.o = second;
    }

    public z_2(java.util.List<Format> closedCaptionFormats) {
        this.g = closedCaptionFormats;
        this.o = new MediaTrackSink[closedCaptionFormats.size()];
    }

    // Makes a track for each closed caption format.
    public final void n(Throttler output, EventData idGenerator) {
        java.util.List<Format> formats = (java.util.List<Format>) this.g;
        MediaTrackSink[] outputs = (MediaTrackSink[]) this.o;
        for (int i = 0; i < outputs.length; i++) {
            idGenerator.generateNewId();
            MediaTrackSink track = output.getSlot(idGenerator.getTrackId(), 3);
            Format format = formats.get(i);
            FormatBuilder builder = new FormatBuilder();
            builder.id = format.id != null ? format.id : idGenerator.getFormatId();
            builder.language = format.language;
            builder.averageBitrate = format.averageBitrate;
            builder.sampleMimeType = format.sampleMimeType;
            builder.roleFlags = format.roleFlags;
            builder.initData = format.initData;
            track.setFormat(new Format(builder));
            outputs[i] = track;
        }
    }

    // Reads one user data unit (user_data_start_code 0x1B2, ATSC identifier 'GA94', type code 3) into the caption tracks.
    public final void o(long pesTimeUs, ByteArrayReader userData) {
        if (userData.bytesLeft() < 9) {
            return;
        }
        int startCode = userData.readInt();
        int identifier = userData.readInt();
        int typeCode = userData.readUnsignedByteOrShort();
        if (startCode == 0x1B2 && identifier == 0x47413934 && typeCode == 3) {
            DataUtils.readFrameData(pesTimeUs, userData, (MediaTrackSink[]) this.o);
        }
    }

    // The primitive of this manager's class for the given key.
    public final Object t(Key2 key) throws GeneralSecurityException {
        if (Void.class.equals(this.o)) {
            throw new GeneralSecurityException(StringDecoder.decode(""));
        }
        KeyTypeInfo manager = (KeyTypeInfo) this.g;
        manager.validateKey(key);
        return manager.getPrimitive(key, (Class) this.o);
    }

    // A new key from a serialized key format: parses, checks and builds it through the key type's key factory.
    public final Key2 p(ByteString serializedKeyFormat) throws GeneralSecurityException {
        PrimitiveWrapper keyFactory = ((KeyTypeInfo) this.g).newKeyFactory();
        Key2 keyFormat = keyFactory.createKey(serializedKeyFormat);
        keyFactory.validateKey(keyFormat);
        return (Key2) keyFactory.getPrimitive(keyFormat);
    }

    // A new key from a serialized key format, as key data (key type, key bytes, key material kind).
    public final KeyData r(ByteString serializedKeyFormat) throws GeneralSecurityException {
        KeyTypeInfo manager = (KeyTypeInfo) this.g;
        Key2 key = p(serializedKeyFormat);
        KeyDataBuilder builder = KeyData.newBuilder();
        builder.copyOnWrite();
        KeyData.setKeyType((KeyData) builder.instance, manager.getKeyType());
        KeyData.setKeyValue((KeyData) builder.instance, ((app.ads.GeneratedMessage) key).toByteString());
        KeyData.setKeyMaterialType((KeyData) builder.instance, manager.keyMaterialType());
        return (KeyData) builder.build();
    }
}
