package app.ads;

/** A protobuf enum value of the ad SDK's messages: what it is known by on the wire. */
public interface ProtoEnum {
    int getNumber();
}
