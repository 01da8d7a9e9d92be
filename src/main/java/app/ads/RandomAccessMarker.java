package app.ads;

/** Marks the message list fields that hold primitive values unboxed (such as {@link IntArrayList}). */
public interface RandomAccessMarker {
}
