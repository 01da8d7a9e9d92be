package app.ads;

/** What the runtime knows of a message class before it makes its schema: its default instance and format. */
public interface MessageInfoType {
    Key2 getDefaultInstance();

    // 1 for proto2 syntax, 2 for proto3.
    int getFormatVersion();

    // Whether the message uses the message-set wire format.
    boolean hasFormatFlag();
}
