/*
 * Shared helpers for message code: a charset, an empty byte array and its buffer, merging one
 * message into another, and hash helpers for longs and booleans.
 */
package app.ads;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import app.ads.StringDecoder;

public final class ProtoUtil {
    public static final Charset UTF_8 = Charset.forName(StringDecoder.decode(""));

    public static final byte[] EMPTY_BYTES;
    public static final ByteBuffer EMPTY_BUFFER;

    static {
        Charset.forName(StringDecoder.decode(""));
        EMPTY_BYTES = new byte[0];
        EMPTY_BUFFER = ByteBuffer.wrap(EMPTY_BYTES);
    }

    public static Object mergeMessage(Object msg1, Object msg2) {
        AbstractMessageBuilder builder = ((Key2) msg1).toBuilder();
        Key2 other = (Key2) msg2;

        MessageBuilder2 messageBuilder = (MessageBuilder2) builder;
        Class<?> clazz = messageBuilder.defaultInstance.getClass();
        // The second message must be an instance of the first one's class; otherwise merging fails
        // with IllegalArgumentException instead of mixing fields.
        if (!clazz.isInstance(other)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        messageBuilder.mergeFrom((GeneratedMessage) (GeneratedMessage) other);
        return messageBuilder.buildPartial();
    }

    public static int hashLong(long value) {
        // Folds the high half into the low half, as Long.hashCode does; for example 2^32 + 1
        // hashes to 0.
        return (int) (value ^ (value >>> 32));
    }

    public static int hashBoolean(boolean value) {
        // Same constants as Boolean.hashCode: 1231 for true and 1237 for false.
        return value ? 1231 : 1237;
    }
}
