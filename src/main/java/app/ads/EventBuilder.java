package app.ads;

/** The builder of EventMessage; the kind is the one its message asks for. */
public final class EventBuilder extends MessageBuilder2<EventMessage, EventBuilder> {
    public EventBuilder(int kind) {
        super(EventMessage.getDefaultInstance());
    }
}
