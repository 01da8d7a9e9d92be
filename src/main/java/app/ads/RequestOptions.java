/*
 * Implements a generated protobuf-lite style message with a single byte-string payload and a bit
 * field. A shared default instance, created and registered in the static initializer, serves as
 * the prototype for newBuilder, parseFrom and dynamicMethod. The payload is changed only through
 * the static setPayload, which takes the target instance.
 */
package app.ads;

import app.ads.StringDecoder;

public final class RequestOptions extends GeneratedMessage<RequestOptions, RequestOptionsBuilder> implements AdSignalProvider {
    private int bitField;
    private ByteString payload;
    private static final RequestOptions DEFAULT_INSTANCE;

    public RequestOptions() {
        super();
        // A fresh instance's payload is ByteString.EMPTY, not null.
        this.payload = ByteString.EMPTY;
    }

    public static RequestOptionsBuilder newBuilder() {
        return (RequestOptionsBuilder) RequestOptions.DEFAULT_INSTANCE.createBuilder();
    }

    // Dispatch by method ordinal: initialization state, message info, new instance, new builder, default instance.
    @Override
    public final Object dynamicMethod(final int i, final Object o, final Object o2) {
        // Subtracting one maps ordinals to cases: for example, i = 3 gives case 2 and returns
        // message info, while an ordinal with no matching case returns null.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {StringDecoder.decode(""), StringDecoder.decode("")};
                // The message info is built over the default instance with a two-entry field-name
                // array.
                return new RawMessageInfo(RequestOptions.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new RequestOptions();
            }
            case 4: {
                return new RequestOptionsBuilder(null);
            }
            case 5: {
                return RequestOptions.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static void clearBitField(final RequestOptions requestOptions) {
        requestOptions.bitField = 0;
    }

    public static void setPayload(final RequestOptions requestOptions, final ByteString payload) {
        // Assigns without a null check, so a null argument leaves getPayload returning null.
        requestOptions.payload = payload;
    }

    public static RequestOptions getDefaultInstance() {
        return RequestOptions.DEFAULT_INSTANCE;
    }

    public final ByteString getPayload() {
        return this.payload;
    }

    public static RequestOptions parseFrom(final ByteString byteString, final ExtensionIndex extensionRegistry) {
        return GeneratedMessage.parseFrom(RequestOptions.DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    static {
        // Runs once at class load and must come before any newBuilder or parseFrom call, since
        // both read DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new RequestOptions();
        GeneratedMessage.registerDefaultInstance(RequestOptions.class, RequestOptions.DEFAULT_INSTANCE);
    }

    public final int getBitField() {
        return this.bitField;
    }
}
