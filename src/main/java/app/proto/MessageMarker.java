package app.proto;

// A message or its builder: the message type's default instance.
public interface MessageMarker {
    DataSource getDefaultInstanceForType();
}
