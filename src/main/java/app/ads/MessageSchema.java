/*
 * Per-type operations on message objects: creating, merging from another instance, a stream or a
 * byte range, serializing and sizing, hashing, equality, initialization checks and making
 * immutable.
 */
package app.ads;

import java.io.IOException;

public interface MessageSchema<T> {
    int computeHash(T t);

    boolean isInitialized(T t);

    void mergeFrom(T t, T t2);

    void makeImmutable(T t);

    void mergeFromStream(T t, ReaderSource readerSource, ExtensionIndex extensionRegistry) throws IOException;

    void parseFrom(T t, byte[] bArr, int i, int i2, ParseOptions parseOptions) throws IOException;

    boolean isEqual(T t, T t2);

    T newInstance();

    void writeTo(T t, ProtoWriter protoWriter) throws IOException;

    int getSerializedSize(T t);
}
