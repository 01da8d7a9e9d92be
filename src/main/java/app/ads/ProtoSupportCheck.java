package app.ads;

import app.proto.EnumVerifier;

// Tells whether a number is one of a proto enum field's values (the enum verifier the message infos carry).
public interface ProtoSupportCheck extends EnumVerifier {
    boolean isSupported(int number);

    @Override
    default boolean isInRange(int number) {
        return isSupported(number);
    }
}
