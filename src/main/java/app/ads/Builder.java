/*
 * Message builder that starts from the default MessageProto instance; both constructors produce
 * the same starting state.
 */
package app.ads;


public final class Builder extends MessageBuilder2<MessageProto, Builder> {
    public Builder() {
        super(MessageProto.getDefaultInstance());
    }

    public Builder(Marker marker) {
        super(MessageProto.getDefaultInstance());
    }
}
