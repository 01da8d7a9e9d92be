package app.ads;

public final class SignalBuilder extends MessageBuilder2<SignalMessage, SignalBuilder>
{
    // Kind 1 starts from the SignalRecord default instance, every other kind from SignalMessage.
    public SignalBuilder(final int kind)
    {
        super(kind != 1 ? SignalMessage.getDefaultInstance() : SignalRecord.getDefaultInstance());
    }
}
