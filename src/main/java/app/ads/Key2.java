package app.ads;

/** A protobuf-lite message of the ad SDK: what it knows of itself without its class. */
public interface Key2 extends AdSignalProvider {
    int getSerializedSize();

    byte[] toByteArray();

    ByteString toByteString();

    boolean isInitialized();

    AbstractMessageBuilder toBuilder();
}
