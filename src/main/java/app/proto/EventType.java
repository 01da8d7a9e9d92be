package app.proto;

// The two kinds a type field of a measurement message can hold: 1 and 2.
public enum EventType {
    FIRST,
    SECOND
}
