package typed.keys;

// Encodes an object field by field into an object context.
public interface e_2<T> extends b_2<T, f_2> {
}
