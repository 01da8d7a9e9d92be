/*
 * Read-only view of a message: its default instance, its serialized size and an initialization
 * check.
 */
package app.proto;

public interface MessageView {
    DataSource getDefaultInstanceForType();

    int getSerializedSize();

    boolean isInitialized();
}
