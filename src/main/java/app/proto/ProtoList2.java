package app.proto;

// A list of primitives that adds its elements without boxing them.
public interface ProtoList2 {
}
