package ads;

/** The publisher's listener of paid ad events, handed each event's value. */
public interface EventSink {
    void dispatch(EventPayload payload);
}
