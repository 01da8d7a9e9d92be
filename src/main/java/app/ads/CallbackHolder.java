package app.ads;

public final class CallbackHolder implements LoadRequest {
    public AdSession2 listener;

    public CallbackHolder() {}

    public CallbackHolder(RequestSource source) {}
}
