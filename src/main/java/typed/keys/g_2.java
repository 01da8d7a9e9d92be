package typed.keys;

// Encodes an object as a single value into a value context.
public interface g_2<T> extends b_2<T, h_2> {
}
