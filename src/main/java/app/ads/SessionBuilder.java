/*
 * Builds SignalRecord messages; each builder starts from the default SignalRecord instance,
 * whichever constructor is used.
 */
package app.ads;

/**
 * Builder for {@link SignalRecord} messages.
 */
public final class SessionBuilder
    extends MessageBuilder2<SignalRecord, SessionBuilder> {
    public SessionBuilder() {
        super(SignalRecord.getDefaultInstance());
    }
    public SessionBuilder(KeysetPrimitives
                                  basicKeysetPrimitives) {
        super(SignalRecord.getDefaultInstance());
    }
}
