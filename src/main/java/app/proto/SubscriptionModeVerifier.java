package app.proto;

// The values of the subscription list's mode field start at 1.
public final class SubscriptionModeVerifier implements EnumVerifier {
    public static final SubscriptionModeVerifier INSTANCE = new SubscriptionModeVerifier();

    @Override
    public final boolean isInRange(int number) {
        return number >= 1;
    }
}
