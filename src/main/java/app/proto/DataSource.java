/*
 * Message contract: serialized size, ByteString conversion, and builder creation.
 */
package app.proto;

public interface DataSource extends MessageMarker {

    int getSerializedSize();

    ByteString toByteString();

    AbstractMessage newBuilderForType();

    AbstractMessage toBuilder();
}
