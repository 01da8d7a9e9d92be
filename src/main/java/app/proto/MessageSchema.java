/*
 * Operations on messages of one type: sizing, equality, hashing, merging, creation, initialization
 * checks, parsing from bytes, making immutable and writing.
 */
package app.proto;

public interface MessageSchema<T> {
    int getSerializedSize(T message);

    boolean equalsFor(T message, T other);

    int hashOf(T message);

    void mergeFrom(T target, T other);

    T newInstance();

    boolean isInitialized(T message);

    void mergeFromBytes(T message, byte[] data, int offset, int length, ExtensionRegistry extensionRegistry);

    void makeImmutable(T message);
    void writeTo(T message, Writer2 writer);

}
