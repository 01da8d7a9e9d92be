package proto;

import app.proto.ExtensionRegistry2;

/** Creates, fills and freezes the messages of one type. */
public interface MessageHandler<T> {
    T newInstance();

    void mergeFrom(T message, byte[] data, int position, int limit, ExtensionRegistry2 registry)
            throws ProtoParseException;

    void makeImmutable(T message);
}
